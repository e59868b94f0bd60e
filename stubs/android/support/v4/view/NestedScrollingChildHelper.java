// Stand-in for the support-library NestedScrollingChildHelper, which is not served: SmartRefreshLayout 2.1.0
// (refresh-layout-kernel) is built against it; it is the androidx class under its old name.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
