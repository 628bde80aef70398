/*
 * Draws a closed four-point outline, optionally filled with a mask, over a view-sized area.
 * setCropPoints converts bitmap coordinates into that area with a center-crop style scale and
 * clamps them. It then either shows the new points at once or animates from the currently drawn
 * shape through a ValueAnimator using PointsEvaluator. draw rebuilds the path from renderPoints on
 * each frame. The style setters invalidate so that changes appear on the next draw.
 */
package renvivo.edge.documentlib.view;

import renvivo.edge.documentlib.utils.CropUtils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class ScanMaskDrawable extends Drawable {

    private final Path mPointLinePath = new Path();
    private final Context mContext;
    private final Paint mLinePaint;
    /**
     * Target shape from the last setCropPoints call, whereas renderPoints is what draw actually
     * uses; the two differ while an animation is running.
     */
    private List<Point> mCropPoints;

    private List<Point> renderPoints;//用于实际渲染的点
    private final Paint mMaskPaint;//遮罩画笔

    private boolean mShowMask;
    /**
     * Kept so that a later setCropPoints or onDestroy can cancel the running shape animation.
     */
    ValueAnimator valueAnimator;

    public ScanMaskDrawable(Context ctx) {
        mContext = ctx;
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(0xFFF9D543);
        mLinePaint.setStrokeWidth(CropUtils.dp2px(2));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);

        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMaskPaint.setColor(0x33000000);
        mMaskPaint.setStyle(Paint.Style.FILL);
    }

    public void setLineColor(int color) {
        mLinePaint.setColor(color);
        invalidateSelf();
    }

    public void setLineWidth(int width) {
        mLinePaint.setStrokeWidth(CropUtils.dp2px(width));
        invalidateSelf();
    }

    public void setMaskColor(int color) {
        mMaskPaint.setColor(color);
        invalidateSelf();
    }

    public void showMask(boolean isShow) {
        mShowMask = isShow;
        invalidateSelf();
    }

    /**
     * A line color of 0 has zero alpha, so the outline disappears until setLineColor is called
     * again.
     */
    public void hide() {
        mShowMask = false;
        mLinePaint.setColor(0);
        invalidateSelf();
    }

    public void onDestroy() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    /**
     * @param cropPoints 图片中的裁切点位，需要转换为控件中的点位
     * @param bmpWidth   图片的实际宽
     * @param bmpHeight  图片实际高
     * @param isAnim     是否需要动画切换
     */
    public void setCropPoints(List<Point> cropPoints, int bmpWidth, int bmpHeight, boolean isAnim) {
        // Converted coordinates are written back into the given Point objects, so the caller's
        // list holds view coordinates afterwards.
        if (cropPoints != null&& !cropPoints.isEmpty()) {
            //获取当前控件的大小
            int width = getMinimumWidth();
            // getMinimumWidth/Height fall back to getIntrinsicWidth/Height, which here return the
            // bounds size, so bounds must be set first; with empty bounds every point clamps to 0.
            int height = getMinimumHeight();

            //计算scan
            float scanX = 1.0f * width / bmpWidth;
            float scanY = 1.0f * height / bmpHeight;
            // The larger scale fills the view and the overflow is split evenly on both sides, e.g.
            // view 1080x1920, bitmap 1000x1000: sx 1.92, diffWidth (1920-1080)/2 = 420, so bitmap
            // point (500,500) maps to (540,960).
            float sx = Math.max(scanX, scanY);
            long diffWidth = scanY > scanX ? (long) ((1.0f * bmpWidth * sx - width) / 2) : 0;
            long diffHeight = scanY < scanX ? (long) ((1.0f * bmpHeight * sx - height) / 2) : 0;
            Log.i("dddd", "setCropPoints: width:" + width + ", height:" + height + ", bmpWidth:" + bmpWidth + ", bmpHeight:" + bmpHeight);
            Log.i("dddd", "setCropPoints: cropPoints:" + cropPoints);
            Log.i("dddd", "setCropPoints: scan:" + sx + ", scanX:" + scanX + ", scanY:" + scanY + ", diffWidth:" + diffWidth + ", diffHeight:" + diffHeight);
            for (Point point : cropPoints) {
                point.x = (int) (sx * point.x - diffWidth);
                point.y = (int) (sx * point.y - diffHeight);

                //超出边界的点用边界的点代替
                point.x = Math.max(0, point.x);
                point.x = Math.min(width, point.x);

                point.y = Math.max(0, point.y);
                point.y = Math.min(height, point.y);
            }
            Log.i("dddd", "cover result: cropPoints:" + cropPoints);
        }
        // Without animation, the new list becomes both the target and the rendered shape
        // immediately.
        if (!isAnim) {
            renderPoints = cropPoints;
            mCropPoints = cropPoints;
            invalidateSelf();
            return;
        }

        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // With no previous shape or no new points there is nothing to animate, so the new points
        // are shown directly.
        if (renderPoints == null || cropPoints == null) {
            renderPoints = cropPoints;
            invalidateSelf();
        } else {
            // The current shape is snapshotted into new Points so the start values stay fixed
            // while renderPoints is reassigned on each frame.
            List<Point> from = new ArrayList<>();
            for (Point renderPoint : renderPoints) {
                from.add(new Point(renderPoint.x, renderPoint.y));
            }
            PointsEvaluator evaluator = new PointsEvaluator();
            //创建一个属性动画
            valueAnimator = ValueAnimator.ofObject(evaluator, from, cropPoints);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setDuration(150);
            //为属性动画添加监听，即更新时的回调
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    renderPoints = (List<Point>) animation.getAnimatedValue();
                    invalidateSelf();
                }
            });
            //启动动画
            valueAnimator.start();
        }
        // The target is recorded right away, even though renderPoints keeps changing until the
        // animation ends.
        mCropPoints = cropPoints;
    }

    /**
     * True only for exactly four non-null points, which is the only shape resetPointPath will
     * build.
     */
    private boolean checkPoints(List<Point> points) {
        return points != null && points.size() == 4 && points.get(0) != null && points.get(1) != null && points.get(2) != null && points.get(3) != null;
    }

    /**
     * Joins points 0 to 3 in list order and closes the path, so the points must go around the
     * quadrilateral in order. Returns null when the check fails, which draw treats as nothing to
     * draw.
     */
    private Path resetPointPath() {
        if (!checkPoints(renderPoints)) {
            return null;
        }
        mPointLinePath.reset();
        Point point1 = renderPoints.get(0);
        Point point2 = renderPoints.get(1);
        Point point3 = renderPoints.get(2);
        Point point4 = renderPoints.get(3);
        mPointLinePath.moveTo(point1.x, point1.y);
        mPointLinePath.lineTo(point2.x, point2.y);
        mPointLinePath.lineTo(point3.x, point3.y);
        mPointLinePath.lineTo(point4.x, point4.y);
        mPointLinePath.close();
        ValueAnimator linePaintAnim = ValueAnimator.ofObject(new ArgbEvaluator(), 1, 2);
        linePaintAnim.start();

        return mPointLinePath;
    }


    /**
     * Reports the current bounds size, which setCropPoints uses as its view size.
     */
    @Override
    public int getIntrinsicHeight() {
        return getBounds().bottom - getBounds().top;
    }

    @Override
    public int getIntrinsicWidth() {
        return getBounds().right - getBounds().left;
    }


    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        Path pointPath = resetPointPath();
        if (pointPath != null) {
            // The mask is filled first so that the outline stroke is drawn on top of it.
            if (mShowMask) {
                canvas.drawPath(pointPath, mMaskPaint);
            }
            canvas.drawPath(pointPath, mLinePaint);
        }
        canvas.restoreToCount(saveCount);
    }


    /**
     * Alpha and the color filter apply only to the line paint; the mask keeps its own color.
     */
    @Override
    public void setAlpha(int alpha) {
        mLinePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mLinePaint.setColorFilter(colorFilter);
    }

    /**
     * Both paints may be partly transparent, so the drawable reports itself as translucent.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
