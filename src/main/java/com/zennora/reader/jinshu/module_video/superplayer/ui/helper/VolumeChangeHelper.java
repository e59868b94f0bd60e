/*
 * A receiver on the application context hears the system volume broadcast, keeps only music-stream
 * changes and reads the current level from AudioManager. A second register swaps the listener
 * without adding a receiver.
 */
package com.zennora.reader.jinshu.module_video.superplayer.ui.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import androidx.core.content.ContextCompat;

/**
 * Reports the new music volume whenever the system volume of the music stream changes, between
 * registerVolumeChangeListener and unregisterReceiver.
 */
public class VolumeChangeHelper {
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    private final Context context;
    private final AudioManager audioManager;
    private VolumeChangeListener listener;
    private BroadcastReceiver receiver;

    public VolumeChangeHelper(Context context) {
        // The application context keeps the receiver independent of the caller's own lifetime.
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void registerVolumeChangeListener(VolumeChangeListener listener) {
        this.listener = listener;
        if (receiver != null) return;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (VolumeChangeHelper.this.listener != null
                        && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
                    VolumeChangeHelper.this.listener.onVolumeChanged(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                }
            }
        };
        // Registered as not exported, so other apps cannot deliver this action to it.
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(VOLUME_CHANGED_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterReceiver() {
        // The listener is cleared even when no receiver was registered; a second call returns
        // early.
        listener = null;
        if (receiver == null) return;
        context.unregisterReceiver(receiver);
        receiver = null;
    }

    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
    }
}
