/*
 * Describes the data payload of a BaseResponse: DataBean holds book, chapter, voice and playback
 * values as plain get/set pairs, plus an attached ChapterEntity and a list of AudioInfo.VoiceInfo
 * entries. The field names keep their snake_case form, and each accessor mirrors one field. Only
 * getTing_chapter_name and getUrl change what they return, turning null into an empty string;
 * every other getter returns the stored value as is, including null.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;

import java.util.List;

public class AudioResp extends BaseResponse<AudioResp.DataBean> {

    /**
     * Unset int and long fields read as 0 and unset references read as null, as Java defaults
     * them.
     */
    public static class DataBean {

        /**
         * Book id, name and cover are returned exactly as set; no defaults are applied.
         */
        private int book_id;
        private String book_name;
        private String book_cover;
        private int ting_chapter_id;
        /**
         * Held as a long, unlike the int ids around it; this class fixes no unit and returns it
         * unchanged.
         */
        private long ting_chapter_offset;
        private String ting_chapter_name;
        /**
         * Kept as a string; this class does no parsing or formatting of it.
         */
        private String ting_last_read_time;
        private String voice_type;
        /**
         * The three voice strings are stored side by side, and none is checked against audio_info.
         */
        private String tts_voice;
        private String tts_voice_type;
        /**
         * Like the offset, a long whose unit this class does not define.
         */
        private long duration;
        private String url;
        private int ting_prev_chapter_id;
        private int ting_next_chapter_id;
        /**
         * Stored as an int rather than a boolean; this class gives no meaning to particular
         * values.
         */
        private int is_collect_book;
        private int is_free_audio;
        /**
         * A second book id kept apart from book_id; the two are never compared or combined here.
         */
        private int ting_book_id;
        private int ting_chapter_seq_id;

        private ChapterEntity currentChapterEntity;    // 当前章节信息

        private List<AudioInfo.VoiceInfo> audio_info;   // 所有的tts信息

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getBook_cover() {
            return book_cover;
        }

        public void setBook_cover(String book_cover) {
            this.book_cover = book_cover;
        }

        public int getTing_chapter_id() {
            return ting_chapter_id;
        }

        public void setTing_chapter_id(int ting_chapter_id) {
            this.ting_chapter_id = ting_chapter_id;
        }

        public long getTing_chapter_offset() {
            return ting_chapter_offset;
        }

        public void setTing_chapter_offset(long ting_chapter_offset) {
            this.ting_chapter_offset = ting_chapter_offset;
        }

        /**
         * Null becomes an empty string so callers can display or concatenate the name without a
         * null check; the field itself keeps null.
         */
        public String getTing_chapter_name() {
            return ting_chapter_name == null ? "" : ting_chapter_name;
        }

        public void setTing_chapter_name(String ting_chapter_name) {
            this.ting_chapter_name = ting_chapter_name;
        }

        public String getTing_last_read_time() {
            return ting_last_read_time;
        }

        public void setTing_last_read_time(String ting_last_read_time) {
            this.ting_last_read_time = ting_last_read_time;
        }

        public String getVoice_type() {
            return voice_type;
        }

        public void setVoice_type(String voice_type) {
            this.voice_type = voice_type;
        }

        public String getTts_voice() {
            return tts_voice;
        }

        public void setTts_voice(String tts_voice) {
            this.tts_voice = tts_voice;
        }

        public String getTts_voice_type() {
            return tts_voice_type;
        }

        public void setTts_voice_type(String tts_voice_type) {
            this.tts_voice_type = tts_voice_type;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getUrl() {
            // Never returns null; any value that StringUtils.isEmpty accepts is replaced by an empty
            // string.
            return StringUtils.isEmpty(url) ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getTing_prev_chapter_id() {
            return ting_prev_chapter_id;
        }

        public void setTing_prev_chapter_id(int ting_prev_chapter_id) {
            this.ting_prev_chapter_id = ting_prev_chapter_id;
        }

        public int getTing_next_chapter_id() {
            return ting_next_chapter_id;
        }

        public void setTing_next_chapter_id(int ting_next_chapter_id) {
            this.ting_next_chapter_id = ting_next_chapter_id;
        }

        public int getIs_collect_book() {
            return is_collect_book;
        }

        public void setIs_collect_book(int is_collect_book) {
            this.is_collect_book = is_collect_book;
        }

        public int getIs_free_audio() {
            return is_free_audio;
        }

        public void setIs_free_audio(int is_free_audio) {
            this.is_free_audio = is_free_audio;
        }

        /**
         * Alias for getCurrentChapterEntity: returns the same object, or null when none has been
         * set.
         */
        public ChapterEntity getCurrentBookChapterModel() {
            return getCurrentChapterEntity();
        }

        public int getTing_book_id() {
            return ting_book_id;
        }

        public void setTing_book_id(int ting_book_id) {
            this.ting_book_id = ting_book_id;
        }

        public int getTing_chapter_seq_id() {
            return ting_chapter_seq_id;
        }

        public void setTing_chapter_seq_id(int ting_chapter_seq_id) {
            this.ting_chapter_seq_id = ting_chapter_seq_id;
        }

        public ChapterEntity getCurrentChapterEntity() {
            return currentChapterEntity;
        }

        public void setCurrentChapterEntity(ChapterEntity currentChapterEntity) {
            this.currentChapterEntity = currentChapterEntity;
        }

        /**
         * Returns the stored list reference, or null when never set.
         */
        public List<AudioInfo.VoiceInfo> getAudio_info() {
            return audio_info;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through
         * getAudio_info.
         */
        public void setAudio_info(List<AudioInfo.VoiceInfo> audio_info) {
            this.audio_info = audio_info;
        }

        /**
         * Prints the raw fields, so a null name or url appears as null here although the getters
         * return empty strings. is_collect_book, is_free_audio, ting_book_id, ting_chapter_seq_id
         * and currentChapterEntity are left out.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "book_id=" + book_id +
                    ", book_name='" + book_name + '\'' +
                    ", book_cover='" + book_cover + '\'' +
                    ", ting_chapter_id=" + ting_chapter_id +
                    ", ting_chapter_offset=" + ting_chapter_offset +
                    ", ting_chapter_name='" + ting_chapter_name + '\'' +
                    ", ting_last_read_time='" + ting_last_read_time + '\'' +
                    ", voice_type='" + voice_type + '\'' +
                    ", tts_voice='" + tts_voice + '\'' +
                    ", tts_voice_type='" + tts_voice_type + '\'' +
                    ", duration=" + duration +
                    ", url='" + url + '\'' +
                    ", ting_prev_chapter_id=" + ting_prev_chapter_id +
                    ", ting_next_chapter_id=" + ting_next_chapter_id +
                    ", audio_info=" + audio_info +
                    '}';
        }
    }


}
