// Stand-in for the support-library ActivityCompat, which is not served: arouter-api 1.5.2 starts
// routed activities through it; it is the androidx class under its old name (as jetifier maps it).
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
}
