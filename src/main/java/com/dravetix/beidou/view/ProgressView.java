/*
 * Draws a horizontal gauge for two values on a fixed 0 to 48 scale: a dark rounded track with a
 * frame, a full-width gradient bar, nine ticks with every second one labelled, and two marker
 * bitmaps that carry their values as text. setData rounds both values, stores them as targets and
 * starts a 300 ms animation for each, beginning at the previously animated value. onDraw places
 * each marker by its animated value but labels it with the target. The frame path and the gradient
 * are built on the first draw from the width measured then. Markers sit at the top edge over the
 * track, and the use marker is drawn last so it covers the visible one.
 */
package com.dravetix.beidou.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ly.tool.util.PublicUtil;
import com.ly.tool.util.ScreenUtils;
import com.dravetix.beidou.R;

public class ProgressView extends View {

    private Paint mTotalProgressPaint;//总进度画笔
    private Paint mTotalProgressFramePaint;//总进度条边框画笔
    private Paint mProgressPaint;//进度画笔
    private Paint mScalePaint;//刻度画笔
    private Paint mScaleTextPaint;//刻度文字画笔
    private Paint mProgressTextPaint;//进度文字画笔

    private int topSpace = ScreenUtils.dp2px(getContext(), 1);//进度条顶部空间
    private int totalProgressHeight = ScreenUtils.dp2px(getContext(), 20);//总进度高度
    private int progressHeight = ScreenUtils.dp2px(getContext(), 16);//进度高度
    /**
     * Horizontal inset in pixels of the markers from the view edges. It is also part of the tick
     * start offset, so ticks and marker centres share one origin.
     */
    private float progressSpace = 7;//进度到总进度两侧之间的间隙

    /**
     * Length in pixels of the labelled ticks; unlabelled ticks are 22 px long.
     */
    private int scaleLongHeight = 30;//刻度线高度

    /**
     * Target values after rounding. They decide whether a marker is drawn and what it reads.
     */
    private float useProgress = 0;
    private float visibleProgress = 0;
    /**
     * Value at the right end of the scale, matching the last tick label "48".
     */
    private float overallProgress = 48;//卫星总数
    private LinearGradient linearGradient;

    /**
     * Current animated positions. Each new animation starts from these, so an interrupted move
     * continues without a jump.
     */
    private float useAnimatorData = 0;
    private float visibleAnimatorData = 0;
    private ValueAnimator animatorUse;
    private ValueAnimator animatorVisible;

    private Path totalProgressFramePath;
    private PathEffect pathEffect;

    private Bitmap useBitmap;
    private Bitmap visibleBitmap;

