/*
 * Shows a compass dial. The background image is rotated by the negative heading about the view
 * centre, then a fixed pointer is drawn on top without rotation. Headings come through setmDegree,
 * which repaints. setLock freezes the dial by making setmDegree ignore new values, and both
 * bitmaps are resized only once, on the first draw.
 */
package com.dravetix.beidou.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ly.tool.util.PublicUtil;
import com.dravetix.beidou.R;

/*
 * 方位角View 先按角度旋转背景，后画固定指针
 */
public class CompassView extends View {
    private Paint mIconPaint;
    private Bitmap backgroundBitmap, pointerBitmap;
    /*指针缩放比例*/
    private double pointerRatio = 0.14;

    /*坐标度数运动*/
    private float mDegree = 0;
    private boolean isBackgroundBitmapChangeSize, isPointerBitmapChangeSize;

    /**
     * While true, setmDegree drops headings, so the dial keeps its last angle.
     */
    private boolean isLock = false;

    public CompassView(Context context) {
        super(context);
        initView();
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public float getmDegree() {
        return mDegree;
    }

    public void setmDegree(float degree) {
        // A dropped heading is not stored, so unlocking does not bring it back; the dial moves
        // again only on the next setmDegree.
        if(isLock){
            return;
        }
        this.mDegree = degree;
        invalidate();
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置高宽相同
        int width = measure(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    protected int measure(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.UNSPECIFIED) {
            // With no size constraint the view uses 250 pixels; otherwise it takes the full spec
            // size, at-most specs included.
            result = 250;
        } else {
            result = specSize;
        }
        return result;
    }

    protected void initView() {
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_background);
        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_pointer);

        mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int iRadius = getMeasuredWidth() / 2;
        int iCenterY = getMeasuredHeight() / 2;
        int iAllWidth = Math.min(getMeasuredWidth(), getMeasuredHeight());

        canvas.save();
        // Turns the dial counterclockwise by the heading; the restore that follows keeps the
        // pointer out of this rotation.
        canvas.rotate(-mDegree, iRadius, iCenterY);
        if (!isBackgroundBitmapChangeSize) {
            backgroundBitmap = PublicUtil.changeBitmapSize(backgroundBitmap, iAllWidth, iAllWidth);
            isBackgroundBitmapChangeSize = true;
        }
        canvas.drawBitmap(backgroundBitmap, 0, 0, mIconPaint);
        canvas.restore();
        // The pointer is drawn on the unrotated canvas, centred horizontally with its top at 0.189
        // of the width: x 486 and y 189 for width 1000 and a 28-pixel-wide pointer.
        canvas.save();
        if(!isPointerBitmapChangeSize){
            // Pointer height is 0.14 of the width and its width keeps the source aspect ratio:
            // width 1000 and a 40 by 200 source give 28 by 140.
            double pointerWhRatio = pointerBitmap.getWidth() * 1.0 / pointerBitmap.getHeight();
            int pointerHeight = (int) (iAllWidth * pointerRatio);
            pointerBitmap = PublicUtil.changeBitmapSize(pointerBitmap, (int)(pointerHeight * pointerWhRatio), pointerHeight);
            isPointerBitmapChangeSize = true;
        }
        //北
        /*固定点*/
        canvas.drawBitmap(pointerBitmap,iRadius-(pointerBitmap.getWidth()/2f),(iAllWidth * 0.189f),mIconPaint);
    }

    private float getTextWidth(Paint paint, String str) {
        return paint.measureText(str, 0, str.length());
    }

    private float getTextHeight(Paint paint, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }
}
