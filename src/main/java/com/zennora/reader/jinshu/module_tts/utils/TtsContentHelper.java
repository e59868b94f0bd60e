/*
 * Turns chapter text into a list of speakable items, each with inclusive start and end offsets.
 * Each line break is first tagged with a marker and made two characters wide. The text is then
 * split at the markers into paragraphs, and paragraphs of 20 or more characters are cut at
 * sentence ends or at 101 characters. The list can be built synchronously, or on an IO thread with
 * the listener called on the main thread.
 */
package com.zennora.reader.jinshu.module_tts.utils;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;
import com.zennora.reader.jinshu.module_tts.bean.TtsContentMapBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class TtsContentHelper {


    /**
     * 指定回调的创建数据字典
     */
    public static void loadContentMapAsync(String id, final String content, final TtsHelperListener listener) {
        // The build runs on an IO thread, and onContentLoaded is posted to the main thread. The
        // listener hears nothing if it is null, if the result is null, or if the build throws.
        TtsThreadUtil.runOnIoThread(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                try {
                    final TtsContentMapBean ttsContentMapBean = TtsContentHelper.buildContentMap(id, content);
                    if (listener != null && ttsContentMapBean != null) {
                        TtsThreadUtil.runOnMainThread(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                listener.onContentLoaded(ttsContentMapBean);
                            }
                        });
                    }
                } catch (Throwable throwable) {
                    // A failure is only logged, and only when logging is enabled.
                    if (LogUtils.isEnabled()) {
                        LogUtils.e("ttsSpeechOakXkx", "throwable: " + throwable.getMessage());
                    }
                }
            }
        }, null);
    }

    /**
     * 创建数据字典
     */
    public static TtsContentMapBean buildContentMap(String id, String content) {
        return buildContentMapBean(id, content);
    }

    /**
     * Returns null when the content is null or empty, when splitting yields no items, or when
     * anything throws. Otherwise it returns the id and the items.
     */
    public static TtsContentMapBean buildContentMapBean(String id, String content) {
        try {
            String contentStr;
            if (!TextUtils.isEmpty(contentStr = normalizeContent(content))) {
                StringBuffer sb = new StringBuffer(contentStr);
                List<TtsContentItem> paragraphIndexList = splitContentItems(sb);
                if (!CollectionUtils.isEmpty(paragraphIndexList)) {
                    return new TtsContentMapBean(id, paragraphIndexList);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            LogUtils.d("ttsSpeechOakXkx", "chapter helper error: " + throwable.getMessage());
            return null;
        }
    }


    /**
     * 标准化文章内容，统一文本内容的回车符用于自动分段
     */
    public static String normalizeContent(String content) {
        // Null or empty input yields an empty string, which makes buildContentMapBean return null.
        StringBuffer temp = new StringBuffer("");
        if (!TextUtils.isEmpty(content)) {
            LogUtils.d("ttsSpeechOakXkx", "chapter content: " + content + " ");
            // Every \n becomes the marker plus \n\n, and then a \r in front of the marker is moved
            // behind it. So "a\r\nb" becomes "a<--linfeed-->\r\nb" and "a\nb" becomes
            // "a<--linfeed-->\n\nb", and each break is two characters after the marker.
            temp.append(content.replaceAll("\n", "<--linfeed-->\n\n")
                    .replaceAll("\r<--linfeed-->\n\n", "<--linfeed-->\r\n"));
            LogUtils.d("ttsSpeechOakXkx", "chapter content: " + temp + " ");
        } else {
            LogUtils.d("ttsSpeechOakXkx", "chapter content is null ");
        }
        return temp.toString();
    }


    /**
     * Closing brackets, quotes, spaces and line breaks stay attached to the sentence they follow.
     */
    public static boolean isTrailingSymbol(char temp) {
        return ('}' == temp
                || ')' == temp
                || ']' == temp
                || '）' == temp
                || '】' == temp
                || '”' == temp
                || '’' == temp
                || '"' == temp
                || '\'' == temp
                || ' ' == temp
                || '\n' == temp
                || '\r' == temp);
    }

    /**
     * 小说字符串切分
     */
    public static List<TtsContentItem> splitContentItems(StringBuffer sb) {
        // sliceStart is the offset of the next item in the normalized text with the markers
        // removed. It advances over every character, including blank pieces that produce no item.
        int sliceStart = 0;
        List<TtsContentItem> paragraphIndexList = new ArrayList<>();
        // Split drops trailing empty strings. Each piece after the first starts with the two break
        // characters, so "a\nb" gives "a" at 0..0 and "\n\nb" at 1..3.
        String[] paragraphGroups = sb.toString().split("<--linfeed-->");
        for (int i = 0; i < paragraphGroups.length; i++) {
            String paragraph = paragraphGroups[i];
            // Pieces under 20 characters are kept whole. Blank pieces are skipped but still
            // advance the offset.
            if (paragraph.length() < 20) {
                if (!TextUtils.isEmpty(paragraph.trim())) {
                    paragraphIndexList.add(new TtsContentItem(sliceStart, sliceStart + paragraph.length() - 1,
                            paragraph));
                }
                sliceStart = sliceStart + paragraph.length();
                continue;
            } else {
                char[] chars = paragraph.toCharArray();
                StringBuffer temps = new StringBuffer() ;
                // This is set once a sentence end has been seen. The sentence is flushed only at
                // the next character that is not a trailing symbol.
                boolean headNewLine = false;
                for (int j = 0; j < chars.length; j++) {
                    char temp = chars[j];
                    if (headNewLine) {
                        // 句末后紧跟的收尾符号归入当前句
                        if (isTrailingSymbol(temp)) {
                            temps.append(temp);
                            continue;
                        }
                        if (!TextUtils.isEmpty(temps.toString().trim())) {
                            paragraphIndexList.add(new TtsContentItem(sliceStart, sliceStart + temps.length() - 1,
                                    temps.toString()));
                        }
                        sliceStart = sliceStart + temps.length();
                        temps.setLength(0);
                        headNewLine = false;
                    }
                    temps.append(temp);
                    // A terminator ends a sentence only once the buffer exceeds 20 characters. For
                    // example, a 25-character run ending in 。 followed by ” and then X yields a
                    // 26-character item, and X opens the next one.
                    if (('。' == temp
                            || '！' == temp
                            || '？' == temp
                            || '.' == temp
                            || '!' == temp
                            || '?' == temp) && temps.length() > 20) {
                        headNewLine = true;
                    } else if (temps.length() > 100) {
                        if (!TextUtils.isEmpty(temps.toString().trim())) {
                            paragraphIndexList.add(new TtsContentItem(sliceStart, sliceStart + temps.length() - 1,
                                    temps.toString()));
                        }
                        sliceStart = sliceStart + temps.length();
                        temps.setLength(0);
                    }

                }
                // Whatever remains, including a sentence whose end was seen but not yet flushed,
                // becomes the paragraph's last item.
                if (temps.length() > 0) {

                    if (!TextUtils.isEmpty(temps.toString().trim())) {
                        paragraphIndexList.add(new TtsContentItem(sliceStart, sliceStart + temps.length() - 1,
                                temps.toString()));
                    }
                    sliceStart = sliceStart + temps.length();
                    temps.setLength(0);
                }
            }
        }
        return paragraphIndexList;
    }


    /**
     * Receives the built map on the main thread when loadContentMapAsync produces a non-null
     * result.
     */
    public interface TtsHelperListener {
        void onContentLoaded(TtsContentMapBean contentMap);

    }
}
