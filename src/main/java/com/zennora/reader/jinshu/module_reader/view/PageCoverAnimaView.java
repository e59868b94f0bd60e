/*
 * Draws a page-curl turn from two page bitmaps and fold geometry that a caller supplies.
 * setAnimationParams copies the fold points, takes the shadow drawables, bitmaps and clip path,
 * and switches to the turning state. setPageBitmaps instead switches to a plain transition state
 * that uses source and destination rectangles. Both invalidate the view, and onDraw then chooses a
 * drawing sequence by direction and currentPageType. In the turning state the draw methods share
 * pagePath, foldAreaPath and rotateDegrees as scratch, so they must run in onDraw's order: page
 * outline, then folded region or its shadow, then fold-edge shadows, then the mirrored back of the
 * page.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.view.reader.animation.AnimationProvider;

/**
 * 页面覆盖动画视图
 */
public class PageCoverAnimaView extends View {
    // 动画状态：1-转场图绘制, 3-翻页中
    public int animationState = 3;

    /**
     * Shadow gradients supplied by setAnimationParams and null until it runs; the forward flag
     * picks the left or right member of each pair when drawing.
     */
    public GradientDrawable foldShadowLeft, foldShadowRight;
    public GradientDrawable bottomShadowLeft, bottomShadowRight;
    public GradientDrawable topShadowLeft, topShadowRight;
    public GradientDrawable sideShadowLeft, foldShadowRightAlt;
    /**
     * The only drawable this view creates itself, in initShadow, and the only one the transition
     * state uses.
     */
    public GradientDrawable edgeShadow;

    /**
     * Which bitmap is drawn where depends on direction and currentPageType; onDraw draws nothing
     * while either of them is null.
     */
    public Bitmap curPageBitmap;
    public Bitmap nextPageBitmap;

    public Paint paint;

    public AnimationProvider.Direction direction;

    /**
     * Used only by the transition state set through setPageBitmaps, to scale the chosen bitmap
     * from srcRect into dstRect.
     */
    public Rect srcRect;
    public Rect dstRect;
    /**
     * Outline passed in by the caller; drawPageWithBitmap draws its full bitmap only outside this
     * path.
     */
    public Path pageClipPath;
    /**
     * Compared against 4 in onDraw to choose which bitmap goes outside pageClipPath and which goes
     * into the folded region.
     */
    public int currentPageType;

    /**
     * Outline of the lifted page, rebuilt each frame by drawPageWithBitmap or clipPageArea and
     * then used as a clip by the methods that draw after them.
     */
    public final Path pagePath = new Path();
    /**
     * Selects the left or right shadow drawables and the side of the fold on which each shadow
     * strip is laid.
     */
    public boolean forward;
    /**
     * Overwritten by drawFoldedPage and drawFoldBackground; drawBackPage rotates its strip by
     * whatever value they leave.
     */
    public float rotateDegrees;
    /**
     * A quarter of this is the width of the fold shadow strip drawn from cornerPoint.
     */
    public float shadowWidth;

    /**
     * Fold geometry copied by value in setAnimationParams, so later changes to the caller's PointF
     * objects do not reach the view; these points form the quadratic curves of pagePath and the
     * corners of each fold region.
     */
    public final PointF cornerPoint = new PointF();
    public final PointF bezierStart = new PointF();
    public final PointF bezierEnd = new PointF();
    public final PointF foldPointTop = new PointF();
    public final PointF foldPointCorner = new PointF();
    public final PointF bezierControl = new PointF();
    public final PointF foldPointBottom = new PointF();

    /**
     * Last vertex of pagePath and of the folded region, and also the point the mirror angle and
     * the fold-shadow angle are measured from.
     */
    public int touchX = 1;
    public int touchY = 1;
    /**
     * Scratch path that every draw method resets and rebuilds, so its content is not kept from one
     * call to the next.
     */
    public final Path foldAreaPath = new Path();

    /**
     * Extra corners that close the folded region and the back-page region.
     */
    public final PointF cornerPointA = new PointF();
    public final PointF cornerPointB = new PointF();

