/*
 * Eager singleton holding the ids of every AdConstant.DspId value. Each isModuleSdk check tests
 * that list for one network.
 */
package com.zennora.reader.jinshu.module_ad.base;

import com.zennora.reader.jinshu.module_ad.config.AdConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * The networks built into this app. FirmInitManager narrows the list to the networks the profile
 * configures.
 */
public class AdDspConfig {
    private static final AdDspConfig INSTANCE = new AdDspConfig();

    private final List<Integer> mModuleSupportDsps = new ArrayList<>();

    /**
     * Filled once here, in the enum's declaration order.
     */
    private AdDspConfig() {
        for (AdConstant.DspId dspId : AdConstant.DspId.values()) {
            mModuleSupportDsps.add(dspId.getId());
        }
    }

    public static AdDspConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the list itself, not a copy, so removing ids changes what every isModuleSdk check
     * reports afterwards.
     */
    public List<Integer> getModuleSupportDsps() {
        return mModuleSupportDsps;
    }

    /**
     * contains compares the boxed ids with equals, so the match holds for any id value.
     */
    public boolean isModuleSdkCSJ() {
        return mModuleSupportDsps.contains(AdConstant.DspId.CSJ.getId());
    }

    public boolean isModuleSdkGdt() {
        return mModuleSupportDsps.contains(AdConstant.DspId.GDT.getId());
    }

    public boolean isModuleSdkKS() {
        return mModuleSupportDsps.contains(AdConstant.DspId.KS.getId());
    }

    public boolean isModuleSdkBD() {
        return mModuleSupportDsps.contains(AdConstant.DspId.BD.getId());
    }

    public boolean isModuleSdkZsly() {
        return mModuleSupportDsps.contains(AdConstant.DspId.ZSLY.getId());
    }
}
