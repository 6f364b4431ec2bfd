/*
 * Swing animation that rotates a view about the middle of its bottom edge. getCustomRotateAnim
 * returns one shared instance, so every caller uses the same Animation, and a duration or repeat
 * set by one caller applies to all.
 */
package com.cylavia.divinate.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 左右摇摆的动画，以view的底边中点为轴：每个周期先摆向一边再摆向另一边，回到原位
 */
public class CustomRotateAnim extends Animation {
    // 摆动的最大角度
    private static final float DEGREES = 20;

    private static CustomRotateAnim rotateAnim;

    private float mPivotX;
    private float mPivotY;

    public static CustomRotateAnim getCustomRotateAnim() {
        if (rotateAnim == null) {
            rotateAnim = new CustomRotateAnim();
        }
        return rotateAnim;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The pivot is set here because the view's size is known only at initialize; the last view
        // initialized decides it.
        mPivotX = width / 2f;
        mPivotY = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // One sine period per run: time 0.25 gives +20°, 0.5 gives 0, 0.75 gives -20°, and 1
        // returns to 0.
        float degrees = (float) (Math.sin(interpolatedTime * Math.PI * 2) * DEGREES);
        t.getMatrix().setRotate(degrees, mPivotX, mPivotY);
    }
}