    public ProgressView(Context context) {
        super(context);
        initVariable();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVariable();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stacks the track, the tick area (9 px gap, long tick, 9 px more), the bounds height of
        // the sample "0.0" and topSpace. Width is taken from the spec whatever its mode.
        int needHeight = (int) (totalProgressHeight + scaleLongHeight + 18 + getTextHeight(mScaleTextPaint, "0.0") + topSpace);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), needHeight);
    }

    private void initVariable() {
        mTotalProgressPaint = new Paint();
        mTotalProgressPaint.setColor(Color.parseColor("#2B2D33"));
        mTotalProgressPaint.setStyle(Paint.Style.FILL);
        mTotalProgressPaint.setAntiAlias(true);
        // ROUND caps matter because the track and the bar are drawn as thick lines, and the caps
        // give them rounded ends that reach the view edges.
        mTotalProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mTotalProgressPaint.setStrokeWidth(totalProgressHeight);

        mTotalProgressFramePaint = new Paint();
        mTotalProgressFramePaint.setColor(Color.parseColor("#757679"));
        mTotalProgressFramePaint.setStyle(Paint.Style.STROKE);
        mTotalProgressFramePaint.setAntiAlias(true);
        mTotalProgressFramePaint.setStrokeCap(Paint.Cap.ROUND);
        mTotalProgressFramePaint.setStrokeWidth(3f);
        totalProgressFramePath = new Path();
        // Corner radius of 35 for the frame rectangle, attached once onDraw builds the path.
        pathEffect = new CornerPathEffect(35f);

        mProgressPaint = new Paint();
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(progressHeight);
        mProgressPaint.setShader(new Shader());

        mScalePaint = new Paint();
        mScalePaint.setAntiAlias(true);
        mScalePaint.setColor(Color.parseColor("#D9D9D9"));
        mScalePaint.setStrokeWidth(3);

        mScaleTextPaint = new Paint();
        mScaleTextPaint.setAntiAlias(true);
        mScaleTextPaint.setColor(Color.parseColor("#D9D9D9"));
        mScaleTextPaint.setTextSize(33);

        mProgressTextPaint = new Paint();
        mProgressTextPaint.setAntiAlias(true);
        mProgressTextPaint.setColor(Color.parseColor("#FFFFFF"));
        mProgressTextPaint.setTextSize(33);

        int iconWidth = ScreenUtils.dp2px(getContext(), 28);
        int iconHeight = ScreenUtils.dp2px(getContext(), 21);
        // Both markers get the same size, which lets getProgressLeft use useBitmap's width for
        // either one.
        useBitmap = getBitmap(R.drawable.use_marker_icon, iconWidth, iconHeight);
        visibleBitmap = getBitmap(R.drawable.visible_marker_icon, iconWidth, iconHeight);
    }

    private Bitmap getBitmap(int icon, int width, int height) {
        return PublicUtil.changeBitmapSize(BitmapFactory.decodeResource(getResources(), icon), width, height);
    }

    public void setData(float useProgress, float visibleProgress) {
        // Rounded before storing, so the getters and the marker labels give the rounded values.
        this.useProgress = PublicUtil.round(useProgress, 1);
        this.visibleProgress = PublicUtil.round(visibleProgress, 1);

        if (animatorUse != null) {
            // Cancelling first stops an older animation from writing useAnimatorData after this
            // one starts.
            animatorUse.cancel();
        }
        animatorUse = ValueAnimator.ofFloat(useAnimatorData, useProgress);
        animatorUse.setDuration(300);
        animatorUse.addUpdateListener(valueAnimator -> {
            useAnimatorData = (float) valueAnimator.getAnimatedValue();
            // Only this listener invalidates. The visible marker's animation has the same 300 ms
            // length and is redrawn by these calls.
            ProgressView.this.invalidate();
        });
        animatorUse.start();

        if (animatorVisible != null) {
            animatorVisible.cancel();
        }
        animatorVisible = ValueAnimator.ofFloat(visibleAnimatorData, visibleProgress);
        animatorVisible.setDuration(300);
        animatorVisible.addUpdateListener(valueAnimator -> {
            visibleAnimatorData = (float) valueAnimator.getAnimatedValue();
        });
        animatorVisible.start();
    }

    public float getUseProgress() {
        return useProgress;
    }

    public float getVisibleProgress() {
        return visibleProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制总进度
        canvas.drawLine(totalProgressHeight / 2f, topSpace + totalProgressHeight / 2f, getMeasuredWidth() - totalProgressHeight / 2f, totalProgressHeight / 2f + topSpace, mTotalProgressPaint);

        //总进度边框
        if(mTotalProgressFramePaint.getPathEffect() == null){
            // A null path effect marks that the path is not built yet, so this runs once and a
            // later width change does not rebuild it. The rectangle is inset by half the 3 px
            // stroke so the whole stroke stays inside the view.
            float half = mTotalProgressFramePaint.getStrokeWidth() / 2;
            RectF rect = new RectF(half, half + topSpace, getMeasuredWidth() - half, totalProgressHeight + half + topSpace);
            totalProgressFramePath.addRect(rect, Path.Direction.CW);
            mTotalProgressFramePaint.setPathEffect(pathEffect);
        }
        canvas.drawPath(totalProgressFramePath, mTotalProgressFramePaint);

        //绘制进度条渐变效果
        if (linearGradient == null) {
            // Created once from the first measured width; CLAMP extends the end colours beyond the
            // gradient span.
            linearGradient = new LinearGradient(totalProgressHeight + 1.5f, totalProgressHeight / 2f + topSpace, getMeasuredWidth() - totalProgressHeight - 1.5f, totalProgressHeight / 2f + topSpace, new int[]{
                    Color.parseColor("#580519"),
                    Color.parseColor("#5112D8"),
                    Color.parseColor("#1DF24C")},
                    null, Shader.TileMode.CLAMP);
            mProgressPaint.setShader(linearGradient);
        }

        //绘制进度条
        canvas.drawLine(totalProgressHeight / 2f + 1.5f, totalProgressHeight / 2f + 1f + topSpace, getMeasuredWidth() - totalProgressHeight / 2f - 1.5f, totalProgressHeight / 2f + 1f + topSpace, mProgressPaint);

        //绘制刻度
        int scaleNumber = 9;
        // Tick 0 starts at the x of getProgressLeft's marker centre for value 0, so each gap step
        // is 6 units of 48. With width 1000 and a 70 px marker, startX = 42 and gap = 916 / 8 =
        // 114 after integer division. The last tick therefore lands at 954, slightly left of where
        // value 48 maps (958).
        int startX = (int) (useBitmap.getWidth() / 2 + progressSpace);
        int gap = (getMeasuredWidth() - startX * 2) / (scaleNumber - 1);
        // Ticks start 9 px below the track. Labels sit 9 px below the long ticks, with the
        // baseline pushed down by the text's bounds height.
        int scaleTop = totalProgressHeight + 9 + topSpace;
        int scaleBottom = totalProgressHeight + 18 + scaleLongHeight + topSpace;
        for (int i = 0; i < scaleNumber; i++) {
            int currentX = startX + gap * i;
            // Even ticks are long and labelled 0, 12, 24, 36 and 48; odd ticks are short and
            // unlabelled.
            if (i % 2 == 0) {
                canvas.drawLine(currentX, scaleTop, currentX, scaleTop + scaleLongHeight, mScalePaint);
                String scale1 = getScaleText(i);
                float textWidth = getTextWidth(mScaleTextPaint, scale1);
                float textX = currentX - textWidth / 2;
                canvas.drawText(scale1, textX, scaleBottom + getTextHeight(mScaleTextPaint, scale1), mScaleTextPaint);
            } else {
                canvas.drawLine(currentX, scaleTop, currentX, scaleTop + 22, mScalePaint);
            }
        }

        //绘制可视
        if (visibleProgress > 0) {
            // Position follows the animated value, while the condition above and the label use the
            // target, so the final number shows during the move.
            float left = getProgressLeft(visibleAnimatorData, visibleBitmap);
            canvas.drawBitmap(visibleBitmap, left, 0, null);
            String valueString = String.valueOf(visibleProgress);
            float textX = left + (visibleBitmap.getWidth() - getTextWidth(mProgressTextPaint, valueString)) / 2;
            // Centres the text's bounds height in the marker and puts the baseline at the bottom
            // of that band.
            float textY = (visibleBitmap.getHeight() - getTextHeight(mProgressTextPaint, valueString)) / 2 + getTextHeight(mProgressTextPaint, valueString);
            canvas.drawText(valueString, textX, textY, mProgressTextPaint);
        }

        //绘制使用
        if (useProgress > 0) {
            // Drawn after the visible marker, so it lies on top where the two overlap.
            float left = getProgressLeft(useAnimatorData, useBitmap);
            canvas.drawBitmap(useBitmap, left, 0, null);
            String valueString = String.valueOf(useProgress);
            float textX = left + (useBitmap.getWidth() - getTextWidth(mProgressTextPaint, valueString)) / 2;
            float textY = (useBitmap.getHeight() - getTextHeight(mProgressTextPaint, valueString)) / 2 + getTextHeight(mProgressTextPaint, valueString);
            canvas.drawText(valueString, textX, textY, mProgressTextPaint);
        }
    }

    /**
     * Maps the value to a marker centre, shifts left by half the icon width, then clamps. With
     * width 1000, 70 px icons and a 7 px inset, the track is 916 px from 42. Value 24 gives centre
     * 500 and left 465; value 0 gives left 7, and value 48 gives 923, which is maxLeft. Values
     * outside 0 to 48 are pinned to those edges.
     */
    private float getProgressLeft(float dataValue, Bitmap iconBitmap) {
        float minLeft = progressSpace;
        float maxLeft = getMeasuredWidth() - iconBitmap.getWidth() - progressSpace;
        float iconMiddlePoint = useBitmap.getWidth() / 2f + progressSpace;//原点所在位置
        float progressViewWidth = getMeasuredWidth() - iconMiddlePoint * 2;//除掉两侧原点之后总进度的长度
        float signalPercent = dataValue / overallProgress;//数据在总的数据中的占比
        float leftRightPointPosition = iconMiddlePoint + progressViewWidth * signalPercent;//原点所在位置
        float leftPointPosition = leftRightPointPosition - useBitmap.getWidth() / 2f;//图标左侧所在位置
        float left = Math.max(leftPointPosition, minLeft);
        return Math.min(left, maxLeft);
    }

    private float getTextWidth(Paint paint, String str) {
        return paint.measureText(str, 0, str.length());
    }


    /**
     * Uses the tight bounds of the given string, so the result depends on its glyphs rather than
     * the font's full line height.
     */
    private float getTextHeight(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    /**
     * Only called for even indices; any other index yields an empty string.
     */
    private String getScaleText(int index) {
        if (index == 0) {
            return "0";
        } else if (index == 2) {
            return "12";
        } else if (index == 4) {
            return "24";
        } else if (index == 6) {
            return "36";
        } else if (index == 8) {
            return "48";
        } else
            return "";
    }
}
