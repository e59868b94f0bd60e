/*
 * Implements CustomerController with every method returning null, or false for isCanUsePhoneState.
 * As a result, it supplies no default ad config, no key, package, device IMEI, image, video,
 * cover, deeplink or action URL lists, and no eCPM filter list.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import com.zennora.reader.jinshu.module_ad.base.listener.CustomerController;

import java.util.List;

public class WxCustomerController implements CustomerController {

    @Override
    public String getAdDefaultConfig() {
        return null;
    }

    @Override
    public List<String> getKeyList() {
        return null;
    }

    @Override
    public List<String> getPackageList() {
        return null;
    }

    @Override
    public String getDevImei() {
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        return null;
    }

    @Override
    public List<String> getVideoUrlList() {
        return null;
    }

    @Override
    public List<String> getVideoCoverUrlList() {
        return null;
    }

    /**
     * The only non-null answer in the class: false reports that phone state may not be used.
     */
    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public List<String> getDeeplinkUrlList() {
        return null;
    }

    @Override
    public List<String> getActionUrlList() {
        return null;
    }

    @Override
    public List<AdFilterByPrice.SceneList> getAdFilterEcpmList() {
        return null;
    }
}
