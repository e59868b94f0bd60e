/*
 * Plain holder pairing a book's volumes with its chapters; both lists are null until set, and the
 * getters return the stored lists, not copies.
 */
package com.zennora.reader.jinshu.module_reader.data.bean;

import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.VolumeEntity;

import java.util.List;

/** A book's volumes with its chapters in reading order. */
public class VolumeAndChapterBean {
    private List<VolumeEntity> volumes;
    private List<ChapterEntity> chapters;

    public List<VolumeEntity> getVolumes() { return volumes; }
    public void setVolumes(List<VolumeEntity> volumes) { this.volumes = volumes; }
    public List<ChapterEntity> getChapters() { return chapters; }
    public void setChapters(List<ChapterEntity> chapters) { this.chapters = chapters; }
}
