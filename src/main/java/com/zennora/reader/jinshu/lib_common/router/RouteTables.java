/*
 * Gives ARouter the route table class of each module by name, calling its private register method
 * through reflection. register must run before ARouter.init so those tables are there when the
 * router loads them.
 */
package com.zennora.reader.jinshu.lib_common.router;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import java.lang.reflect.Method;

/**
 * The route tables of the built modules, handed to ARouter's register(className) as its
 * auto-register plugin does in LogisticsCenter.loadRouterMap(); call before ARouter.init.
 */
public final class RouteTables {
    /**
     * Each table name is added to this prefix to make the full class name passed to register.
     */
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";
    /**
     * Each module needs its own Root entry, and a Providers entry too if it offers services, so a
     * module missing from this list is unknown to the router.
     */
    private static final String[] TABLES = {
            "Root$$arouterapi", "Providers$$arouterapi",
            "Root$$lib_ui", "Providers$$lib_ui", "Providers$$module_homepage",
            "Root$$module_comment", "Root$$module_homepage", "Root$$module_login", "Root$$module_novel",
            "Providers$$module_novel", "Root$$module_search", "Root$$module_share",
            "Root$$app_wangshu", "Providers$$app_wangshu", "Root$$module_reader", "Providers$$module_reader",
            "Root$$module_mine", "Providers$$module_mine"};

    private RouteTables() {
    }

    public static void register() {
        try {
            // register is not public, so it is looked up by name with a String parameter and
            // opened with setAccessible.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // All tables share one try, so the first failure stops the rest of the tables from
            // being registered.
            for (String table : TABLES) register.invoke(null, ROUTES + table);
        } catch (ReflectiveOperationException e) {
            // Failure is only logged, so startup carries on without the remaining routes.
            LogUtils.e("ARouter register failed: " + e);
        }
    }
}
