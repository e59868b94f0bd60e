// Stand-in for the support-library NestedScrollingChild, which is not served: SmartRefreshLayout 2.1.0
// (refresh-layout-kernel) is built against it; it is the androidx interface under its old name.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
