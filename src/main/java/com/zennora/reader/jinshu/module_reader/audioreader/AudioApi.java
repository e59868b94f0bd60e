/*
 * Provides a static facade that forwards playback commands and queries to the bound AudioService
 * through one shared IAudioReaderInterface. The connections map, serviceInterface and
 * serviceCallback are shared by every caller. playAudio, resume, next and startPlayback bind first
 * when nothing is bound, then replay themselves once connected. Other commands do nothing while
 * unbound, and queries return a fallback value. Listeners are added as a group by bindService and
 * removed by unbindService through the returned ServiceToken.
 */
package com.zennora.reader.jinshu.module_reader.audioreader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.CountDownModel;
import com.zennora.reader.jinshu.module_reader.audioreader.model.ServiceToken;
import com.zennora.reader.jinshu.module_reader.audioreader.service.AudioService;
import com.zennora.reader.jinshu.module_reader.audioreader.service.IAudioReaderInterface;
import com.zennora.reader.jinshu.module_reader.audioreader.service.ServiceConnectionCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioApi {
  /**
   * Keys each entry by the Context that bound. An entry exists from a successful bind request
   * onward, even before the connection arrives.
   */
  public static final HashMap<Context, AudioServiceConn> connections = new HashMap<>();


  /**
   * Stays null until a connection arrives, and becomes null again after stopService or a
   * disconnect. isServiceBound reads only this field.
   */
  public static IAudioReaderInterface serviceInterface;

  /**
   * Holds one shared instance that is handed to the service on every connection. Listeners added
   * before binding are stored here as well.
   */
  public static OnServiceCallbackImpl serviceCallback = new OnServiceCallbackImpl();


  /**
   * While unbound, audioInfo is captured by the callback and played once connected. If the app
   * context already has a pending binding, bindAudioService returns early and this callback never
   * runs.
   */
  public static void playAudio(final AudioInfo audioInfo) {
    if (isServiceBound()) {
      serviceInterface.playWithInfo(audioInfo);
    } else {
      // Binds the service and plays once connected.
      bindAudioService(getAppContext(), new ServiceConnectionCallback() {
        @Override
        public void onConnected(ComponentName className, IBinder service, IAudioReaderInterface service_) {
          service_.playWithInfo(audioInfo);
        }
      });
    }
  }


  public static void resume() {
    if (isServiceBound()) {
      serviceInterface.onPlayToggle();
    } else {
      bindAudioService(getAppContext(), new ServiceConnectionCallback() {
        @Override
        public void onConnected(ComponentName className, IBinder service, IAudioReaderInterface service_) {
          service_.onPlayToggle();
        }
      });
    }
  }


  public static void pause() {
    if (isServiceBound()) {
      serviceInterface.pause();
    }
  }


  public static void next() {
    if (isServiceBound()) {
      serviceInterface.next();
    } else {
      bindAudioService(getAppContext(), new ServiceConnectionCallback() {
        @Override
        public void onConnected(ComponentName className, IBinder service, IAudioReaderInterface service_) {
          service_.next();
        }
      });
    }
  }


  public static void prev() {
    if (isServiceBound()) {
      serviceInterface.previous();
    }
  }


  /**
   * Only turns off auto play on the bound service. It neither unbinds nor stops the service;
   * stopService does that.
   */
  public static void stop() {
    if (isServiceBound()) {
      serviceInterface.setAutoPlay(false);
    }
  }


  /**
   * Adds all three listeners to serviceCallback and returns a token holding them, to be passed to
   * unbindService later. It does not bind the service.
   */
  public static ServiceToken bindService(OnReaderAudioInterface onPlayerEventListener, OnReaderProgressInterface onProgressInterface, OnReaderTimerInterface onReaderTimerInterface) {
    addAudioListener(onPlayerEventListener);
    addProgressListener(onProgressInterface);
    addTimerListener(onReaderTimerInterface);
    return new ServiceToken(onPlayerEventListener, onProgressInterface, onReaderTimerInterface);
  }


  public static void addAudioListener(OnReaderAudioInterface onPlayerEventListener) {
    serviceCallback.addAudioListener(onPlayerEventListener);
  }


  public static void addTimerListener(OnReaderTimerInterface onReaderTimerInterface) {
    serviceCallback.addTimerListener(onReaderTimerInterface);
  }


  public static void addProgressListener(OnReaderProgressInterface listener) {
    serviceCallback.addProgressListener(listener);
  }


  public static void removeAudioListener(OnReaderAudioInterface onPlayerEventListener) {
    serviceCallback.removeAudioListener(onPlayerEventListener);
  }


  public static void removeProgressListener(OnReaderProgressInterface listener) {
    serviceCallback.removeProgressListener(listener);
  }


  public static void removeTimerListener(OnReaderTimerInterface listener) {
    serviceCallback.removeTimerListener(listener);
  }


  public static boolean isPlaying() {
    // 3 is the playing state
    return getPlayState() == 3;
  }


  public static boolean isPaused() {
    // 5 is the paused state
    return getPlayState() == 5;
  }


  /**
   * Returns -1 while unbound, so isPlaying and isPaused are both false then.
   */
  public static int getPlayState() {
    if (isServiceBound()) {
      return serviceInterface.getStatus();
    }
    return -1;
  }


  public static AudioInfo getAudioInfo() {
    if (isServiceBound()) {
      return serviceInterface.getCurrentAudioInfo();
    }
    return null;
  }


  public static void setAudioPath(String path) {
    if (isServiceBound()) {
      serviceInterface.changeVoiceType(path);
    }
  }


  public static void setCountDownModel(CountDownModel countDownModel) {
    serviceCallback.setCountDownModel(countDownModel);
  }


  public static CountDownModel getCountDownModel() {
    return serviceCallback.getCountDownModel();
  }


  /**
   * Returns the remaining time held by serviceCallback, not the service's play position.
   */
  public static long getLastPosition() {
    return serviceCallback.getRemainingTime();
  }


  public static void notifyInnerProgress(final int duration) {
    if (isServiceBound()) {
      serviceInterface.notifyInnerProgress(duration);
    }
  }


  public static void setSpeed(final int position) {
    if (isServiceBound()) {
      serviceInterface.setSpeed(position);
    }
  }

  /**
   * Multiplies before dividing, in long arithmetic: 50 percent of 240000 gives 50 * 240000 / 100 =
   * 120000. The result is 0 while unbound.
   */
  public static long percentToPosition(final int percent) {
    return (percent * getDuration()) / 100L;
  }


  public static boolean isReady() {
    if (isServiceBound()) {
      return serviceInterface.isAutoPlay();
    }
    return false;
  }


  public static void seekTo(final long seekTime) {
    if (isServiceBound()) {
      serviceInterface.seek(seekTime);
    }
  }


  public static void setLooping(final boolean isLooping) {
    if (isServiceBound()) {
      serviceInterface.setAutoPlay(isLooping);
    }
  }


  /**
   * Removes only the token's listeners and leaves bindings untouched. A null token is ignored.
   */
  public static void unbindService(final ServiceToken token) {
    if (token == null) {
      return;
    }
    removeAudioListener(token.getOnReaderAudioInterface());
    removeProgressListener(token.getOnReaderProgressInterface());
    removeTimerListener(token.getOnReadTimerInterface());
  }


  public static IAudioReaderInterface getServiceInterface() {
    return serviceInterface;
  }


  /**
   * Starts the service before binding, so it also runs as a started service. The connection is
   * stored only when bindService returns true, so a failed bind leaves no entry and can be
   * retried. A null callback returns early, and so does an existing entry for the same context.
   */
  public static void bindAudioService(Context context, ServiceConnectionCallback callback) {
    if (callback == null) {
      LogUtils.d("AudioService", "try start and bind service , but Context is null!");
      return;
    }
    AudioServiceConn audioServiceConn = connections.get(context);
    if (audioServiceConn != null) {
      LogUtils.d("AudioService", "try start and bind service, but activity already bindService !");
      return;
    }
    Intent intent = new Intent(context, AudioService.class);
    context.startService(intent);
    audioServiceConn = new AudioServiceConn(callback);
    if (context.bindService(intent, audioServiceConn, Context.BIND_AUTO_CREATE)) {
      LogUtils.d("AudioService", "activity bindService success !");
      connections.put(context, audioServiceConn);
    }
  }


  public static IAudioReaderInterface setServiceInterface(IAudioReaderInterface iAudioInterface) {
    serviceInterface = iAudioInterface;
    return serviceInterface;
  }


  /**
   * Bindings are released first, because Android keeps a bound service alive. The interface is
   * cleared next, so later commands rebind, and only then is the service stopped.
   */
  public static void stopService() {
    if (isServiceBound()) {
      Context context = getAppContext();
      unbindAllConnections();
      clearServiceInterface();
      context.stopService(new Intent(context, AudioService.class));
    }
  }


  public static void startPlayback() {
    if (isServiceBound()) {
      serviceInterface.onPlayToggle();
    } else {
      bindAudioService(getAppContext(), new ServiceConnectionCallback() {
        @Override
        public void onConnected(ComponentName className, IBinder service, IAudioReaderInterface service_) {
          service_.onPlayToggle();
        }
      });
    }
  }


  public static void unbindAllConnections() {
    // Clears the map only after the loop, since removing entries while iterating would break the
    // iteration.
    for (Map.Entry<Context, AudioServiceConn> entry : connections.entrySet()) {
      Context context = entry.getKey();
      AudioServiceConn conn = entry.getValue();
      if (context != null && conn != null)
        context.unbindService(conn);
    }
    connections.clear();
  }


  public static void clearServiceInterface() {
    serviceInterface = null;
  }


  public static void resetServiceInterface() {
    clearServiceInterface();
  }


  public static void releaseConnections() {
    unbindAllConnections();
  }


  public static Context getAppContext() {
    return ReaderApplication.getInstance();
  }


  public static OnServiceCallbackImpl getServiceCallback() {
    return serviceCallback;
  }


  /**
   * Stays false while a bind is pending, even though connections already holds an entry.
   */
  public static boolean isServiceBound() {
    return serviceInterface != null;
  }




  public static long getCurrentPosition() {
    if (isServiceBound()) {
      return serviceInterface.getPlayPosition();
    }
    return 0L;
  }


  public static long getDuration() {
    if (isServiceBound()) {
      return serviceInterface.getDuration();
    }
    return 0L;
  }


  public static AudioInfo getPlayingAudioInfo() {
    if (isServiceBound()) {
      return serviceInterface.getPendingAudioInfo();
    }
    return null;
  }

  public static class AudioServiceConn implements ServiceConnection {
    public final ServiceConnectionCallback callback;

    public AudioServiceConn(ServiceConnectionCallback callback) {
      this.callback = callback;
    }

    /**
     * Stores the cast binder first so isServiceBound holds before the shared callback is attached,
     * listeners are told and the pending command runs. Any exception skips the remaining steps.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      try {
        setServiceInterface((IAudioReaderInterface) service);
        LogUtils.d("AudioService", "----- onServiceConnected ---");
        getServiceInterface().setServiceCallback(getServiceCallback());
        if (getServiceCallback() != null) {
          getServiceCallback().onServiceConnected(name, service);
        }
        if (callback != null) {
          callback.onConnected(name, service, getServiceInterface());
        }
      } catch (Exception e) {

      }
    }

    /**
     * Drops every binding and clears the interface, so the next binding command starts a new bind.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
      LogUtils.d("AudioService", "----- onServiceDisconnected ---");
      releaseConnections();
      resetServiceInterface();
    }


    @Override
    public void onBindingDied(ComponentName name) {
      LogUtils.d("AudioService", "------ onBindingDied -----");
    }

  }

  // Starts playback at the stored position once the service is connected
  static class StartCallback implements ServiceConnectionCallback {

    /**
     * Defaults to 0 unless set before the connection arrives.
     */
    public int position;

    @Override
    public void onConnected(ComponentName className, IBinder service, IAudioReaderInterface service_)
    {
      service_.start(position);
    }
  }

  // Plays the stored list from the stored index once the service is connected
  static class PlayListCallback implements ServiceConnectionCallback {

    /**
     * Holds values that must be set before the connection arrives; they are passed to play
     * unchanged.
     */
    public List ids;
    public int index;

    @Override
    public void onConnected(ComponentName className, IBinder service, IAudioReaderInterface service_)
    {
      service_.play(ids, index);
    }
  }
}
