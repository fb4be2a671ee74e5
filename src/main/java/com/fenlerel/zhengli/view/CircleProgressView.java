/*
 * Draws a circular speed gauge: a centred hint label, the progress value in bold and an "rpm"
 * unit, ringed by two background circles, an open arc, rotated tick marks with six scale numbers,
 * and 15 rectangle segments coloured by progress. onMeasure fixes the centre and base radius, and
 * onDraw repaints the layers in a fixed order each frame, so later layers cover earlier ones.
 * progress and maxProgress drive the digits, the scale labels and the segment colours. The setters
 * only store values, which appear when the view next draws.
 */
package com.fenlerel.zhengli.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fenlerel.zhengli.R;

public class CircleProgressView extends View {

    private int textPadding = 45; //文字和圆圈的距离
    private int centerX;
    private int centerY;
    /**
     * Base stroke width; the default 50 is replaced on every draw by 10dp in pixels.
     */
    private int mBackWidth = 50;
    /**
     * Radius of the innermost circle, one fifth of the measured width.
     */
    private int mBackWidthSize;
    private int mProgress = 50;
    /**
     * Value shown in the centre and compared with the segment thresholds; it is not clamped to the
     * min/max range.
     */
    private int progress = 0;
    private int minProgress = 0; //最小进度值
    /**
     * Scales both the labels and the segments; 4000 gives labels 0, 800, 1600, 2400, 3200 and
     * 4000.
     */
    private int maxProgress = 4000;// 最大进度值


    private Paint mRectangle;
    private Paint mBackPaint;
    private Paint mProgressPaint;
    private String stringTis = ""; //提示字符串
    private Paint circlTextPaint; //文字画笔


    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int startRadian = 34;  //圆弧起始位置

    private Paint mLinePaint;
    private Paint mLineTextPaint;
    /**
     * Degrees that the full range spans; setTwoBack divides this by maxProgress.
     */
    private float circle = 285;

    public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        stringTis = context.getString(R.string.preset_speed);

        /*circle 设置背景*/
        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setDither(true);


        /*设置进度*/
        mProgressPaint = new Paint();
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setStrokeWidth(mBackWidth);


        //刻度线画笔
        mLinePaint = new Paint();
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setDither(true);
        mLinePaint.setColor(Color.parseColor("#C9C9C9"));
        mLinePaint.setStrokeWidth(3);

        int dpi = getResources().getDisplayMetrics().densityDpi;
        mLineTextPaint = new Paint();
        mLineTextPaint.setTextSize(35);
        mLineTextPaint.setColor(Color.parseColor("#222222"));
        mLineTextPaint.setStyle(Paint.Style.FILL);


        //绘制小矩形
        mRectangle = new Paint();
        mRectangle.setStyle(Paint.Style.FILL);
        mRectangle.setStrokeWidth(2);
        mRectangle.setColor(Color.parseColor("#E5E5E5"));


