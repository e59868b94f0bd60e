// Stand-in for the support-library ViewPager, which is not served: SmartRefreshLayout 2.1.0
// (refresh-layout-kernel) is built against it; it is the androidx class under its old name.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
