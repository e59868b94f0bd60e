/*
 * Returns the DspSlotInfo list of the network slots it covers.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import com.zennora.reader.jinshu.module_ad.data.bean.DspSlotInfo;

import java.util.List;

public interface IFirmInit {
    List<DspSlotInfo> getPlAdSlotInfo();
}
