/*
 * Draws a rotating compass dial with a fixed pointer, plus a level bubble moved by roll and pitch.
 * setmDegree turns the background unless the view is locked. setAngle turns roll and pitch into a
 * bubble offset, clamps it to a small circle and repaints. Bubble geometry is computed on the
 * first onDraw, so setAngle gives meaningful offsets only after that draw; draw order is
 * background, bubble, pointer, leaving the pointer on top.
 */
package com.dravetix.beidou.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ly.tool.util.PublicUtil;
import com.dravetix.beidou.R;

/*
 * 方位角View 先按角度旋转背景，后画固定指针
 * 俯仰角、横滚角
 */
public class CompassView1 extends View {
    private Paint mIconPaint;
    private Bitmap backgroundBitmap, bubbleBitmap, pointerBitmap;
    /*指针缩放比例*/
    private double pointerRatio = 0.14;

    /*坐标度数运动*/
    private float mDegree = 0;
    private boolean isBackgroundBitmapChangeSize, isPointerBitmapChangeSize;

    private boolean isLock = false;

    /*气泡移动*/
    private PointF bubblePoint;
    /**
     * Zero means the bubble geometry is not yet set; onDraw uses it as the flag to compute that
     * geometry once.
     */
    private float mLimitRadius = 0; // 限制半径
    private float mBubbleRadius; // 气泡半径
    private float mStartPosition = 0; // 气泡绘制开始位置
    /**
     * Offset at which the bubble sits centred: start position plus this offset plus the bubble
     * radius equals half the width.
     */
    private PointF centerPnt = new PointF(); // 圆心坐标
    private double pitchAngle = -90;// 俯仰角
    private double rollAngle = -90;// 翻滚角

    public CompassView1(Context context) {
        super(context);
        initView();
    }

    public CompassView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompassView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public float getmDegree() {
        return mDegree;
    }

