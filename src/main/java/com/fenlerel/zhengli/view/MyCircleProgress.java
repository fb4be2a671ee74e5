/*
 * Draws a ring progress indicator: a grey full-circle track, an arc over it whose sweep is
 * mProgress percent of 360 degrees (both arcs start at 130 degrees), and a filled red dot placed
 * from the progress. onMeasure must run before onDraw, because it builds mRectF, the centre, the
 * dot radius and the gradient shader. The setters change a paint or the progress and call
 * invalidate to redraw. Progress is set at once or animated by a ValueAnimator that writes
 * mProgress on each frame.
 */
package com.fenlerel.zhengli.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;

public class MyCircleProgress extends View {
    private Paint mBackPaint;   // 背景画笔
    private Paint mProgPaint;   // 进度画笔
    /**
     * Read as a percent, so 100 draws a full ring; no range is enforced, and the default is 60.
     */
    private int mProgress;  //  进度
    private RectF mRectF;
    private int[] mColorArray;
    private ValueAnimator progAnima;    // the running progress animation, if any

    /**
     * Stroke width of both arcs and also the radius of the dot drawn in onDraw.
     */
    private int widthPro = 40;
    /**
     * Used as the start angle in degrees for both arcs, and also inside the dot radius and dot
     * angle math.
     */
    private int leftPadding = 130;
    private Paint progressPaint;
    private int centerX;
    private int centerY;
    private int circleRadius;

    public MyCircleProgress(Context context){this(context, null);}

    public MyCircleProgress(Context context, AttributeSet attrs){this(context, attrs, 0);}

    public MyCircleProgress(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setDither(true);
        mBackPaint.setStrokeWidth(widthPro);
        mBackPaint.setColor(0xFFCCCCCC);

        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        mProgPaint.setStrokeWidth(widthPro);
        mProgPaint.setColor(0xFF0000FF);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStrokeWidth(widthPro);
        progressPaint.setColor(0xFFFF0000);

        // Default two-colour gradient; onMeasure turns it into a shader whenever it holds at least
        // two colours.
        mColorArray = new int[]{0xFF0000FF, 0xFFFF0000};
        mProgress = 60; // 设置默认进度

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取实际工作区域的宽高
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // 从以上宽高中取最小的，然后获取到圆的直径，以便于后续画圆
        int measuredWidth = (int) (Math.min(width, height) - Math.max(mBackPaint.getStrokeWidth(),mProgPaint.getStrokeWidth()));
        // 防止圆向竖直方向偏移
        int paddingLeft = getPaddingLeft() + (width - measuredWidth) / 2;
        int paddingTop = getPaddingTop() + (height - measuredWidth) / 2;
        // The oval is inset a further 100 px on each side, so a 460 diameter becomes a 260 px arc.
        mRectF = new RectF(paddingLeft + 100, paddingTop + 100, paddingLeft + measuredWidth - 100, paddingTop + measuredWidth - 100);

        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        // Uses mProgress as it is at measure time, e.g. a 600x500 view at progress 60 gives 250 -
        // (130 - 60) - 8 = 172; later progress changes don't update it until the view is measured
        // again.
        circleRadius = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight()) / 2 - (leftPadding - mProgress) - 8;

