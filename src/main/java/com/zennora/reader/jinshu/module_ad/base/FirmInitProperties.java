/*
 * Supplies the platform list used at SDK start-up. It reads app-key records from ProfileProperties
 * and turns each one into a DspSlotInfo that carries only its dsp id and app key.
 */
package com.zennora.reader.jinshu.module_ad.base;

import com.zennora.reader.jinshu.module_ad.base.listener.IFirmInit;
import com.zennora.reader.jinshu.module_ad.data.bean.AppKeyInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.DspSlotInfo;
import com.zennora.reader.jinshu.module_ad.strategy.profile.ProfileProperties;
import com.zennora.reader.jinshu.module_ad.utils.AdUtil;

import java.util.ArrayList;
import java.util.List;

public class FirmInitProperties implements IFirmInit {

    /**
     * Created together with this object, using AdUtil.getContext().
     */
    private ProfileProperties mProperties = new ProfileProperties(AdUtil.getContext());

    private List<DspSlotInfo> getPlSpaceInfo() {
        List<DspSlotInfo> originalInfo = new ArrayList<>();
        List<AppKeyInfo> appKeyInfos  = mProperties.getAppKeyList();

        // A fresh list is built on every call, with one entry per record in the same order.
        // getAppKeyList() must not return null, or the loop throws.
        for (AppKeyInfo appKeyInfo : appKeyInfos) {
            originalInfo.add(makeInfo(appKeyInfo));
        }
        return originalInfo;
    }

    private DspSlotInfo makeInfo(AppKeyInfo appKeyInfo) {
        DspSlotInfo plSlotInfo = new DspSlotInfo();
        plSlotInfo.setPlAppKey(appKeyInfo.getAppkey());
        plSlotInfo.setDspId(appKeyInfo.getDspId());
        return plSlotInfo;
    }

    @Override
    public List<DspSlotInfo> getPlAdSlotInfo() {
        return getPlSpaceInfo();
    }


}
