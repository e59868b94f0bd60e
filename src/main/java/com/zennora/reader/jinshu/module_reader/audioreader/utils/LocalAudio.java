/*
 * Builds the path only; it neither checks that the file exists nor creates the audio folder.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.utils;

import com.zennora.reader.jinshu.lib_common.utils.Utils;

import java.io.File;

/** Short sounds kept in the app's files dir (audio/<name>.mp3). */
public class LocalAudio {
    public static String getPath(String name) {
        return new File(new File(Utils.getApp().getFilesDir(), "audio"), name + ".mp3").getPath();
    }
}
