/*
 * Turns one chapter's text into a list of spoken segments for text-to-speech. loadChapterContent
 * fetches and decrypts the chapter through ReaderRepository and BookDecoder. It then rebuilds the
 * text as the chapter name followed by indented non-blank lines, each ended by the "<--linfeed-->"
 * marker. splitTtsContents cuts that text at the markers and splits long paragraphs after sentence
 * ends or at a length cap, recording start and end offsets for each piece. buildChapterTtsMap
 * chains both steps into a ChapterTtsMapBean, and loadChapterTtsAsync runs it through ThreadUtil
 * and hands a non-null result to a listener.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.hstts;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.ChapterTtsMapBean;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReadRespBean;
import com.zennora.reader.jinshu.module_reader.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.BookDecoder;
import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class ChapterTtsHelper {


    /**
     * Delegates to buildChapterTtsMap, so it returns null on the same failures.
     */
    public static ChapterTtsMapBean getChapterTtsMap(int bookId, String bookName, int currentChapterId, String currentChapterName) {

        return buildChapterTtsMap(bookId, bookName, currentChapterId, currentChapterName);
    }


    /**
     * Normalizes the start of one line: leading ASCII and full-width spaces are removed, then
     * exactly two full-width spaces are prepended, so "  abc" becomes two full-width spaces plus
     * "abc". A line made only of such spaces comes back empty, null or empty input is returned
     * unchanged, and the end of the line is never touched.
     */
    public static String indentParagraph(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        StringBuilder stringBuilder = new StringBuilder(content);

        while (stringBuilder.length() > 0) {
            final char c = stringBuilder.charAt(0);
            if (c == ' ' || c == '　') {
                stringBuilder.deleteCharAt(0);
            } else {
                break;
            }
        }

        if (stringBuilder.length() > 0) {
            stringBuilder.insert(0, '　');
            stringBuilder.insert(0, '　');
        }

        return stringBuilder.toString();
    }


    /**
     * Offsets count characters in the text with the markers removed, because offset only advances
     * by paragraph or piece length. For "Title<--linfeed-->Body..." the first item is (0, 4,
     * "Title") and the body starts at 5. Each end is inclusive (start plus length minus one).
     * Blank pieces are not added, but their length still moves offset so later items keep their
     * positions.
     */
    public static List<TtsContentItem> splitTtsContents(StringBuffer chapterTtsContent) {
        List<TtsContentItem> chapterTtsList = new ArrayList<>();

        String lineFlag = "<--linfeed-->";
        String content = chapterTtsContent.toString();
        String[] paragraphs = content.split(lineFlag);
        int offset = 0;
        for (int i = 0; i < paragraphs.length; i++) {
            String paragraph = paragraphs[i];
            // Paragraphs shorter than 20 characters are kept whole, with no sentence splitting.
            if (paragraph.length() < 20) {

                if (!TextUtils.isEmpty(paragraph.trim())) {
                    chapterTtsList.add(new TtsContentItem(offset, offset + paragraph.length() - 1, paragraph));
                }
                offset += paragraph.length();

                continue;
            }
            // Long paragraphs are cut after a sentence end, keeping any closing marks that follow it
            boolean lastYuDian = false;
            StringBuffer stringBuffer = new StringBuffer();

            char[] chars = paragraph.toCharArray();
            for (int j = 0; j < chars.length; j++) {
                char c = chars[j];
                // A sentence end was seen earlier: closing marks, spaces and line breaks stay with
                // that sentence, and the first other character flushes the buffer before starting
                // the next piece.
                if (lastYuDian) {
                    if (isClosingPunctuation(c)) {
                        stringBuffer.append(c);
                        continue;
                    }

                    if (!TextUtils.isEmpty(stringBuffer.toString().trim())) {
                        chapterTtsList.add(new TtsContentItem(offset, offset + stringBuffer.length() - 1, stringBuffer.toString()));
                    }

                    offset += stringBuffer.length();
                    stringBuffer.setLength(0);
                    lastYuDian = false;
                }

                stringBuffer.append(c);
                // A sentence end counts only once the buffer holds more than 20 characters, so
                // short sentences merge with the next one; for example, a 25-character buffer
                // ending in "。", then "”", then a letter yields one 26-character item.
                if (('。' == c || '！' == c || '？' == c || '.' == c || '!' == c || '?' == c)
                        && stringBuffer.length() > 20) {
                    lastYuDian = true;
                } else if (stringBuffer.length() > 100) {
                    if (!TextUtils.isEmpty(stringBuffer.toString().trim())) {
                        chapterTtsList.add(new TtsContentItem(offset, offset + stringBuffer.length() - 1, stringBuffer.toString()));
                    }

                    offset += stringBuffer.length();
                    stringBuffer.setLength(0);
                }
            }

            // Flushes the tail left at the end of the paragraph, including a sentence whose
            // pending flag never got its flushing character.
            if (stringBuffer.length() > 0) {
                if (!TextUtils.isEmpty(stringBuffer.toString().trim())) {
                    chapterTtsList.add(new TtsContentItem(offset, offset + stringBuffer.length() - 1, stringBuffer.toString()));
                }


                offset += stringBuffer.length();
                stringBuffer.setLength(0);
            }

        }

        return chapterTtsList;
    }


    /**
     * Characters that stay attached to a preceding sentence end: closing brackets and quotes in
     * ASCII and full-width forms, plus space, newline and carriage return.
     */
    public static boolean isClosingPunctuation(char cc) {
        if ('}' == cc || ')' == cc
                || ']' == cc || '）' == cc
                || '】' == cc || '”' == cc
                || '’' == cc || '"' == cc
                || '\'' == cc || ' ' == cc
                || '\n' == cc || '\r' == cc) {
            return true;
        }

        return false;
    }

    /**
     * Returns an empty string when the fetch yields null or the decrypted text is empty. Any
     * Throwable inside the try is swallowed, so the result is whatever had been built before it.
     */
    public static String loadChapterContent(int bookId, int currentChapterId, String currentChapterName) {

        LogUtils.d("ttsSpeechOakXkx", "get chapter content: " + bookId + " " + currentChapterId + " " + currentChapterName);
        final StringBuffer chapterTtsContent = new StringBuffer("");
        BookReadRespBean.DataBean chapterRead = ReaderRepository.getInstance().fetchBookReadSync(bookId, currentChapterId, 0);
        String curChapterContent = chapterRead == null ? null : BookDecoder.getInstance().decrypt(chapterRead.getContent(), new ArrayList<Exception>());
        try {



            if (!TextUtils.isEmpty(curChapterContent)) {
                LogUtils.d("ttsSpeechOakXkx", "chapter content: " + curChapterContent + " ");
                if (!TextUtils.isEmpty(currentChapterName)) {
                    // The name and one more character after it are dropped so the title is not
                    // read twice. If the text is exactly the name, substring throws and the catch
                    // returns the still-empty buffer.
                    if (curChapterContent.startsWith(currentChapterName)) {
                        curChapterContent = curChapterContent.substring(currentChapterName.length() + 1);
                    }

                    final BufferedReader bufReader = new BufferedReader(new StringReader(curChapterContent));
                    String line = null;
                    while ((line = bufReader.readLine()) != null) {
                        // Blank lines add neither text nor a marker, so no empty paragraphs reach
                        // the splitter.
                        if (line.trim().length() > 0) {
                            chapterTtsContent.append(indentParagraph(line));
                            chapterTtsContent.append("<--linfeed-->");
                        }

                    }
                    // Inserted after the loop at index 0, so the chapter name becomes the first
                    // paragraph and the first spoken segment.
                    chapterTtsContent.insert(0, currentChapterName + "<--linfeed-->");
                }
                LogUtils.d("ttsSpeechOakXkx", "chapter content: " + chapterTtsContent + " ");
            } else {
                LogUtils.d("ttsSpeechOakXkx", "chapter content is null ");
            }


        } catch (Throwable throwable) {

        }

        return chapterTtsContent.toString();
    }



    public interface TtsHelperListener {
        void onLoaded(ChapterTtsMapBean ttsMapBean);
    }

    /**
     * Returns null when the loaded text is empty, when splitting yields no items, or when anything
     * throws; errors are only logged.
     */
    public static ChapterTtsMapBean buildChapterTtsMap(int bookId, String bookName, int currentChapterId, String currentChapterName) {
        try {
            String curChapterContent = loadChapterContent(bookId, currentChapterId, currentChapterName);
            if (!TextUtils.isEmpty(curChapterContent)) {
                StringBuffer chapterTtsContent = new StringBuffer(curChapterContent);
                List<TtsContentItem> chapterTtsList = splitTtsContents(chapterTtsContent);
                if (!CollectionUtils.isEmpty(chapterTtsList)) {
                    return new ChapterTtsMapBean(bookId, currentChapterId, bookName, currentChapterName, chapterTtsList);
                }
            }

        } catch (Throwable throwable) {
            LogUtils.d("ttsSpeechOakXkx", "chapter helper error: " + throwable.getMessage()
            );
        }

        return null;
    }

    /**
     * The listener may be null, and it is called only for a non-null result, so on failure the
     * caller gets no callback at all.
     */
    public static void loadChapterTtsAsync(int bookId, String bookName, int currentChapterId, String currentChapterName, TtsHelperListener listener) {
        ThreadUtil.subscribeOnIoObserveMain(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                try {

                    final ChapterTtsMapBean ttsMapBean = getChapterTtsMap(bookId, bookName, currentChapterId, currentChapterName);
                    if (listener != null && ttsMapBean != null) {
                        ThreadUtil.subscribeOnMainThread(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                listener.onLoaded(ttsMapBean);
                            }
                        });
                    }
                } catch (Throwable throwable) {
                    if (LogUtils.isEnabled()) {
                        LogUtils.e("ttsSpeechOakXkx", "throwable: " + throwable.getMessage());
                    }
                }
            }
        }, null);

    }


}
