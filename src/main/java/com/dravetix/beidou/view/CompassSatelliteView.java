/*
 * Draws a square sky plot of satellites over a background image that turns with the compass
 * heading. A caller passes the heading and a list of SatelliteInfo through setData. onDraw rotates
 * the background by the negative heading. It then places each satellite by turning elevation into
 * a distance from the centre and azimuth minus heading into a direction, so icons and background
 * turn together. Icons follow constellation code and fix state when isHaveSatelliteType is set,
 * otherwise a default set, and satelliteTypeData can limit which codes are drawn.
 */
package com.dravetix.beidou.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ly.tool.util.PublicUtil;
import com.ly.tool.util.ScreenUtils;
import com.dravetix.beidou.R;
import com.dravetix.beidou.bean.SatelliteInfo;

import java.util.ArrayList;
import java.util.List;

//雷达图View
public class CompassSatelliteView extends View {

    private Paint mIconPaint, mTextPaint;
    /**
     * setData and setSatelliteList replace this reference with the caller's list; onDraw skips
     * drawing satellites when it is null.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();
    /**
     * Constellation codes to show; an empty list lets every satellite through, so by default all
     * are drawn.
     */
    private List<Integer> satelliteTypeData = new ArrayList<>();

    /**
     * Scaled to the view width on the first draw only, guarded by isBackgroundBitmapChangeSize.
     */
    private Bitmap backgroundBitmap;
    /*各系统图标：1参与定位 2有信号 3无信号*/
    private Bitmap bds1Bitmap, bds2Bitmap, bds3Bitmap, gps1Bitmap, gps2Bitmap, gps3Bitmap, glonass1Bitmap, glonass2Bitmap, glonass3Bitmap,
            galileo1Bitmap, galileo2Bitmap, galileo3Bitmap, qzss1Bitmap, qzss2Bitmap, qzss3Bitmap, irnss1Bitmap, irnss2Bitmap, irnss3Bitmap,
            sbas1Bitmap, sbas2Bitmap, sbas3Bitmap, unknown1Bitmap, unknown2Bitmap, unknown3Bitmap;
    /*默认图标*/
    private Bitmap default1Bitmap, default2Bitmap, default3Bitmap;
    /**
     * Side length in pixels of every satellite icon, also used to shrink the plot radius and to
     * place labels. Field initialisers run after the superclass constructor and before initView,
     * so the value is ready when icons are scaled.
     */
    private final int satelliteSize = ScreenUtils.dp2px(getContext(), 14);

    /*坐标度数运动*/
    private float mDegree = 0;
    /**
     * Stays true after the first resize, so a later change of view size keeps the first-drawn
     * background size.
     */
    private boolean isBackgroundBitmapChangeSize;

    /*卫星类型*/
    private boolean isHaveSatelliteType;

    public CompassSatelliteView(Context context) {
        super(context);
        initView();
    }

    public CompassSatelliteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompassSatelliteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * This setter repaints because heading and list feed the same draw pass, while setDegree and
     * setSatelliteList alone do not.
     */
    public void setData(float degree, List<SatelliteInfo> satelliteList) {
        this.mDegree = degree;

        this.satelliteList = satelliteList;

        invalidate();
    }

    public List<SatelliteInfo> getSatelliteList() {
        return satelliteList;
    }

    public void setSatelliteList(List<SatelliteInfo> satelliteList) {
        this.satelliteList = satelliteList;
    }

    public float getDegree() {
        return mDegree;
    }

    public void setDegree(float degree) {
        this.mDegree = degree;
    }

    public boolean isHaveSatelliteType() {
        return isHaveSatelliteType;
    }

    /**
     * No repaint here; the new icon style appears on the next invalidate, for example from
     * setData.
     */
    public void setHaveSatelliteType(boolean haveSatelliteType) {
        isHaveSatelliteType = haveSatelliteType;
    }

    public List<Integer> getSatelliteTypeData() {
        return satelliteTypeData;
    }

    public void setSatelliteTypeData(List<Integer> satelliteTypeData) {
        this.satelliteTypeData = satelliteTypeData;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置高宽相同
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height copies the spec width whatever its mode, keeping the plot square.
        setMeasuredDimension(width, width);
    }

    protected void initView() {
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.satellite_background_icon);

        mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#FFFFFF"));
        mTextPaint.setTextSize(30);

