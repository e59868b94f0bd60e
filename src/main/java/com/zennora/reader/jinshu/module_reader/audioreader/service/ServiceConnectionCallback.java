/*
 * Gets both the raw binder and the typed service interface, so the implementer needs no cast.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.service;

import android.content.ComponentName;
import android.os.IBinder;

/** Run once AudioApi has bound the audio service. */
public interface ServiceConnectionCallback {
    void onConnected(ComponentName className, IBinder service, IAudioReaderInterface serviceInterface);
}
