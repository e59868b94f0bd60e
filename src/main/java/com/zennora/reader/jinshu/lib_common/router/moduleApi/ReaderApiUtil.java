/*
 * Each method looks up the ReaderApi provider anew through RouterHelper and skips its work when
 * the lookup gives null.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import java.util.List;

/**
 * Static access to ReaderApi; each call does nothing (or returns null) when the reader module is absent.
 */
public class ReaderApiUtil {

    private static ReaderApi api() {
        // null when the provider is missing or the router is not started.
        return RouterHelper.getInstance().navigation(ReaderApi.class);
    }

    /** Reports the listening time so far. */
    public static void reportListenTime() {
        ReaderApi api = api();
        if (api != null) {
            // This forwards to reportReaderStat.
            api.reportReaderStat();
        }
    }

    /** Playback stopped: reports the listening time and marks the audio ended. */
    public static void onAudioStop() {
        ReaderApi api = api();
        if (api != null) {
            // false is the play flag, so a stop is reported.
            api.reportAudioStat(false);
        }
    }

    public static void pauseAudio() {
        ReaderApi api = api();
        if (api != null) {
            api.pauseAudio();
        }
    }

    /** JSON of the stored read state of these books. */
    public static String getReadStatusJson(List<Integer> bookIds) {
        ReaderApi api = api();
        // The book ids go unchanged to queryUsersJson, and null comes back when there is no
        // provider.
        return api == null ? null : api.queryUsersJson(bookIds);
    }
}
