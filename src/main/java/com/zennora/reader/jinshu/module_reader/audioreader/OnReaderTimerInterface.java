/*
 * Receives countdown timer events: ticks with the remaining time, countdown model changes and
 * finishing. The nested wrapper ignores all of them.
 */
package com.zennora.reader.jinshu.module_reader.audioreader;

import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_reader.audioreader.model.CountDownModel;

public interface OnReaderTimerInterface {
  public void onTick(CountDownModel countdownModel, long remainingTime);


  /**
   * Implementations must handle a null model.
   */
  public void onCountDownChanged(@Nullable CountDownModel newCountDownModel);


  void onFinish();

  public static class OnReaderAudioInterfaceWraper implements OnReaderTimerInterface {

    @Override
    public void onTick(CountDownModel countdownModel, long remainingTime) {

    }


    @Override
    public void onCountDownChanged(@Nullable CountDownModel newCountDownModel) {

    }

    @Override
    public void onFinish() {

    }
  }
}
