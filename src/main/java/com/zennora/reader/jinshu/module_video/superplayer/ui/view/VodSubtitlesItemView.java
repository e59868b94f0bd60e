/*
 * Inherits its binding and colours unchanged from VodSoundTrackItemView and adds only its own
 * constructor.
 */
package com.zennora.reader.jinshu.module_video.superplayer.ui.view;

import android.content.Context;

/**
 * One subtitle track row; drawn like a sound track row (the subtitle list's adapter is typed on it).
 */
public class VodSubtitlesItemView extends VodSoundTrackItemView {

    public VodSubtitlesItemView(Context context) {
        super(context);
    }
}
