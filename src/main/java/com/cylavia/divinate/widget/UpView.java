/*
 * A ViewFlipper that shows one child at a time and every 3 seconds slides it up and out while the
 * next one slides in from below. setViews swaps the whole set of children and restarts the cycle
 * only when more than one is given.
 */
package com.cylavia.divinate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 竖直跑马灯：一次显示一行，轮流向上滚动
 */
public class UpView extends ViewFlipper {

    public UpView(Context context) {
        this(context, null);
    }

    public UpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Offsets are fractions of the view's own height. The incoming view starts one height
        // below (1) and ends in place (0), the outgoing one ends one height above (-1), each
        // taking 500 ms.
        setInAnimation(slide(1, 0));
        setOutAnimation(slide(0, -1));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setViews(List<View> views) {
        // Stopping first means a list of zero or one view leaves the flipper still, not still
        // cycling from the list it had before.
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
