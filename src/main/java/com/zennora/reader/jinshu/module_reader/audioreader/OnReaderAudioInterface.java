/*
 * Declares the callbacks that listeners registered through AudioApi.addAudioListener implement,
 * adding reader-level events to those of OnMediaPlaybackCallback. Subclassing the nested wrapper
 * lets a listener override only the events it needs.
 */
package com.zennora.reader.jinshu.module_reader.audioreader;

import android.content.ComponentName;
import android.os.IBinder;

import com.zennora.reader.jinshu.module_reader.audioreader.media.OnMediaPlaybackCallback;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;

public interface OnReaderAudioInterface extends OnMediaPlaybackCallback {



  public void onPlayStart();



  public void onPlayStop();


  public void onPlayPause();


  public void onPlayResume();


  public void onPlayComplete();



  public void onAudioChanged(AudioInfo audioInfo);


  public void onPause();


  public void onServiceConnected(final ComponentName name, final IBinder service);


  void onAudioPrepared(final AudioInfo audioInfo);


  void onAudioError(final AudioInfo audioInfo);

  /** Any change of the service's status (codes as AudioService.dispatchStatus). */
  void onStatusChanged(int status);


  /**
   * Implements every method as an empty body, so a subclass that overrides nothing ignores all
   * events.
   */
  public static class OnReaderAudioInterfaceWraper implements OnReaderAudioInterface {

    @Override
    public void onPlayStart() {

    }

    /**
     * Only this method in the wrapper has a result, and it returns true without doing anything
     * else.
     */
    @Override
    public boolean onListenDuration(int duration) {
      return true;
    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onPlayStop() {

    }


    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayResume() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onPlayComplete() {

    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onAudioChanged(AudioInfo audioInfo) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onError(int what, int extra) {

    }

    @Override
    public void onInfo(int what, int extra) {

    }


    @Override
    public void onPause() {

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

    }

    @Override
    public void onAudioPrepared(AudioInfo audioInfo) {

    }

    @Override
    public void onAudioError(AudioInfo audioInfo) {

    }

    @Override
    public void onStatusChanged(int status) {
    }
  }
}
