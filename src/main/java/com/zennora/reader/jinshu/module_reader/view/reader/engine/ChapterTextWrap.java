/*
 * Pairs a chapter's decrypted text with its book and chapter ids; ChapterLoader keeps these in
 * textCache and checks them through isMd5Match.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.utils.FileUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class ChapterTextWrap {

    public int chapterId;
    public int bookId;
    public String rawText;
    public String decodedText;
    public AtomicBoolean decoding = new AtomicBoolean(false);

    public ChapterTextWrap(String text, int bookId, int id) {
        this.rawText = text;
        this.bookId = bookId;
        this.chapterId = id;
    }

    // computed lazily from rawText and compared against the chapter's md5
    public String getText() {
        // An empty rawText leaves decodedText null, which isMd5Match then treats as a mismatch.
        if (TextUtils.isEmpty(decodedText) && !TextUtils.isEmpty(rawText)) {
            decodedText = FileUtils.md5(rawText);
        }
        return decodedText;
    }

}
