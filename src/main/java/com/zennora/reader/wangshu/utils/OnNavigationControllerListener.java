package com.zennora.reader.wangshu.utils;

import navigation.TabSelector;

/**
 * 导航栏监听接口
 */
public interface OnNavigationControllerListener {

    /**
     * 导航栏监听
     */
    void onNavigationRequest(TabSelector tabSelector);
}