        // 设置线性渐变
        if (mColorArray != null && mColorArray.length > 1) {
            // The gradient runs vertically from y 0 to y equal to the measured width, and is
            // mirrored beyond that.
            mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画背景
        canvas.drawArc(mRectF, leftPadding, 360, false, mBackPaint);
        // 画进度
        canvas.drawArc(mRectF, leftPadding, mProgress * 360 / 100, false, mProgPaint);

        progressPaint.setStrokeWidth(widthPro);
        progressPaint.setStyle(Paint.Style.FILL);
        // The halving and the doubling cancel, so theta is (sweep - 220) degrees in radians, e.g.
        // progress 60 gives 216 - 130 - 90 = -4 degrees.
        float theta = (float) ((float) (mProgress * 360 / 100 - leftPadding - 90) / 2f / 180.000f * 2f * Math.PI);
        float nx = centerX + circleRadius * (float) Math.cos(theta);
        float ny = centerY + circleRadius * (float) Math.sin(theta);
        if (mProgress != 0) {
            // The dot of radius widthPro is drawn 60 px up and left of the computed point, and is
            // not drawn at progress 0.
            canvas.drawCircle(nx - 60, ny - 60, widthPro, progressPaint);
        }

    }
    /**
     * 获取当前进度
     */
    public int getProgress(){
        return mProgress;
    }
    /**
     * 设置当前进度
     *
     * @param progress  进度
     */
    public void setProgress(int progress){
        // Cancelling first keeps a running animation from overwriting this value on its next
        // frame.
        if (progAnima != null) progAnima.cancel();
        mProgress = progress;
        invalidate();
    }
    /**
     * 设置当前进度
     *
     * @param progress  进度
     * @param duration  过程时间
     */
    public void setProgress(int progress, long duration){
        // A zero or negative duration skips the animation and sets the value at once.
        if (duration <= 0) {
            setProgress(progress);
        } else {
            // The animation starts from the current value, and a running one is cancelled. The
            // overshoot interpolator briefly carries mProgress past the target before it settles.
            if (progAnima != null) progAnima.cancel();
            progAnima =ValueAnimator.ofInt(mProgress, progress);
            progAnima.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mProgress = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            progAnima.setInterpolator(new OvershootInterpolator());
            progAnima.setDuration(duration);
            progAnima.start();
        }
    }
    /**
     * 设置背景边框的宽度
     *
     * @param width 宽度
     */
    public void setBackWidth(int width){
        // Only the paint changes; mRectF still uses the stroke width from the last onMeasure.
        mBackPaint.setStrokeWidth(width);
        invalidate();
    }
    /**
     * 设置背景边框颜色
     *
     * @param color 颜色
     */
    public void setBackColor(String color){
        // Color.parseColor throws IllegalArgumentException for a string it can't parse.
        mBackPaint.setColor(Color.parseColor(color));
        invalidate();
    }
    /**
     * 设置进度框的宽度
     *
     * @param width 宽度
     */
    public void setProgWidth(int width){
        mProgPaint.setStrokeWidth(width);
        invalidate();
    }
    /**
     * 设置进度框颜色
     *
     * @param color 颜色
     */
    public void setProgColor(String color){
        mProgPaint.setColor(Color.parseColor(color));
        // A shader takes precedence over the paint color, so it is cleared for the plain color to
        // show, and the gradient colors with it, so that onMeasure does not set it again.
        mProgPaint.setShader(null);
        mColorArray = null;
        invalidate();
    }
    /**
     * 设置进度框的渐变色
     *
     * @param color1    渐变色起始颜色
     * @param color2    渐变色终止颜色
     */
    public void setProgColor(int color1, int color2){
        // Unlike the String overload, these are colour resource ids resolved through
        // ContextCompat; onMeasure rebuilds the shader from mColorArray with the measured width.
        mColorArray = new int[]{ContextCompat.getColor(getContext(), color1), ContextCompat.getColor(getContext(), color2)};
        mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        invalidate();
    }
    /**
     * 设置进度框的渐变色
     *
     * @param colors    渐变色颜色数组
     */
    public void setProgColor(int[] colors){
        // Fewer than two colours are ignored, because LinearGradient needs at least two.
        if (colors == null || colors.length < 2) {
            return;
        }
        mColorArray = new int[colors.length];
        for (int i=0; i<colors.length; i++) {
            // Each entry is treated as a colour resource id, not an ARGB value.
            mColorArray[i] = ContextCompat.getColor(getContext(), colors[i]);
        }
        mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        invalidate();
    }

}
