/*
 * Holds one process-wide instance, created eagerly when the class loads, that hands out a single
 * WxCustomerController and a single DspController; every caller of getBaseOptions shares these
 * same two objects.
 */
package com.zennora.reader.jinshu.module_ad.base;

import com.zennora.reader.jinshu.module_ad.base.listener.CustomerController;
import com.zennora.reader.jinshu.module_ad.data.bean.WxCustomerController;

/**
 * The app-side controls the ad module consults: the filter lists and the per-network show hook.
 */
public class BaseOptionsConfig {
    /**
     * Eager static creation means getBaseOptions needs no locking or null check.
     */
    private static final BaseOptionsConfig INSTANCE = new BaseOptionsConfig();

    private final CustomerController mCustomerController = new WxCustomerController();
    private final DspController mDspController = new DspController();

    public static BaseOptionsConfig getBaseOptions() {
        return INSTANCE;
    }

    public CustomerController getCustomerController() {
        return mCustomerController;
    }

    public DspController getDspController() {
        return mDspController;
    }
}
