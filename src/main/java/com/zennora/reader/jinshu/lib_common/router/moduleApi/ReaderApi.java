/*
 * The reader module's functions that other modules call through ARouter's provider lookup.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * Reader module services for other modules (implemented by module_reader ReaderApiImpl).
 */
public interface ReaderApi extends IProvider {

    String createAudioFloatView(FragmentActivity activity);

    void stopAudioService();

    void reportAudioStat(boolean play);

    void reportReaderStat();

    void pauseAudio();

    /**
     * The result is returned as a JSON string, so callers need no reader types.
     */
    String queryUsersJson(List<Integer> userIds);
}
