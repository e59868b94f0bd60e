/*
 * Runs platform SDK start-up from the app-key list supplied by FirmInitProperties, sending each
 * entry to DspPlatformHandle.initPlatformSDKTask. It then narrows AdDspConfig's supported-platform
 * list to the ids found in that list.
 */
package com.zennora.reader.jinshu.module_ad.base;

import com.zennora.reader.jinshu.module_ad.base.listener.IFirmInit;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.DspSlotInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class FirmInitManager {

    private static AtomicBoolean hasInit = new AtomicBoolean(false);

    public static void initFirmSDK() {

        if (hasInit.get()) return;

        IFirmInit firmInit = new FirmInitProperties();
        List<Integer> onlineIds = new ArrayList<>();
        List<DspSlotInfo> list = firmInit.getPlAdSlotInfo();
        if (list != null && list.size() > 0) {
            // Set only when at least one entry exists, so a null or empty list leaves later calls
            // free to retry.
            hasInit.set(true);

            for (DspSlotInfo p : list) {
                if (p == null) continue;
                DspPlatformHandle.getInstance().initPlatformSDKTask(AdConstant.DspId.getEnumById(p.getDspId()), p.getPlAppKey());
                // Each non-null entry's id is recorded even if initPlatformSDKTask skipped that
                // SDK, so it stays supported.
                onlineIds.add(p.getDspId());
            }
        }

        // 只保留已初始化的平台
        if (list != null && list.size() > 0 && onlineIds.size() > 0) {
            AdDspConfig.getInstance().getModuleSupportDsps().retainAll(onlineIds);
        }

    }
}
