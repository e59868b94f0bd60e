/*
 * Each frame builds curlPath, the area the curl uncovers, from the corner nearer the start point,
 * the touch point and the curves' control points. It also builds backPath, the triangle showing
 * the page's back. The top page is drawn outside curlPath, the lower page inside it, and backPath
 * is filled over the lower page with backPaint. targetX is overridden so the touch point travels a
 * whole page width either way.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;

/**
 * Page mode 3: the page curls from its corner towards the touch point along two quadratic
 * curves; the curled-back part is filled with the corner colour.
 */
public class SimulationAnimation extends AnimationProvider {
    public final Path curlPath = new Path();
    public final Path backPath = new Path();
    public final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimulationAnimation(Bitmap curBitmap, Bitmap nextBitmap, int width, int height, View view) {
        super(curBitmap, nextBitmap, width, height, view);
        // Black until setCornerFillColor is called.
        backPaint.setColor(Color.BLACK);
    }

    public void setCornerFillColor(int color) {
        backPaint.setColor(color);
    }

    @Override
    public float targetX() {
        // Unlike the base, the target ignores startX. With width 1080, a next turn ends at -1080,
        // or at 1080 when cancelled.
        if (direction == Direction.next) return cancel ? width : -width;
        return cancel ? -width : width;
    }

    @Override
    public void drawAnimation(Canvas canvas, ReaderAdView adView) {
        Bitmap top = direction == Direction.next ? curBitmap : nextBitmap;
        Bitmap under = direction == Direction.next ? nextBitmap : curBitmap;
        float cornerX = width;
        // The bottom corner is used when the start is in the lower half: with height 2000 and
        // startY 1200, cornerY is 2000.
        float cornerY = startY <= height / 2f ? 0 : height;
        // Keeps the touch point off the corner's x. cornerX - mx and cornerY - my are divisors
        // below and would be 0 there.
        float tx = Math.min(touchX, cornerX - 1);
        // A touch within 1px of the corner's y is moved 1px into the page.
        float ty = Math.abs(touchY - cornerY) < 1 ? cornerY + (cornerY == 0 ? 1 : -1) : touchY;
        float mx = (tx + cornerX) / 2, my = (ty + cornerY) / 2;
        // c1 and c2 are where the perpendicular bisector of the touch-to-corner segment meets the
        // page edges. With width 1080, the top corner and a touch at (880, 200): m = (980, 100),
        // c1.x = 980 - 100*100/100 = 880, and c2.y = 100 - 100*100/(-100) = 200.
        PointF c1 = new PointF(mx - (cornerY - my) * (cornerY - my) / (cornerX - mx), cornerY);
        PointF c2 = new PointF(cornerX, my - (cornerX - mx) * (cornerX - mx) / (cornerY - my));
        // s1 and s2 lie beyond c1 and c2 by half the corner-to-control distance. Continuing the
        // example: s1.x = 880 - 200/2 = 780, and s2.y = 200 - (0 - 200)/2 = 300.
        PointF s1 = new PointF(c1.x - (cornerX - c1.x) / 2, cornerY);
        PointF s2 = new PointF(cornerX, c2.y - (cornerY - c2.y) / 2);
        // e1 and e2, where the curves end, are the points where the lines from the touch point
        // through each control point cross the s1-s2 line.
        PointF e1 = cross(tx, ty, c1, s1, s2);
        PointF e2 = cross(tx, ty, c2, s1, s2);
        curlPath.reset();
        curlPath.moveTo(s1.x, s1.y);
        curlPath.quadTo(c1.x, c1.y, e1.x, e1.y);
        curlPath.lineTo(tx, ty);
        curlPath.lineTo(e2.x, e2.y);
        curlPath.quadTo(c2.x, c2.y, s2.x, s2.y);
        curlPath.lineTo(cornerX, cornerY);
        curlPath.close();
        backPath.reset();
        // Each triangle corner is its curve's point at t = 0.5, (start + 2*control + end)/4. The
        // triangle therefore runs from mid-curve to mid-curve through the touch point.
        backPath.moveTo((s1.x + 2 * c1.x + e1.x) / 4, (s1.y + 2 * c1.y + e1.y) / 4);
        backPath.lineTo(tx, ty);
        backPath.lineTo((s2.x + 2 * c2.x + e2.x) / 4, (s2.y + 2 * c2.y + e2.y) / 4);
        backPath.close();
        canvas.save();
        // Canvas.clipOutPath is available from API level 26.
        canvas.clipOutPath(curlPath);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.restore();
        canvas.save();
        canvas.clipPath(curlPath);
        canvas.drawBitmap(under, 0, 0, null);
        canvas.drawPath(backPath, backPaint);
        canvas.restore();
    }

    /** Crossing of the line (tx,ty)-p with the line a-b. */
    public static PointF cross(float tx, float ty, PointF p, PointF a, PointF b) {
        // Example: touch (0,0), p (2,2), a (0,2), b (2,0) give k1 = 1, b1 = 0, k2 = -1, b2 = 2, so
        // x = 2/2 = 1 and the crossing is (1,1).
        float k1 = (p.y - ty) / (p.x - tx), b1 = ty - k1 * tx;
        float k2 = (b.y - a.y) / (b.x - a.x), b2 = a.y - k2 * a.x;
        float x = (b2 - b1) / (k1 - k2);
        return new PointF(x, k1 * x + b1);
    }
}
