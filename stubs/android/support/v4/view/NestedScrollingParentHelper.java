// Stand-in for the support-library NestedScrollingParentHelper, which is not served: SmartRefreshLayout 2.1.0
// (refresh-layout-kernel) is built against it; it is the androidx class under its old name.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup view) {
        super(view);
    }
}
