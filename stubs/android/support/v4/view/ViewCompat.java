// Stand-in for the support-library ViewCompat, which is not served: SmartRefreshLayout 2.1.0
// (refresh-layout-kernel) is built against it; it is the androidx class under its old name.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
}
