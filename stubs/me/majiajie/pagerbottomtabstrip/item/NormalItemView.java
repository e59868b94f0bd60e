// Stand-in for PagerBottomTabStrip's stock tab item, which is not served; the app only names its class.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Abstract here, unlike the library's NormalItemView, which is a concrete tab item built from a
 * Context.
 */
public abstract class NormalItemView extends BaseTabItem {

    public NormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
