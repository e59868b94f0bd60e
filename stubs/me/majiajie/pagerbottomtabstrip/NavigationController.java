// Stand-in for PagerBottomTabStrip's NavigationController, which is not served: keeps which tab of
// a PageNavigationView is selected and tells the listeners.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {
    private final List<BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    /** A tap on the selected tab is reported as reselected, on another one selects it. */
    void onTap(int index) {
        if (index != selected) {
            setSelect(index);
            return;
        }
        for (OnTabItemSelectedListener l : listeners) l.onTabReselected(index);
    }

    public void setSelect(int index) {
        if (index < 0 || index >= items.size()) return;
        int old = selected;
        items.get(old).setChecked(false);
        items.get(index).setChecked(true);
        selected = index;
        for (OnTabItemSelectedListener l : listeners) l.onTabSelected(index, old);
    }
}
