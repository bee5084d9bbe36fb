/*
 * Shows a square dial with a bubble bitmap offset from its centre in proportion to two angles.
 * setAngle maps roll to the horizontal offset and pitch to the vertical one, pulls the point back
 * onto a limit circle when it falls outside, and requests a redraw. On its first pass onDraw
 * scales the three bitmaps to the view and fixes the radii and centre point that setAngle depends
 * on. It then replays the last angles, so a bubble placed earlier moves onto the real geometry.
 * Within 3 px of the centre a separate centre bitmap replaces the bubble.
 */
package com.dravetix.beidou.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.ly.tool.util.PublicUtil;
import com.ly.tool.util.ScreenUtils;
import com.dravetix.beidou.R;

public class LevelImageView extends View {

    /**
     * Stays 0 until the first onDraw and also marks whether the bitmaps have been scaled. A
     * setAngle call before that computes with zero radii; the first onDraw places that bubble again.
     */
    private float mLimitRadius = 0;
    /**
     * Half the scaled bubble bitmap's width. It is subtracted from mLimitRadius both to place the
     * centred bubble and to size the circle the bubble may move within.
     */
    private float mBubbleRadius;
    //背景图片
    private Bitmap limitCircle;
    private Bitmap bubbleBall;
    private Paint paint = new Paint();
    /**
     * Top-left corner at which a bubble bitmap sits centred. It is the origin for
     * convertCoordinate, outLimit and onCirclePoint, not the geometric middle of the view.
     */
    private PointF centerPnt = new PointF();
    /**
     * Top-left corner for the bubble bitmap. It is null until the first setAngle, and while it is
     * null onDraw draws no bubble.
     */
    private PointF bubblePoint;

    /**
     * 俯仰角
     */
    private double pitchAngle = -90;

    /**
     * 横滚角
     */
    private double rollAngle = -90;

    /**
     * Margin in pixels around the background image; onDraw also shrinks the bitmaps by twice this
     * value.
     */
    private final int space = ScreenUtils.dp2px(getContext(), 40);
    private Bitmap centerIcon;

    public LevelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LevelImageView(Context context) {
        this(context, null);
    }

    public LevelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        limitCircle = BitmapFactory.decodeResource(context.getResources(), R.drawable.level_background_icon);
        bubbleBall = BitmapFactory.decodeResource(context.getResources(), R.drawable.level_bubble_icon);
        centerIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.level_center_icon);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows width, so the view is always square; with an UNSPECIFIED width it is 250
        // by 250.
        int width = measure(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    protected int measure(int measureSpec) {

        int result;

        int mode = MeasureSpec.getMode(measureSpec);

        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.UNSPECIFIED) {

            result = 250;

        } else {

            result = size;

        }

        return result;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mLimitRadius == 0) {
            int mWidth = getMeasuredWidth();
            int mHeight = getMeasuredHeight();
            int w = Math.min(mWidth, mHeight);

            // This local shadows the field and holds the bitmap side; the drawBitmap call below
            // still uses the field margin. Example: w = 600 and a 100 px margin give 400 px
            // bitmaps, mLimitRadius = 300 and, if the bubble comes back 400 px wide, mBubbleRadius
            // = 200 and centerPnt = (100, 100).
            int space = w - this.space * 2;

            limitCircle = PublicUtil.changeBitmapSize(limitCircle, space, space);
            bubbleBall = PublicUtil.changeBitmapSize(bubbleBall, space, space);
            centerIcon = PublicUtil.changeBitmapSize(centerIcon, space, space);

            mLimitRadius = w / 2;
            mBubbleRadius = bubbleBall.getWidth() / 2;
            centerPnt.set(mLimitRadius - mBubbleRadius, mLimitRadius - mBubbleRadius);
            // Recomputes a bubble set before this setup, which had been placed with zero radii.
            if (bubblePoint != null) {
                setAngle(rollAngle, pitchAngle);
            }

        }

        canvas.drawBitmap(limitCircle, space, space, paint);

        drawBubble(canvas);
    }

    private boolean isCenter(PointF point) {
        if (point == null) {
            return false;
        }
        // Within 3 px on both axes counts as centred, and drawBubble then shows centerIcon instead
        // of the bubble.
        return Math.abs(point.x - centerPnt.x) < 3 && Math.abs(point.y - centerPnt.y) < 3;
    }

    private void drawBubble(Canvas canvas) {
        if (bubblePoint != null) {
            canvas.save();
            canvas.translate(bubblePoint.x, bubblePoint.y);
            if (isCenter(bubblePoint)) {
                canvas.drawBitmap(centerIcon, 0, 0, paint);
            } else {
                canvas.drawBitmap(bubbleBall, 0, 0, paint);
            }
            canvas.restore();
        }
    }

    /**
     * Scales each angle by radius / toRadians(90), about radius / 1.5708, and offsets the result
     * from centerPnt. With radius 300 and angleX 0.5, x ≈ 95.5; an angle of 0 yields centerPnt
     * itself.
     */
    private PointF convertCoordinate(double angleX, double angleY, double radius) {
        // 计算球心和点的向量
        double x = angleX * (radius / Math.toRadians(90));
        double y = angleY * (radius / Math.toRadians(90));

        // 计算新的坐标系下的坐标
        double x1 = centerPnt.x + x;
        double y1 = centerPnt.y + y;

        return new PointF((float) x1, (float) y1);
    }


    /**
     * 设置俯仰角和横滚角
     */
    public void setAngle(double rollAngle, double pitchAngle) {
        this.pitchAngle = pitchAngle;
        this.rollAngle = rollAngle;
        // The bubble may move at most this far from centerPnt, which is 100 px in the 600 px
        // example, while the mapping scales by the larger mLimitRadius.
        float bubbleRadius = mLimitRadius - mBubbleRadius;
        bubblePoint = convertCoordinate(rollAngle, pitchAngle, mLimitRadius);
        if (outLimit(bubblePoint, bubbleRadius)) {
            // onCirclePoint moves bubblePoint in place, so its return value is not needed.
            onCirclePoint(bubblePoint, bubbleRadius);
        }
        invalidate();
    }

    /**
     * 是否超出气泡移动的限制圆
     */
    private boolean outLimit(PointF pointF, float radius) {
        // Compares squared distances, so a point exactly on the circle counts as inside and is
        // left as it is.
        return ((pointF.x - centerPnt.x) * (pointF.x - centerPnt.x) +
                (centerPnt.y - pointF.y) * (centerPnt.y - pointF.y)
                - radius * radius) > 0;
    }

    /**
     * 使点在限制圆上
     */
    private PointF onCirclePoint(PointF pointF, double radius) {
        // Normalising to [0, 2π) leaves cos and sin unchanged, so the point keeps its direction
        // and lands exactly radius away. For example, offset (200, 0) with radius 100 becomes
        // (100, 0).
        double angleRad = Math.atan2(pointF.y - centerPnt.y, pointF.x - centerPnt.x);
        if (angleRad < 0) {
            angleRad += 2 * Math.PI;
        }

        float x = (float) (centerPnt.x + radius * Math.cos(angleRad));
        float y = (float) (centerPnt.y + radius * Math.sin(angleRad));
        pointF.set(x, y);
        return pointF;
    }

}
