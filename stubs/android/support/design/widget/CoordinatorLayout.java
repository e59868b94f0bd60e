// Stand-in for the support-library CoordinatorLayout, which is not served: SmartRefreshLayout 2.1.0
// (refresh-layout-kernel) checks its content against it; it is the androidx class under its old name.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
