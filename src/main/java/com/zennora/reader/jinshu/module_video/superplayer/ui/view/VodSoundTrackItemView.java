/*
 * Binds a TXTrackInfo into the inherited title view, using a fixed highlight colour when the row's
 * position equals the selected position and white otherwise.
 */
package com.zennora.reader.jinshu.module_video.superplayer.ui.view;

import android.content.Context;
import android.graphics.Color;

import com.tencent.rtmp.TXTrackInfo;
import com.zennora.reader.jinshu.module_video.superplayer.ui.view.base.BaseItemView;

/**
 * One sound track row: its name, highlighted when it is the selected track.
 */
public class VodSoundTrackItemView extends BaseItemView<TXTrackInfo> {

    public VodSoundTrackItemView(Context context) {
        super(context);
    }

    @Override
    public void bindData(TXTrackInfo trackInfo, int currentPosition, int item) {
        titleView.setText(trackInfo.name);
        // Both arguments are positions, so the selected row is found by index.
        titleView.setTextColor(currentPosition == item ? Color.parseColor("#FF584C") : Color.WHITE);
    }
}
