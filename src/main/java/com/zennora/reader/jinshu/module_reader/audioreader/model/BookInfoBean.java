/*
 * Holds one book entry decoded from the audio recommend answer; the fields are only filled by the
 * parser and read back through the getters.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.model;

/** A recommended book as the audio recommend list sends it. */
public class BookInfoBean {
    private int id;
    private String name;
    private String cover;
    private int audio_flag;
    private int audio_book_id;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getCover() { return cover; }
    public int getAudio_flag() { return audio_flag; }
    public int getAudio_book_id() { return audio_book_id; }
}
