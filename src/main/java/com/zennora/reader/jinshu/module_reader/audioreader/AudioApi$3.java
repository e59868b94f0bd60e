package com.zennora.reader.jinshu.module_reader.audioreader;

import android.content.ComponentName;
import android.os.IBinder;

import com.zennora.reader.jinshu.module_reader.audioreader.service.IAudioReaderInterface;
import com.zennora.reader.jinshu.module_reader.audioreader.service.ServiceConnectionCallback;

import java.util.List;

// Plays the stored list from the stored index once the service is connected
class PlayListCallback implements ServiceConnectionCallback {

  /**
   * Raw list passed straight to playList; index is the starting entry within it and is not
   * range-checked here.
   */
  public List ids;
  public int index;

  @Override
  public void onConnected(ComponentName className, IBinder service, IAudioReaderInterface service_)
  {
    service_.play(ids, index);
  }
}
