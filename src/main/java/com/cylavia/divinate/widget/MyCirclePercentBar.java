/*
 * FrameLayout holding a ring-drawing child and a centred number. setPercentData animates the
 * shared mPercent from its current value to the target in 1000 ms. Each frame updates the text and
 * redraws the ring, which reads mPercent in onDraw. RingView is an inner class so that it can read
 * that field.
 */
package com.cylavia.divinate.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cylavia.divinate.R;

import java.text.DecimalFormat;

/**
 * 圆环进度：环按百分比填充，中间显示数值，经给定的插值器动画到位
 */
public class MyCirclePercentBar extends FrameLayout {
    private RingView ringView;
    private TextView tvPercent;
    /**
     * Percent on a 0 to 100 scale, written by the animator and read by RingView; it starts at 0,
     * so the first animation runs up from 0.
     */
    private float mPercent;

    public MyCirclePercentBar(Context context) {
        this(context, null);
    }

    public MyCirclePercentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringView = new RingView(context);
        addView(ringView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tvPercent = new TextView(context);
        tvPercent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        tvPercent.setTextColor(ContextCompat.getColor(context, R.color.red));
        addView(tvPercent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPercentData(float percent, TimeInterpolator interpolator) {
        // Drops trailing zeros: 75.5 shows "75.5", 80.0 shows "80", 33.333 shows "33.33".
        final DecimalFormat format = new DecimalFormat("0.##");
        // Starts from the current value, so a new call moves on from where the ring now stands.
        ValueAnimator animator = ValueAnimator.ofFloat(mPercent, percent);
        animator.setDuration(1000);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPercent = (float) animation.getAnimatedValue();
                tvPercent.setText(format.format(mPercent));
                ringView.invalidate();
            }
        });
        animator.start();
    }

    private class RingView extends View {
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private RectF oval = new RectF();
        /**
         * 8 dp converted to pixels once, and used both as the stroke width and as the inset.
         */
        private float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

        RingView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A square centred in the view, inset by half the stroke so the line is not clipped. A
            // 200×300 px view with a 24 px stroke gives an oval from (12, 62) to (188, 238).
            float size = Math.min(getWidth(), getHeight());
            float left = (getWidth() - size) / 2 + stroke / 2;
            float top = (getHeight() - size) / 2 + stroke / 2;
            oval.set(left, top, left + size - stroke, top + size - stroke);
            paint.setColor(Color.LTGRAY);
            // Draws the full grey track first, so the red arc paints over it.
            canvas.drawArc(oval, 0, 360, false, paint);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.red));
            // -90 starts at twelve o'clock. The sweep is 360 × percent / 100, capped at a full
            // circle, so 25 sweeps 90°.
            canvas.drawArc(oval, -90, 360 * Math.min(mPercent, 100) / 100, false, paint);
        }
    }
}