    /**
     * Screen diagonal, used as the length of each shadow strip so the strip still reaches across
     * the screen after it is rotated.
     */
    public final float diagonal = (float) Math.hypot(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());

    /**
     * Read once when the view is created; drawEdgeShadow uses it as the strip height, and
     * drawFoldShadows uses it when bezierControl.y is negative.
     */
    public final int screenHeight = ScreenUtils.getScreenHeight();

    public final int screenWidth = ScreenUtils.getScreenWidth();


    /**
     * A geometric matrix, not a color filter, that drawBackPage uses to mirror the page bitmap
     * across the fold.
     */
    public Matrix colorMatrix;
    /**
     * Row-major 3x3 values for colorMatrix. drawBackPage overwrites indices 0, 1, 3 and 4 each
     * frame, while the translation slots stay 0 and the last slot stays 1, so the values alone
     * describe a pure linear map.
     */
    public float[] colorMatrixArray  = {
            0, 0, 0,
            0, 0, 0,
            0, 0, 1.0f};
    /**
     * Applied only while the mirrored back page is drawn, and cleared from paint right afterwards.
     */
    public ColorMatrixColorFilter colorFilter;
    /**
     * Fills the back-page region before the half-transparent mirrored bitmap is blended over it.
     */
    @ColorInt
    public int bgColor = Color.BLACK;

    public PageCoverAnimaView(Context context) {
        this(context, null, 0);
    }

    public PageCoverAnimaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; paint must exist before initShadow sets its style.
     */
    public PageCoverAnimaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        colorMatrix = new Matrix();