        /*darw text */
        circlTextPaint = new Paint();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        // For example, a 1000px-wide view gets a base radius of 200px.
        mBackWidthSize = getMeasuredWidth() / 5;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mBackWidth = dpToPx(10);
        // Order matters, because each layer paints over the ones before it.
        setOneBack(canvas);
        setTwoBack(canvas);
        setThreeBack(canvas);
        setOhterBack(canvas);
        setRectangle(canvas);
    }

    private void setOneBack(Canvas canvas){
        //底部背景
        textPadding = dpToPx(15);
        mBackPaint.setColor(Color.parseColor("#C9C9C9"));

        /*draw text*/
        circlTextPaint.setColor(Color.parseColor("#000000"));
        circlTextPaint.setTextSize(dpToSp(10));
        circlTextPaint.setTextAlign(Paint.Align.CENTER);//设置文字居中对齐

        circlTextPaint.setTextSize(dpToSp(14));
        circlTextPaint.setColor(Color.parseColor("#222222"));
        circlTextPaint.setTypeface(Typeface.DEFAULT);
        // The hint baseline sits textPadding minus 8dp above centre; at density 2 that is 30 - 16
        // = 14px.
        canvas.drawText(stringTis, centerX,centerY - textPadding + dpToPx(8), circlTextPaint);//第二个参数x轴坐标;y轴坐标

        circlTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText("" + progress, centerX, centerY + dpToPx(15), circlTextPaint);
        circlTextPaint.setTypeface(Typeface.DEFAULT);
        circlTextPaint.setTextSize(dpToSp(12));
        circlTextPaint.setColor(Color.parseColor("#BEBEBE"));
        canvas.drawText("rpm", centerX, centerY + textPadding + dpToPx(15), circlTextPaint);


        // Stroke is 20dp in total and centred on the radius, so half of it falls inside the circle
        // and half outside.
        mBackPaint.setStrokeWidth(mBackWidth + dpToPx(10));
        canvas.drawCircle(centerX, centerY, mBackWidthSize , mBackPaint);

    }
    public float dpToSp(float dpValue) {
        // Scales by densityDpi/160; at 480dpi the factor is 3, so 14 becomes a 42px text size.
        return dpValue * (getResources().getDisplayMetrics().densityDpi / 160f);
    }

    public int dpToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.625 gives
        // 26.25 + 0.5, which truncates to 26.
        return (int) (dpValue * scale + 0.5f);
    }

    /*设置加粗背景圈*/
    private void setTwoBack(Canvas canvas){
        mBackPaint.setColor(Color.parseColor("#F4E0E0"));
        mBackPaint.setStrokeWidth(mBackWidth + dpToPx(5));
        // Second ring sits one stroke width further out with a 15dp stroke, covering the outer
        // half of the first ring.
        canvas.drawCircle(centerX, centerY, mBackWidthSize + mBackWidth, mBackPaint);

        //设置进度颜色
        mProgressPaint.setColor(Color.parseColor("#D24E4F"));
        float p = circle / maxProgress;
        // Converts progress to degrees; with the defaults, 2000 × (285/4000) = 142.5.
        float jiaoDu = progress * p;

        // For example, 360 - 34 - 142.5 = 183.5 degrees.
        double angle1 = 360 - startRadian - jiaoDu;
        float count = (float) Math.sin(angle1 * Math.PI / 180);
        float count2 = (float) Math.cos(angle1 * Math.PI / 180);
    }

    /*淡灰色背景弧*/
    private void setThreeBack(Canvas canvas){
        //底部背景
        RectF rectf = new RectF();
        // Bounding square for a radius of mBackWidthSize + 4.1 × mBackWidth, e.g. 200 + 4.1 × 30 =
        // 323px.
        rectf.top = (float) (centerY - (mBackWidthSize + mBackWidth * 4.1));
        rectf.left = (float) (centerX - (mBackWidthSize + mBackWidth * 4.1));
        rectf.bottom = (float) (centerY + (mBackWidthSize + mBackWidth * 4.1));
        rectf.right =  (float) (centerX + (mBackWidthSize + mBackWidth * 4.1));
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        // Android measures angles clockwise from three o'clock, so a 325° sweep from 105° ends at
        // 70° and leaves an open gap near the bottom.
        canvas.drawArc(rectf, 105, 325, false, mLinePaint);
    }

    public void setmProgress(int progress){
       // Takes effect only when the view next redraws.
       this.progress = progress;
    }

    /*绘制其他背景*/
    private void setOhterBack(Canvas canvas){
        //设置其他 颜色
        mLinePaint.setStrokeWidth(dpToPx(2));
        mLinePaint.setStyle(Paint.Style.STROKE);
        // Saving the canvas lets restore at the end undo all the accumulated rotations.
        canvas.save();
        canvas.rotate(206, centerX, centerY);
        int indx = 0;
        // Iterations 2 to 74 each rotate 4°, 292° in total; ticks are drawn only on odd i from 3
        // to 73, giving 36 ticks 8° apart.
        for (int i = 1; i <= 74; i++) {
            if(i > 1) {
                mLinePaint.setColor(Color.parseColor("#C9C9C9"));

                mLinePaint.setStyle(Paint.Style.STROKE);
                canvas.rotate(4, centerX, centerY);
                if(i % 2 != 0) {
                    //刻度线
                    canvas.drawLine(centerX, getWidth() * 8 / 58f, centerX,    getWidth() * 7/47f, mLinePaint);
                }
            }

            // Label 0 is drawn at the start, then labels 1 to 5 at i = 14, 28, 42, 56 and 70.
            if(i == 1){
                setOhterNumber(canvas, 0, centerX, centerY, i * 4);
            }
            if(i % 14 == 0){
                indx ++;
                setOhterNumber(canvas,indx, centerX, centerY, i * 4);
            }
        }
        canvas.restore();
    }

    /*绘制小矩形*/
    private void setRectangle(Canvas canvas){
        canvas.save();
        canvas.rotate(195, centerX, centerY);
        float f = 15;
        // Units per segment; 4000/15 ≈ 266.67.
        float p = maxProgress / f;
        for (int i = 0; i < f; i++) {
            // At progress 10 or below, every segment keeps the base colour.
            if(progress > 10) {
                // Lower threshold of segment i.
                float idx = Float.valueOf(i) * p;
                mRectangle.setColor(getContext().getColor(R.color.device_run_number));
                // With progress 1000 and p≈266.67, segments 0 to 2 are fully passed (colour _2),
                // segment 3 (800 to 1066.67) holds progress (colour _1), and segments 4 to 14 keep
                // the base colour.
                if (idx > progress) {
                    if (i == 3) Log.d("idx===" + p, "idx===" + idx);
                    mRectangle.setColor(getContext().getColor(R.color.device_run_number));
                } else if (idx + p > progress) {
                    if(progress != 0){
                        mRectangle.setColor(getContext().getColor(R.color.device_run_number_1));
                    }
                }else{
                    if(progress != 0){
                        mRectangle.setColor(getContext().getColor(R.color.device_run_number_2));
                    }
                }
                // Each segment first turns 19.4°, so the first one sits at 214.4° and the fifteen
                // span 291°.
                canvas.rotate((float) 19.4, centerX, centerY);
                // At width 1000 the band spans y≈207.8 and y≈181.8, 11dp wide to the right of
                // centre.
                canvas.drawRect(new RectF(centerX, getWidth() * 8f / 38.5f, centerX + dpToPx(11), getWidth() * 7 / 38.5f), mRectangle);
            }else{
                mRectangle.setColor(getContext().getColor(R.color.device_run_number));
                canvas.rotate((float) 19.4, centerX, centerY);
                canvas.drawRect(new RectF(centerX, getWidth() * 8f / 38.5f, centerX + dpToPx(11), getWidth() * 7 / 38.5f), mRectangle);
            }
        }
        canvas.restore();
    }

    private void setOhterNumber(Canvas canvas, int indx, float centerX, float centerY, float sum){
        // Integer division runs before the float conversion: a width of 1000 gives 4000/35 = 114.
        float y = getWidth() * 4/  35;
        float x = centerX + 35;
        int s = getRatio(indx);
        canvas.save();
        // Indices 0 to 5 each get fixed pixel offsets and a rotation about a pivot near the text;
        // any other index is drawn unrotated.
        if(indx == 0) {
            x = x + 5;
            y = y + 20;
            canvas.rotate(-21, x, y);
        }else if(indx == 1){
            x = x + 2;
            y = y - 5;
            canvas.rotate(105, x + 28, y);
        }else if(indx == 2){
            canvas.rotate(45, x + 18, y);
        }else if(indx == 3){
            y = y + 20;
            canvas.rotate(-5, x  , y);
        }else if(indx == 4){
            x = x + 45;
            y = y + 25;
            canvas.rotate(-65, x, y);
        }else if(indx == 5){
            x = x + 75;
            y += 40;
            canvas.rotate(-125, x, y);
        }
        mLineTextPaint.setTextSize(dpToSp(10)); //绘制数字
        canvas.drawText(s + "", x, y, mLineTextPaint);
        canvas.restore();
    }
    private int getRatio(float s){
        // maxProgress/5 uses integer division first: 4000 gives 800 per step, so index 3 is
        // labelled 2400.
        return (int) (s * (maxProgress / 5));
    }

    /**
     * 设置提示文字
     * @param mStringTis
     */
    public void setStringTis(String mStringTis) {
        this.stringTis = mStringTis;
    }

    public void setMaxProgress(int i) {
        // No validation; 0 does not throw, but every label and segment threshold becomes 0.
        maxProgress = i;
    }
}
