package com.zennora.reader.wangshu.utils;

import me.majiajie.pagerbottomtabstrip.NavigationController;

/**
 * 导航栏监听接口
 */
public interface OnNavigationControllerListener {

    /**
     * 导航栏监听
     */
    void onNavigationRequest(NavigationController tabSelector);
}
