// Stand-in for the Elbebex push SDK (not served): holds the application context the SDK helpers read.
package com.elbebex.push;

import android.content.Context;

public final class AppContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }
}
