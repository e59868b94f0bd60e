/*
 * Holds one shared voice value, which is safe to share because TtsVoiceBean cannot be changed.
 */
package com.zennora.reader.jinshu.module_tts.constant;

import com.zennora.reader.jinshu.module_tts.bean.TtsVoiceBean;

public class TtsVoiceConstant {
    /** No voice named: the speech engine's own default voice. */
    public static final TtsVoiceBean DEFAULT_VOICE = new TtsVoiceBean("", "");
}
