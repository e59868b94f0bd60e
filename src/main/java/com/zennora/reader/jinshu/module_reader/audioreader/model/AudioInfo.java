package com.zennora.reader.jinshu.module_reader.audioreader.model;

/** The audio being played; VoiceInfo is one voice a chapter can be read in (the server's audio_info). */
public class AudioInfo {
    private int bookId;
    private int chapterId;
    private String title;
    private String bookname;
    private String voiceType;
    private int isFreeAudio;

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
