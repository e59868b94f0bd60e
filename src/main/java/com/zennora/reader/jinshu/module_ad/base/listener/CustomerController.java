/*
 * App-supplied settings read by the ad module: a default config string, key, package and material
 * URL lists, the device IMEI, phone-state permission, deeplink and action URL lists, and price
 * filter scenes.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import com.zennora.reader.jinshu.module_ad.data.bean.AdFilterByPrice;

import java.util.List;

public interface CustomerController {
    String getAdDefaultConfig();

    List<String> getKeyList();

    List<String> getPackageList();

    String getDevImei();

    List<String> getImageUrlList();

    List<String> getVideoUrlList();

    List<String> getVideoCoverUrlList();

    boolean isCanUsePhoneState();

    List<String> getDeeplinkUrlList();

    List<String> getActionUrlList();

    List<AdFilterByPrice.SceneList> getAdFilterEcpmList();
}