    public void setmDegree(float degree) {
        // Same lock rule as the plain dial: ignored headings are not stored.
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
            result = 250;
        } else {
            result = specSize;
        }
        return result;
    }

    protected void initView() {
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_background1);
        bubbleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_bubble);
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
        canvas.rotate(-mDegree, iRadius, iCenterY);
        if (!isBackgroundBitmapChangeSize) {
            backgroundBitmap = PublicUtil.changeBitmapSize(backgroundBitmap, iAllWidth, iAllWidth);
            isBackgroundBitmapChangeSize = true;
        }
        canvas.drawBitmap(backgroundBitmap, 0, 0, mIconPaint);
        canvas.restore();
        canvas.save();
        // For width 1000: bubble 165 pixels, movement area 245, limit radius 122 after integer
        // halving, bubble radius 82.5, start 378 and centre point 39.5. The bubble's top-left
        // lands at 417.5 and its centre at 500, the middle of the view.
        if(mLimitRadius == 0){
            // 倾角气泡
            int bubbleWidth = (int)(iAllWidth * 0.165);
            bubbleBitmap = PublicUtil.changeBitmapSize(bubbleBitmap, bubbleWidth, bubbleWidth);
            // 气泡移动区域半径
            int disWidth = (int) (iAllWidth * 0.245);
            mLimitRadius = disWidth / 2;
            // 气泡半径
            mBubbleRadius = bubbleBitmap.getWidth() / 2f;
            // 绘制起点坐标
            mStartPosition = iAllWidth / 2f - mLimitRadius;
            //设置原始坐标位置
            centerPnt.set(mLimitRadius - mBubbleRadius, mLimitRadius - mBubbleRadius);
        }
        // Drawn after the restore, so the bubble does not turn with the dial.
        drawBubble(canvas);
        if(!isPointerBitmapChangeSize){
            double pointerWhRatio = pointerBitmap.getWidth() * 1.0 / pointerBitmap.getHeight();
            int pointerHeight = (int) (iAllWidth * pointerRatio);
            pointerBitmap = PublicUtil.changeBitmapSize(pointerBitmap, (int)(pointerHeight * pointerWhRatio), pointerHeight);
            isPointerBitmapChangeSize = true;
        }
        //北
        /*固定点*/
        canvas.drawBitmap(pointerBitmap,iRadius-(pointerBitmap.getWidth()/2f),(iAllWidth * 0.189f),mIconPaint);
    }

    /**
     * 气泡移动显示角度
     * @param roll 翻滚角
     * @param pitch 俯仰角
     */
    public void setAngle(double roll, double pitch){
        this.pitchAngle = pitch;
        this.rollAngle = roll;
        // The bubble offset may move this far from centerPnt, 39.5 pixels for width 1000; the
        // conversion below scales by the full mLimitRadius instead. Before the first draw all
        // geometry is zero, so the point is (0, 0) and is not clamped.
        float limit = mLimitRadius- mBubbleRadius;

        // 当前获取的气泡移动坐标
        bubblePoint = convertCoordinate(roll,pitch,mLimitRadius);
        // 新的移动坐标是否超出限制半径
        if(outLimit(bubblePoint, limit)){
            // 超出限制半径，用限制坐标代替新的移动坐标
            bubblePoint = onCirclePoint(bubblePoint,limit);
        }
        invalidate();
    }

    /**
     * 气泡是否在中心位置
     */
    private boolean isCenter(PointF po){
        if(po == null){
            return false;
        }
        return (Math.abs(po.x - centerPnt.x) < 3 && Math.abs(po.y - centerPnt.y) < 3);
    }

    /**
     * 绘制气泡
     * @param canvas 画布
     */
    private void drawBubble(Canvas canvas){
        // bubblePoint stays null until the first setAngle, so no bubble is drawn before then.
        if (bubblePoint != null) {
            canvas.save();
            // 绘制移动球
            // 将画布坐标系移到绘制起点，开始绘制球
            canvas.translate(bubblePoint.x,bubblePoint.y);
            // After the translate, the bitmap's top-left lands at mStartPosition plus bubblePoint
            // on each axis.
            canvas.drawBitmap(bubbleBitmap,mStartPosition,mStartPosition,null);
            canvas.restore();
        }
    }

    /**
     * 角度转换坐标
     * @param roll 翻滚角
     * @param pitch 俯仰角
     * @param limit 最大半径
     */
    private  PointF convertCoordinate(double roll, double pitch, double limit){
        // 每弧度对应的移动距离（90度对应最大半径）
        double rate = limit / Math.toRadians(90);
        // 将圆圈看成坐标，得到左、上的坐标值
        double left = -(roll * rate);
        // Inputs are treated as radians, with pi/2 mapped to the given limit. For width 1000 the
        // rate is about 77.7 pixels per radian, so roll 0.5 moves the bubble about 38.8 pixels
        // right, just inside the 39.5 clamp.
        double top = -(pitch * rate);

        // Subtracting the negated offsets moves the bubble right for positive roll and down for
        // positive pitch.
        double x = centerPnt.x - left;
        double y = centerPnt.y - top;
        return new PointF((float)x,(float)y);
    }

    /**
     * 判断是否在圆圈外
     * @param p 坐标
     * @param radius 半径
     * @return 在圆圈外返回true，反之false
     */
    private boolean outLimit(PointF p,float radius){
        // Compares squared distance with the squared radius, avoiding a square root; a point
        // exactly on the circle counts as inside.
        boolean outCircle = ((p.x - centerPnt.x) * (p.x - centerPnt.x)
                + (centerPnt.y - p.y) * (centerPnt.y - p.y) - radius * radius) > 0;
        return outCircle;
    }

    /**
     * 如果超出了大圆轨迹,计算小圆新的center
     * @param p 气泡坐标，会被改写
     * @param radius 限制半径
     * @return 限制圆上的坐标
     */
    private PointF onCirclePoint(PointF p,double radius){
        // Keeps the direction from the centre and sets the distance to the radius: roll 1.0 and
        // pitch 0 at width 1000 give about 77.7 pixels, pulled back to 39.5 along the same line.
        double angle = Math.atan2(p.y - centerPnt.y, p.x - centerPnt.x);
        if (angle < 0) {
            // Shifting the angle into 0 to 2 pi leaves its sine and cosine unchanged.
            angle = 2 * Math.PI + angle;
        }
        double pointx = centerPnt.x + radius * Math.cos(angle);
        double pointy = centerPnt.y + radius * Math.sin(angle);
        // The passed point is changed in place and also returned.
        p.set((float)pointx,(float)pointy);
        return p;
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
