/*
 * Turns system broadcasts into AudioApi calls: losing the wired or Bluetooth headset pauses, and a
 * released media key skips forward, back, or toggles playback. A flag lets the owner silence it
 * without unregistering it.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.receiver;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;

/**
 * The audio service's receiver: a headset unplugged or a Bluetooth headset gone pauses, the media
 * buttons play/pause or skip. The service's own commands are handled by its subclass.
 */
public class AudioCustomReceiver extends BroadcastReceiver {
    /**
     * Starts true; once unregister clears it, every later broadcast is ignored.
     */
    private boolean registered = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!registered || action == null) return;
        // A plug intent without a state extra counts as plugged (default 1), so only an explicit 0
        // pauses; Bluetooth likewise needs an explicit disconnected state.
        if (Intent.ACTION_HEADSET_PLUG.equals(action) && intent.getIntExtra("state", 1) == 0
                || BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)
                && intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1) == BluetoothProfile.STATE_DISCONNECTED) {
            AudioApi.pause();
        } else if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            KeyEvent key = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Only key-up is acted on, so one press, which sends down then up, triggers one
            // action; a missing key event is ignored.
            if (key == null || key.getAction() != KeyEvent.ACTION_UP) return;
            if (key.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT) AudioApi.next();
            else if (key.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS) AudioApi.prev();
            else if (AudioApi.isPlaying()) AudioApi.pause();
            else AudioApi.resume();
        }
    }

    /** Broadcasts still queued when the service goes are ignored. */
    public void unregister() {
        registered = false;
    }
}