        initShadow(context);
    }

    /**
     * Sets the fill style on paint and builds edgeShadow as a left-to-right linear gradient from
     * EDGE_SHADOW to fully transparent.
     */
    public final void initShadow(Context mContext){

        paint.setStyle(Paint.Style.FILL);

        int EDGE_SHADOW = 0x66000000;
        edgeShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{EDGE_SHADOW, 0x00000000});
        edgeShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    /**
     * 在页面右边缘绘制阴影
     * @param viewWidth 阴影起始的 x 坐标
     * @param canvas
     */
    public final void drawEdgeShadow(int  viewWidth, Canvas canvas){
        int sWidth = 20;
        // Lays a 20-pixel strip starting at viewWidth over the full screen height, so the gradient
        // is darkest next to the page and fades outward.
        edgeShadow.setBounds(viewWidth , 0 , viewWidth + sWidth, screenHeight);
        edgeShadow.draw(canvas);
    }


    /**
     * 绘制背面
     */
    public final void drawBackPage(Canvas canvas, Bitmap bitmap){
        // Draws the underside of the curl. The fold region, clipped to pagePath, is filled with
        // bgColor and overlaid with the bitmap mirrored across the fold, and then a shadow strip
        // rotated by rotateDegrees is drawn along the fold. It depends on the pagePath and
        // rotateDegrees left by the calls onDraw makes before it.
        int left;
        int right;
        GradientDrawable mFolderShadowDrawable;

        // Shadow width is half of the smaller of two gaps: cornerPoint.x to bezierStart.x, and
        // foldPointBottom.y to bezierControl.y. The int cast truncates the sum before halving.
        // Example: cornerPoint.x 100 and bezierStart.x 300 give |400/2 - 300| = 100.
        float leftShadow = Math.min(Math.abs((int)(cornerPoint.x + bezierStart.x) / 2 - bezierStart.x),
                Math.abs((int)(foldPointBottom.y + bezierControl.y) / 2 - bezierControl.y));

        //绘制背面阴影区域
        foldAreaPath.reset();
        // Region of the underside, bounded by the two extra corners and the fold end points.
        foldAreaPath.moveTo(cornerPointB.x , cornerPointB.y);
        foldAreaPath.lineTo(cornerPointA.x , cornerPointA.y);
        foldAreaPath.lineTo(bezierEnd.x , bezierEnd.y);
        foldAreaPath.lineTo(foldPointTop.x , foldPointTop.y);
        foldAreaPath.lineTo(foldPointCorner.x , foldPointCorner.y);
        foldAreaPath.close();

        // Forward turns put the strip to the right of cornerPoint, and other turns put it to the
        // left.
        if (forward) {
            left = (int) (cornerPoint.x - 1);
            right = (int) (cornerPoint.x + leftShadow + 1);

            mFolderShadowDrawable = bottomShadowLeft;
        } else {
            left = (int) (cornerPoint.x - leftShadow - 1);
            right = (int) (cornerPoint.x + 1);
            mFolderShadowDrawable = bottomShadowRight;
        }

        canvas.save();
        // If a clip throws, the exception is swallowed and drawing continues with whatever clip
        // was already applied.
        try {
            canvas.clipPath(pagePath);
            canvas.clipPath(foldAreaPath, Region.Op.INTERSECT);
        } catch (Exception ignored) {
        }

        paint.setColorFilter(colorFilter);

        // 构造翻折背面的镜像矩阵
        float dis = (float) Math.hypot(touchX - bezierStart.x, bezierControl.y - touchY);
        // cos and sin give the direction from bezierStart to the touch point, and the 2x2 block
        // [1-2sin², 2cos·sin; 2cos·sin, 1-2cos²] is a reflection across a line at that angle.
        // Example: offsets 3 and 4 give dis 5, cos 0.6 and sin 0.8, so the block becomes [-0.28,
        // 0.96; 0.96, 0.28].
        float cosAngle = (touchX - bezierStart.x) / dis;
        float sinAngle = (bezierControl.y - touchY) / dis;
        colorMatrixArray[0] = 1 - 2 * sinAngle * sinAngle;
        colorMatrixArray[1] = colorMatrixArray[3] = 2 * cosAngle * sinAngle;
        colorMatrixArray[4] = 1 - 2 * cosAngle * cosAngle;
        colorMatrix.reset();
        colorMatrix.setValues(colorMatrixArray);
        // The translations before and after move the centre of the reflection from the origin to
        // bezierStart.
        colorMatrix.preTranslate(-bezierStart.x, -bezierStart.y);
        colorMatrix.postTranslate(bezierStart.x, bezierStart.y);
        paint.setAlpha(5);
        // The clipped back region is filled with bgColor, and the mirrored bitmap drawn at alpha
        // 127 then blends about half over it.
        canvas.drawColor(bgColor);
        paint.setAlpha(127);
        canvas.drawBitmap(bitmap, colorMatrix, paint);
        paint.setAlpha(255);
        paint.setColorFilter(null);

        // The canvas is rotated about cornerPoint, so the strip bounds below are set as if the
        // fold ran straight down from cornerPoint for diagonal pixels.
        canvas.rotate(rotateDegrees, cornerPoint.x, cornerPoint.y);

        mFolderShadowDrawable.setBounds(left, (int) cornerPoint.y, right,
                (int) (cornerPoint.y + diagonal));
        mFolderShadowDrawable.draw(canvas);

        canvas.restore();
    }

    /**
     * 绘制页面
     * @param canvas
     */
    public final void drawPageWithBitmap(Canvas canvas, Bitmap bitmap, Path path){
        // 绘制沿着贝塞尔曲线抬起的页面
        pagePath.reset();
        // The outline starts at cornerPoint, follows a curve controlled by bezierStart, crosses to
        // foldPointCorner, follows a second curve controlled by bezierControl, and closes through
        // the touch point.
        pagePath.moveTo(cornerPoint.x, cornerPoint.y);
        pagePath.quadTo(bezierStart.x, bezierStart.y, bezierEnd.x, bezierEnd.y);
        pagePath.lineTo(foldPointTop.x, foldPointTop.y);
        pagePath.lineTo(foldPointCorner.x, foldPointCorner.y);
        pagePath.quadTo(bezierControl.x, bezierControl.y, foldPointBottom.x, foldPointBottom.y);
        pagePath.lineTo(touchX, touchY);
        pagePath.close();
        canvas.save();
        // Android 9 and later accept only intersect and difference clip ops, so older releases use
        // XOR; against the full-view clip, both leave only the area outside path for the bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);// 区域遮罩
        } else {
            canvas.clipPath(path, Region.Op.XOR); // 区域遮罩
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
        try {
            canvas.restore();
        } catch (Exception ignored) {
        }
    }

    /**
     * 绘制翻着的折边阴影
     * @param canvas
     */
    public final void drawFoldShadows(Canvas canvas) {
        // Draws two shadow strips along the fold edges that meet near foldPointTop: one rotated
        // about bezierStart and one about bezierControl. Each is clipped to the area outside
        // pagePath and inside a small quadrilateral that shares the point (x, y).
        double degree;
        if (forward) {
            // degree is 45 degrees minus the slope angle of the edge from bezierStart to
            // foldPointTop, with the sign of the y difference depending on direction.
            degree = Math.PI / 4 - Math.atan2(bezierStart.y - foldPointTop.y, foldPointTop.x - bezierStart.x);
        } else {
            degree = Math.PI / 4
                    - Math.atan2(foldPointTop.y - bezierStart.y, foldPointTop.x - bezierStart.x);
        }
        // 翻起页阴影顶点与 foldPointTop 之间的距离
        double d1 = Math.cos(degree) * 35.35;
        // 翻起页阴影顶点与 foldPointTop 之间的距离
        double d2 = Math.sin(degree) * 35.35;
        // d1 and d2 are the cosine and sine of one angle, so (x, y) lies 35.35 pixels from
        // foldPointTop. Example: a horizontal edge gives atan2 0, degree π/4 and d1 = d2 ≈ 25, so
        // the point is 25 right of foldPointTop and 25 below it on forward turns, or 25 above it
        // otherwise.
        float x = (float) (foldPointTop.x + d1);
        float y;
        if (forward) {
            y = (float) (foldPointTop.y + d2);
        } else {
            y = (float) (foldPointTop.y - d2);
        }

        // First clip region: the quadrilateral from (x, y) through foldPointTop and bezierStart to
        // cornerPoint.
        foldAreaPath.reset();
        foldAreaPath.moveTo(x, y);
        foldAreaPath.lineTo(foldPointTop.x, foldPointTop.y);
        foldAreaPath.lineTo(bezierStart.x, bezierStart.y);
        foldAreaPath.lineTo(cornerPoint.x, cornerPoint.y);
        foldAreaPath.close();

        int left;
        int right;
        int top, bottom;
        GradientDrawable mCurrentPageShadow;
        // A 25-pixel strip beside bezierStart.x, on its right for forward turns and on its left
        // otherwise, reaching diagonal pixels up from bezierStart.y.
        if (forward) {
            left = (int) (bezierStart.x);
            right = (int) bezierStart.x + 25;

            mCurrentPageShadow = topShadowLeft;
        } else {
            left = (int) (bezierStart.x - 25);
            right = (int) bezierStart.x + 1;
            mCurrentPageShadow = topShadowRight;
        }

        // The strip is turned to the angle of the line from bezierStart to foldPointTop, measured
        // from vertical.
        degree = Math.atan2(foldPointTop.x - bezierStart.x, bezierStart.y - foldPointTop.y);
        float shadowDegrees = (float) Math.toDegrees(degree);

        canvas.save();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                canvas.clipPath(pagePath, Region.Op.DIFFERENCE);// 区域遮罩
            } else {
                canvas.clipPath(pagePath, Region.Op.XOR); // 区域遮罩
            }

            // 限制绘制范围在折叠区域内
            canvas.clipPath(foldAreaPath, Region.Op.INTERSECT);
        } catch (Exception ignored) {
        }
        canvas.rotate(shadowDegrees, bezierStart.x, bezierStart.y);
        top = (int) (bezierStart.y - diagonal);
        bottom = (int) bezierStart.y;
        mCurrentPageShadow.setBounds(left, top, right, bottom);
        mCurrentPageShadow.draw(canvas);
        canvas.restore();

        // Second clip region: it shares (x, y) and foldPointTop with the first, then runs to
        // bezierControl and foldPointBottom.
        foldAreaPath.reset();
        foldAreaPath.moveTo(x, y);
        foldAreaPath.lineTo(foldPointTop.x, foldPointTop.y);
        foldAreaPath.lineTo(bezierControl.x, bezierControl.y);
        foldAreaPath.lineTo(foldPointBottom.x, foldPointBottom.y);
        foldAreaPath.close();

        // Here left and right hold the top and bottom y bounds: a 25-pixel band at
        // bezierControl.y, below it for forward turns and above it otherwise.
        if (forward) {
            left = (int) (bezierControl.y);
            right = (int) (bezierControl.y + 25);
            mCurrentPageShadow = sideShadowLeft;
        } else {
            left = (int) (bezierControl.y - 25);
            right = (int) (bezierControl.y + 1);
            mCurrentPageShadow = foldShadowRightAlt;
        }
        // The band is laid out horizontally and then turned to the angle of the line from
        // foldPointTop to bezierControl.
        degree = Math.atan2(bezierControl.y - foldPointTop.y, bezierControl.x - foldPointTop.x);
        shadowDegrees = (float) Math.toDegrees(degree);

        // d3 is bezierControl's distance from the origin, using y minus screenHeight when y is
        // negative. If d3 exceeds diagonal, the band is shifted left by d3 and spans diagonal + 25
        // pixels; otherwise it is diagonal pixels long and ends at bezierControl.x.
        int d3 = (int) Math.hypot(bezierControl.x, bezierControl.y < 0 ?
                bezierControl.y - screenHeight : bezierControl.y);
        if (d3 > diagonal) {
            mCurrentPageShadow.setBounds((int) (bezierControl.x - 25) - d3,
                    left, (int) (bezierControl.x + diagonal) - d3,
                    right);
        } else {
            mCurrentPageShadow.setBounds((int) (bezierControl.x - diagonal), left,
                    (int) (bezierControl.x), right);
        }
        canvas.save();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                canvas.clipPath(pagePath, Region.Op.DIFFERENCE);// 区域遮罩
            } else {
                canvas.clipPath(pagePath, Region.Op.XOR); // 区域遮罩
            }
            // 限制绘制范围在折叠区域内
            canvas.clipPath(foldAreaPath, Region.Op.INTERSECT);

        } catch (Exception ignored) {
        }
        canvas.rotate(shadowDegrees, bezierControl.x, bezierControl.y);
        mCurrentPageShadow.draw(canvas);
        canvas.restore();
    }
    /**
     * 绘制翻起的折叠区域及其阴影
     * @param canvas
     */

    public final void drawFoldedPage(Canvas canvas, Bitmap bitmap) {
        // Fills the folded region with bitmap drawn at the origin, then adds a fold shadow rotated
        // about cornerPoint. The region is pagePath intersected with the pentagon through
        // cornerPoint, both extra corners, foldPointBottom and the touch point. pagePath must
        // already be rebuilt for this frame, which onDraw does through clipPageArea.
        foldAreaPath.reset();
        foldAreaPath.moveTo(cornerPoint.x, cornerPoint.y);
        foldAreaPath.lineTo(cornerPointA.x, cornerPointA.y);
        foldAreaPath.lineTo(cornerPointB.x , cornerPointB.y);
        foldAreaPath.lineTo(foldPointBottom.x , foldPointBottom.y);
        foldAreaPath.lineTo(touchX, touchY);
        foldAreaPath.close();

        int left;
        int right;
        GradientDrawable mFolderShadowDrawable;


        // Recomputes rotateDegrees from the touch point; drawBackPage later rotates its strip by
        // this same value.
        rotateDegrees = (float) Math.toDegrees(Math.atan2(bezierStart.x - touchX, bezierControl.y - touchY));

        // The strip is shadowWidth / 4 wide from cornerPoint.x, to its right on forward turns and
        // to its left otherwise, and the same flag picks the drawable.
        if (forward) {
            left = (int) (cornerPoint.x);
            right = (int) (cornerPoint.x + shadowWidth / 4);
            mFolderShadowDrawable = foldShadowLeft;
        } else {
            left = (int) (cornerPoint.x - shadowWidth / 4);
            right = (int) (cornerPoint.x);
            mFolderShadowDrawable = foldShadowRight;
        }

        canvas.save();
        try {
            canvas.clipPath(pagePath);
            // 限制绘制范围在折叠区域内
            canvas.clipPath(foldAreaPath, Region.Op.INTERSECT);
        } catch (Exception ignored) {
        }

        canvas.drawBitmap(bitmap ,0f,0f,  null);

        canvas.rotate(rotateDegrees, cornerPoint.x, cornerPoint.y);
        mFolderShadowDrawable.setBounds(left, (int) cornerPoint.y, right,
                (int) (cornerPoint.y + diagonal));
        mFolderShadowDrawable.draw(canvas);
        canvas.restore();

    }



    /**
     * 绘制翻着的折叠区域和阴影
     * @param canvas
     */

    public final void drawFoldBackground(Canvas canvas) {
        // Uses the same clip and shadow as drawFoldedPage but draws no bitmap, only the rotated
        // strip, and likewise sets rotateDegrees for drawBackPage.
        foldAreaPath.reset();
        foldAreaPath.moveTo(cornerPoint.x, cornerPoint.y);
        foldAreaPath.lineTo(cornerPointA.x, cornerPointA.y);
        foldAreaPath.lineTo(cornerPointB.x , cornerPointB.y);
        foldAreaPath.lineTo(foldPointBottom.x , foldPointBottom.y);
        foldAreaPath.lineTo(touchX, touchY);
        foldAreaPath.close();

        int left;
        int right;
        GradientDrawable mFolderShadowDrawable;

        rotateDegrees = (float) Math.toDegrees(Math.atan2(bezierStart.x - touchX, bezierControl.y - touchY));

        if (forward) {
            left = (int) (cornerPoint.x);
            right = (int) (cornerPoint.x + shadowWidth / 4);
            mFolderShadowDrawable = foldShadowLeft;
        } else {
            left = (int) (cornerPoint.x - shadowWidth / 4);
            right = (int) (cornerPoint.x);
            mFolderShadowDrawable = foldShadowRight;
        }

        canvas.save();
        try {
            canvas.clipPath(pagePath);
            // 限制绘制范围在折叠区域内
            canvas.clipPath(foldAreaPath, Region.Op.INTERSECT);
        } catch (Exception ignored) {
        }

        canvas.rotate(rotateDegrees, cornerPoint.x, cornerPoint.y);
        mFolderShadowDrawable.setBounds(left, (int) cornerPoint.y, right,
                (int) (cornerPoint.y + diagonal));
        mFolderShadowDrawable.draw(canvas);
        canvas.restore();
    }
    /**
     * 构建翻页区域路径，并对传入路径做一次裁剪
     * @param canvas
     */
    public final void clipPageArea(Canvas canvas, Path path) {
        // Rebuilds pagePath with the same outline as drawPageWithBitmap. The restore before
        // returning undoes the clip against path, so the rebuilt pagePath is what the later calls
        // in onDraw use.
        pagePath.reset();
        pagePath.moveTo(cornerPoint.x, cornerPoint.y);
        pagePath.quadTo(bezierStart.x, bezierStart.y, bezierEnd.x, bezierEnd.y);
        pagePath.lineTo(foldPointTop.x, foldPointTop.y);
        pagePath.lineTo(foldPointCorner.x, foldPointCorner.y);
        pagePath.quadTo(bezierControl.x, bezierControl.y, foldPointBottom.x, foldPointBottom.y);
        pagePath.lineTo(touchX, touchY);
        pagePath.close();

        canvas.save();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);// 区域遮罩
        } else {
            canvas.clipPath(path, Region.Op.XOR); // 区域遮罩
        }
        try {
            canvas.restore();
        } catch (Exception ignored) {
        }
    }

    /**
     * 设置页面参数并重绘
     *
     * @param cornerPoint 页面角落坐标
     * @param bezierStart 贝塞尔曲线起点
     * @param bezierEnd 贝塞尔曲线终点
     * @param foldPointTop 折叠点（上）
     * @param foldPointCorner 折叠点角落
     * @param bezierControl 贝塞尔控制点
     * @param foldPointBottom 折叠点（下）
     * @param touchX 触摸X坐标
     * @param touchY 触摸Y坐标
     * @param cornerPointA 角落点A
     * @param cornerPointB 角落点B
     * @param rotateDegrees 旋转角度
     * @param forward 是否前进方向
     * @param shadowWidth 阴影宽度
     * @param foldShadowLeft 左侧折叠阴影
     * @param foldShadowRight 右侧折叠阴影
     * @param bottomShadowLeft 底部左侧阴影
     * @param bottomShadowRight 底部右侧阴影
     * @param topShadowLeft 顶部左侧阴影
     * @param topShadowRight 顶部右侧阴影
     * @param sideShadowLeft 侧边左侧阴影
     * @param foldShadowRightAlt 右侧折叠阴影替代
     * @param colorFilter 颜色滤镜
     * @param bgColor 背景颜色
     * @param direction 翻页方向
     * @param curPageBitmap 当前页位图
     * @param nextPageBitmap 下一页位图
     * @param pageClipPath 页面裁剪路径
     */
    public void setAnimationParams(
            PointF cornerPoint,
            PointF bezierStart,
            PointF bezierEnd,
            PointF foldPointTop,
            PointF foldPointCorner,
            PointF bezierControl,
            PointF foldPointBottom,
            int touchX,
            int touchY,
            PointF cornerPointA,
            PointF cornerPointB,
            float rotateDegrees,
            boolean forward,
            float shadowWidth,
            GradientDrawable foldShadowLeft,
            GradientDrawable foldShadowRight,
            GradientDrawable bottomShadowLeft,
            GradientDrawable bottomShadowRight,
            GradientDrawable topShadowLeft,
            GradientDrawable topShadowRight,
            GradientDrawable sideShadowLeft,
            GradientDrawable foldShadowRightAlt,
            ColorMatrixColorFilter colorFilter,
            int bgColor, AnimationProvider.Direction direction,
            Bitmap curPageBitmap, Bitmap nextPageBitmap,
            Path pageClipPath
    ) {
        // Point coordinates are copied into this view's own PointF fields. Drawables, filter,
        // bitmaps and path are kept by reference, so later changes the caller makes to them appear
        // on the next draw.
        this.cornerPoint.x = cornerPoint.x;
        this.cornerPoint.y = cornerPoint.y;
        this.bezierStart.x = bezierStart.x;
        this.bezierStart.y = bezierStart.y;
        this.bezierEnd.x = bezierEnd.x;
        this.bezierEnd.y = bezierEnd.y;
        this.foldPointTop.x = foldPointTop.x;
        this.foldPointTop.y = foldPointTop.y;
        this.foldPointCorner.x = foldPointCorner.x;
        this.foldPointCorner.y = foldPointCorner.y;
        this.bezierControl.x = bezierControl.x;
        this.bezierControl.y = bezierControl.y;
        this.foldPointBottom.x = foldPointBottom.x;
        this.foldPointBottom.y = foldPointBottom.y;

        this.touchX = touchX;
        this.touchY = touchY;

        this.cornerPointA.y = cornerPointA.y;
        this.cornerPointA.x = cornerPointA.x;
        this.cornerPointB.y = cornerPointB.y;
        this.cornerPointB.x = cornerPointB.x;

        this.rotateDegrees = rotateDegrees;
        this.forward = forward;
        this.shadowWidth = shadowWidth;
        this.foldShadowLeft = foldShadowLeft;
        this.foldShadowRight = foldShadowRight;
        this.bottomShadowLeft = bottomShadowLeft;
        this.bottomShadowRight = bottomShadowRight;
        this.topShadowLeft = topShadowLeft;
        this.topShadowRight = topShadowRight;
        this.sideShadowLeft = sideShadowLeft;
        this.foldShadowRightAlt = foldShadowRightAlt;
        this.colorFilter = colorFilter;
        this.bgColor = bgColor;
        this.direction = direction;
        this.curPageBitmap = curPageBitmap;
        this.nextPageBitmap = nextPageBitmap;
        this.pageClipPath = pageClipPath;

        // Switches to the turning state; invalidate schedules onDraw to render the new geometry.
        this.animationState = 3;
        invalidate();
    }

    public void setCurrentPageType(int currentPageType){
        this.currentPageType = currentPageType;
    }

    public void setPageBitmaps(Bitmap curPageBitmap, Bitmap nextPageBitmap, Rect srcRect, Rect dstRect, AnimationProvider.Direction direction) {
        // The fold geometry from setAnimationParams is kept but goes unused until that method
        // switches the state back.
        this.curPageBitmap = curPageBitmap;
        this.nextPageBitmap = nextPageBitmap;
        this.srcRect = srcRect;
        this.dstRect = dstRect;
        this.direction = direction;

        this.animationState = 1;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // In either state, nothing is drawn until a direction and both bitmaps have been supplied.
        if (direction == null || nextPageBitmap == null || curPageBitmap == null) return;

        if (animationState == 3) { // 翻页中
            // Next-page turn: type 4 draws the current page outside pageClipPath and only a shadow
            // on the fold, while other types rebuild pagePath and draw the next page in the folded
            // region. Both then draw the fold-edge shadows and the mirrored back of the current
            // page.
            if (direction.equals(AnimationProvider.Direction.next)) {
                // 下一页翻页
                if(currentPageType == 4){
                    if (curPageBitmap != null && !curPageBitmap.isRecycled()) {
                        drawPageWithBitmap(canvas, curPageBitmap, pageClipPath);
                    }
                    drawFoldBackground(canvas);
                }else{
                    clipPageArea(canvas, pageClipPath);
                    if (nextPageBitmap != null && !nextPageBitmap.isRecycled()) {
                        drawFoldedPage(canvas, nextPageBitmap);
                    }
                }
                drawFoldShadows(canvas);
                if (curPageBitmap != null && !curPageBitmap.isRecycled()) {
                    drawBackPage(canvas, curPageBitmap);
                }
            } else {
                // 上一页翻页
                canvas.save();
                // Previous-page turn swaps the bitmaps: type 4 puts the current page in the folded
                // region, other types draw the next page outside pageClipPath, and the back of the
                // curl comes from the next page.
                if(currentPageType == 4){
                    clipPageArea(canvas, pageClipPath);
                    if (curPageBitmap != null && !curPageBitmap.isRecycled()) {
                        drawFoldedPage(canvas, curPageBitmap);
                    }
                }else {
                    if (nextPageBitmap != null && !nextPageBitmap.isRecycled()) {
                        drawPageWithBitmap(canvas, nextPageBitmap, pageClipPath);
                    }
                    drawFoldBackground(canvas);
                }
                drawFoldShadows(canvas);
                if (nextPageBitmap != null && !nextPageBitmap.isRecycled()) {
                    drawBackPage(canvas, nextPageBitmap);
                }
            }
        } else if (animationState == 1) { // 转场图的绘制
            // Draws the current page on next turns and the next page otherwise, scaled from
            // srcRect into dstRect, with the edge shadow along dstRect's right side.
            Bitmap bitmapToDraw = null;
            if (direction.equals(AnimationProvider.Direction.next)) {
                bitmapToDraw = curPageBitmap;
            } else {
                bitmapToDraw = nextPageBitmap;
            }
            if (bitmapToDraw != null && !bitmapToDraw.isRecycled()) {
                canvas.drawBitmap(bitmapToDraw, srcRect, dstRect, null);
            }
            drawEdgeShadow( dstRect.right, canvas);
        }
    }

}