        /*默认图标*/
        default1Bitmap = getBitmap(R.drawable.satellite_default1);
        default2Bitmap = getBitmap(R.drawable.satellite_default2);
        default3Bitmap = getBitmap(R.drawable.satellite_default3);
        bds1Bitmap = getBitmap(R.drawable.beidou1);
        bds2Bitmap = getBitmap(R.drawable.beidou2);
        bds3Bitmap = getBitmap(R.drawable.beidou3);
        gps1Bitmap = getBitmap(R.drawable.gps1);
        gps2Bitmap = getBitmap(R.drawable.gps2);
        gps3Bitmap = getBitmap(R.drawable.gps3);
        glonass1Bitmap = getBitmap(R.drawable.glonass1);
        glonass2Bitmap = getBitmap(R.drawable.glonass2);
        glonass3Bitmap = getBitmap(R.drawable.glonass3);
        galileo1Bitmap = getBitmap(R.drawable.galileo1);
        galileo2Bitmap = getBitmap(R.drawable.galileo2);
        galileo3Bitmap = getBitmap(R.drawable.galileo3);
        qzss1Bitmap = getBitmap(R.drawable.qzss1);
        qzss2Bitmap = getBitmap(R.drawable.qzss2);
        qzss3Bitmap = getBitmap(R.drawable.qzss3);
        irnss1Bitmap = getBitmap(R.drawable.irnss1);
        irnss2Bitmap = getBitmap(R.drawable.irnss2);
        irnss3Bitmap = getBitmap(R.drawable.irnss3);
        sbas1Bitmap = getBitmap(R.drawable.sbas1);
        sbas2Bitmap = getBitmap(R.drawable.sbas2);
        sbas3Bitmap = getBitmap(R.drawable.sbas3);
        unknown1Bitmap = getBitmap(R.drawable.unknown1);
        unknown2Bitmap = getBitmap(R.drawable.unknown2);
        unknown3Bitmap = getBitmap(R.drawable.unknown3);
    }

    private Bitmap getBitmap(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        // Every icon is forced into a satelliteSize square, whatever the proportions of its
        // drawable.
        return PublicUtil.changeBitmapSize(bitmap, satelliteSize, satelliteSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 雷达控件宽度
        int iAllWidth = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // 内圆半径
        int iCirWidth = iAllWidth / 2;
        // 标记半径
        int iMarkRadius = Math.round(iAllWidth * 0.125f);
        canvas.save();
        // Rotates the background counterclockwise by the heading about the centre; satellites get
        // the same turn from azimuthRadians instead.
        canvas.rotate(-mDegree, iCirWidth, iCirWidth);
        if (!isBackgroundBitmapChangeSize) {
            backgroundBitmap = PublicUtil.changeBitmapSize(backgroundBitmap, iAllWidth, iAllWidth);
            isBackgroundBitmapChangeSize = true;
        }
        canvas.drawBitmap(backgroundBitmap, 0, 0, mIconPaint);
        // Restoring here leaves satellites on an unrotated canvas, since their heading correction
        // is already in the computed coordinates.
        canvas.restore();

        // 画标点
        canvas.save();
        if (null != satelliteList) {
            for (SatelliteInfo info : satelliteList) {
                // With an empty filter every satellite is drawn; otherwise only satellites whose
                // code is listed.
                if (satelliteTypeData.isEmpty() || satelliteTypeData.contains(info.getType())) {
                    // For width 800 the mark radius is 100, so the plot area is 700 pixels wide
                    // and starts 50 pixels in from the left and top, centring it in the view.
                    drawSatellite(canvas, iAllWidth - iMarkRadius, iMarkRadius / 2f, info);
                }
            }
        }
    }

    private void drawSatellite(Canvas canvas, int drawSize, float locationOffset, SatelliteInfo info) {
        float elevationDegrees = info.getElevationDegrees();
        float azimuthDegrees = info.getAzimuthDegrees();
        // Elevation 90 maps to the centre and 0 to the edge of the plot area; see
        // elevationToRadius.
        double radius = elevationToRadius(drawSize, elevationDegrees);
        double angleRad = azimuthRadians(azimuthDegrees);
        float deviationX = drawSize / 2f;
        float deviationY = drawSize / 2f;
        // Azimuth runs clockwise from the top: sine gives the rightward offset and cosine is
        // subtracted because screen y grows downward. With width 800, a 40-pixel icon and heading
        // 0, elevation 45 and azimuth 90 give radius 165, so x = 165 + 350 + 50 = 565 and y = 400,
        // right of centre.
        float x = (float) (radius * Math.sin(angleRad) + deviationX) + locationOffset;
        float y = (float) (deviationY - radius * Math.cos(angleRad)) + locationOffset;
        String text = "";
        // With types on, the icon shows constellation and fix state and the label is the svid;
        // otherwise the default icons show only used in fix or not and the label is the prn.
        if (isHaveSatelliteType) {
            Bitmap bitmap = getSatelliteBitmap(info);
            drawSatelliteBitmap(canvas, x, y, bitmap);
            text = String.valueOf(info.getSvid());
        } else {
            Bitmap bitmap = info.isUsedInFix() ? default1Bitmap : default3Bitmap;
            drawSatelliteBitmap(canvas, x, y, bitmap);
            text = String.valueOf(info.getPrn());
        }
        // Centres the label under the icon: the baseline sits half an icon plus 15 pixels below
        // the point, plus half the text height.
        float textX = x - getTextWidth(mTextPaint, text) / 2;
        float textY = y + satelliteSize / 2f + 15 + getTextHeight(mTextPaint, text) / 2;
        canvas.drawText(text, textX, textY, mTextPaint);
    }

    private float azimuthRadians(float azimuthDegrees) {
        // Subtracting the heading turns every satellite by the same angle as the rotated
        // background.
        return (float) Math.toRadians(azimuthDegrees - mDegree);
    }

    private float elevationToRadius(float drawSize, float elevationDegrees) {
        // Half an icon comes off the half-width so an icon at elevation 0 stays inside the plot
        // area; elevation 90 gives radius 0 and negative elevations fall beyond the edge.
        float radius = drawSize / 2f - satelliteSize / 2f;
        return radius * (1 - elevationDegrees / 90);
    }

    // 雷达定位卫星
    private void radarLocation(Canvas canvas, int iPointX, int iPointY, int iRectLength, SatelliteInfo info) {
        // 卫星高度角
        float fAngleElevation = info.getElevationDegrees();
        // 卫星方位角
        float fAngleOrientation = info.getAzimuthDegrees();
        // 卫星标记长度
        double iPointLength = iRectLength * fAngleElevation;
        // 卫星角度转坐标
        double dEndX = iPointLength * Math.sin(fAngleOrientation * Math.PI / 180) / 90;
        double dEndY = iPointLength * Math.cos(fAngleOrientation * Math.PI / 180) / 90;

        int iLocationX = (int) (iPointX + dEndX);
        int iLocationY = (int) (iPointY - dEndY);

        if (isHaveSatelliteType) {
            Bitmap bitmap = getSatelliteBitmap(info);
            drawSatelliteBitmap(canvas, iLocationX, iLocationY, bitmap);
        } else {
            Bitmap bitmap = info.isUsedInFix() ? default1Bitmap : default3Bitmap;
            drawSatelliteBitmap(canvas, iLocationX, iLocationY, bitmap);
        }
    }

    private void drawSatelliteBitmap(Canvas canvas, float locationX, float locationY, Bitmap bitmap) {
        // Offsets by half the bitmap size so the bitmap is centred on the point.
        canvas.drawBitmap(bitmap, locationX - bitmap.getWidth() / 2f, locationY - bitmap.getHeight() / 2f, mIconPaint);
    }

    private Bitmap getSatelliteBitmap(SatelliteInfo info) {
        // For codes 0 to 7 the icon is picked in order: used in fix gives variant 1, else a
        // non-zero getCn0DbHz value gives variant 2, else variant 3. By drawable name, 0 is
        // unknown, 1 GPS, 2 SBAS, 3 GLONASS, 4 QZSS, 5 BeiDou, 6 Galileo and 7 IRNSS; any other
        // code gets the third unknown icon.
        switch (info.getType()) {
            case 0:
                return info.isUsedInFix() ? unknown1Bitmap : info.getCn0DbHz() != 0 ? unknown2Bitmap : unknown3Bitmap;
            case 1:
                return info.isUsedInFix() ? gps1Bitmap : info.getCn0DbHz() != 0 ? gps2Bitmap : gps3Bitmap;
            case 2:
                return info.isUsedInFix() ? sbas1Bitmap : info.getCn0DbHz() != 0 ? sbas2Bitmap : sbas3Bitmap;
            case 3:
                return info.isUsedInFix() ? glonass1Bitmap : info.getCn0DbHz() != 0 ? glonass2Bitmap : glonass3Bitmap;
            case 4:
                return info.isUsedInFix() ? qzss1Bitmap : info.getCn0DbHz() != 0 ? qzss2Bitmap : qzss3Bitmap;
            case 5:
                return info.isUsedInFix() ? bds1Bitmap : info.getCn0DbHz() != 0 ? bds2Bitmap : bds3Bitmap;
            case 6:
                return info.isUsedInFix() ? galileo1Bitmap : info.getCn0DbHz() != 0 ? galileo2Bitmap : galileo3Bitmap;
            case 7:
                return info.isUsedInFix() ? irnss1Bitmap : info.getCn0DbHz() != 0 ? irnss2Bitmap : irnss3Bitmap;
            default:
                return unknown3Bitmap;
        }
    }

    private float getTextWidth(Paint paint, String str) {
        // Advance width of the whole string with this paint, used to centre the label.
        return paint.measureText(str, 0, str.length());
    }

    private float getTextHeight(Paint paint, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Height of the tight bounds of the drawn glyphs, so it changes with the characters in the
        // label.
        return rect.height();
    }
}
