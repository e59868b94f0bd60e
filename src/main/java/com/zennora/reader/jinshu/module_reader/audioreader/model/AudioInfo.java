/*
 * Holds the book and chapter being played. The constructor sets the identity and titles, update
 * fills the remaining chapter fields from a server response, and nextAudioInfo and prevAudioInfo
 * derive the neighbouring chapter from the stored ids. A neighbour keeps the book-level fields,
 * but its chapter fields start at their defaults, so it needs its own update before those fields
 * are read.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.model;

import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;

/** The audio being played; VoiceInfo is one voice a chapter can be read in (the server's audio_info). */
public class AudioInfo {
    private int bookId;
    private int chapterId;
    private String title;
    private String bookname;
    private String voiceType;
    private int isFreeAudio;
    private String cover;
    private int tingBookId;
    private int chapterSeqId;
    private int nextChapterId;
    private int preChapterId;
    private int isCollectBook;
    /**
     * Not set by update or by the constructor; sibling passes it on by reference.
     */
    private BookDetailEntity bookDetailModel;
    private ChapterEntity currentchapterModel;

    /**
     * All other fields stay at 0 or null until update runs.
     */
    public AudioInfo(int bookId, String bookname, int chapterId, String title) {
        this.bookId = bookId;
        this.bookname = bookname;
        this.chapterId = chapterId;
        this.title = title;
    }

    public int getBookId() { return bookId; }
    public int getChapterId() { return chapterId; }
    public String getTitle() { return title; }
    public String getBookname() { return bookname; }
    public String getVoiceType() { return voiceType; }
    public void setVoiceType(String voiceType) { this.voiceType = voiceType; }
    public int getIsFreeAudio() { return isFreeAudio; }
    public void setIsFreeAudio(int isFreeAudio) { this.isFreeAudio = isFreeAudio; }

    public String getCover() { return cover; }
    public int getTingBookId() { return tingBookId; }
    public int getChapterSeqId() { return chapterSeqId; }
    public int getNextChapterId() { return nextChapterId; }
    public int getPreChapterId() { return preChapterId; }
    public int getIsCollectBook() { return isCollectBook; }
    public void setIsCollectBook(int isCollectBook) { this.isCollectBook = isCollectBook; }
    public BookDetailEntity getBookDetailModel() { return bookDetailModel; }
    public ChapterEntity getCurrentchapterModel() { return currentchapterModel; }

    /** Takes the chapter's names, cover, neighbours and shelf state from the server's answer. */
    public void update(AudioResp.DataBean data) {
        // update overwrites title and bookname but leaves bookId, chapterId, voiceType and
        // bookDetailModel as they were.
        title = data.getTing_chapter_name();
        bookname = data.getBook_name();
        cover = data.getBook_cover();
        tingBookId = data.getTing_book_id();
        chapterSeqId = data.getTing_chapter_seq_id();
        nextChapterId = data.getTing_next_chapter_id();
        preChapterId = data.getTing_prev_chapter_id();
        isFreeAudio = data.getIs_free_audio();
        isCollectBook = data.getIs_collect_book();
        currentchapterModel = data.getCurrentChapterEntity();
    }

    /**
     * Before update has run, nextChapterId is 0, so the result carries chapter id 0.
     */
    public AudioInfo nextAudioInfo() { return sibling(nextChapterId); }
    public AudioInfo prevAudioInfo() { return sibling(preChapterId); }

    private AudioInfo sibling(int chapterId) {
        // title is null until the new instance gets its own update.
        AudioInfo info = new AudioInfo(bookId, bookname, chapterId, null);
        // Only book-level values are carried over, and bookDetailModel is the same object, not a
        // copy. The sequence id, the neighbour ids and the free and shelf flags start at 0.
        info.cover = cover;
        info.tingBookId = tingBookId;
        info.voiceType = voiceType;
        info.bookDetailModel = bookDetailModel;
        return info;
    }

    /**
     * Has no constructor or setters; its fields are only read through the getters.
     */
    public static class VoiceInfo {
        private String voice_name;
        private String voice_icon_url;
        private String voice_cp;
        private String tts_voice;
        private String tts_voice_type;
        private int vt;

        public String getVoice_name() { return voice_name; }
        public String getVoice_icon_url() { return voice_icon_url; }
        public String getVoice_cp() { return voice_cp; }
        public String getTts_voice() { return tts_voice; }
        public String getTts_voice_type() { return tts_voice_type; }
        public int getVt() { return vt; }
    }
}
