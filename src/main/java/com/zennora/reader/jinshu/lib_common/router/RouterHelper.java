/*
 * A single, eagerly created wrapper that the app goes through for ARouter.
 */
package com.zennora.reader.jinshu.lib_common.router;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's entry to ARouter: page routes and module service providers.
 */
public class RouterHelper {

    private static final RouterHelper instance = new RouterHelper();

    public static RouterHelper getInstance() {
        return instance;
    }

    public Postcard build(String path) {
        // Unlike navigation, this is not wrapped, so the router must be started before it is
        // called.
        return ARouter.getInstance().build(path);
    }

    /** The provider of this service, or null when there is none or the router is not started. */
    public <T> T navigation(Class<? extends T> service) {
        try {
            return ARouter.getInstance().navigation(service);
        } catch (InitException e) {
            return null;
        }
    }
}
