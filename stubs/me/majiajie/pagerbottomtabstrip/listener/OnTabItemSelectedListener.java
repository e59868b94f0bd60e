// Stand-in for PagerBottomTabStrip's tab listener, which is not served.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    void onTabSelected(int index, int old);

    void onTabReselected(int index);
}
