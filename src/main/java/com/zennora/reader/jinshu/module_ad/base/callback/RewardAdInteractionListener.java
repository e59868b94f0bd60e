/*
 * Adds the reward grant and video change notices, named by a method string, to the shared
 * callbacks.
 */
package com.zennora.reader.jinshu.module_ad.base.callback;

public interface RewardAdInteractionListener extends BaseAdInteractionListener {
    void onReward();

    void onVideoChanged(String method);
}
