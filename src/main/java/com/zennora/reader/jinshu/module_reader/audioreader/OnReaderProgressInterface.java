/*
 * Receives playback progress as a play state plus position and duration; the nested wrapper
 * ignores every update.
 */
package com.zennora.reader.jinshu.module_reader.audioreader;

public interface OnReaderProgressInterface {
  public void onProgress(final int playState, final long progress, final long duration);


  public static class OnReaderAudioInterfaceWraper implements OnReaderProgressInterface {

    @Override
    public void onProgress(int playState, long progress, long duration) {

    }
  }
}
