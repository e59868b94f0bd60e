// Stand-in for PagerBottomTabStrip's PageNavigationView, which is not served: a bottom bar that lays
// the tab items built by custom() side by side, each taking an equal share of the width.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public class CustomBuilder {
        private final List<BaseTabItem> items = new ArrayList<>();

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        /** Replaces the bar's tabs with the added items; the first is selected. */
        public NavigationController build() {
            removeAllViews();
            setOrientation(HORIZONTAL);
            NavigationController controller = new NavigationController(items);
            for (int i = 0; i < items.size(); i++) {
                int index = i;
                items.get(i).setChecked(i == 0);
                items.get(i).setOnClickListener(v -> controller.onTap(index));
                addView(items.get(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            return controller;
        }
    }
}
