package com.zennora.reader.jinshu.module_reader.audioreader;

import android.content.ComponentName;
import android.os.IBinder;

import com.zennora.reader.jinshu.module_reader.audioreader.service.IAudioReaderInterface;
import com.zennora.reader.jinshu.module_reader.audioreader.service.ServiceConnectionCallback;

// Starts playback at the stored position once the service is connected
class StartCallback implements ServiceConnectionCallback {

  /**
   * Must be set before the callback is passed to a bind, since it is read only on connect.
   */
  public int position;

  @Override
  public void onConnected(ComponentName className, IBinder service, IAudioReaderInterface service_)
  {
    service_.start(position);
  }
}
