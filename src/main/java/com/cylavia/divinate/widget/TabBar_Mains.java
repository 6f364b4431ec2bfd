/*
 * A clickable vertical tab that puts a 24 dp icon above a 12 sp label, both filled from the
 * layout's android:src and android:text. The label's colour comes from a state list: red when the
 * tab is selected, grey otherwise. A LinearLayout passes setSelected on to its children, so
 * selecting the tab recolours the label and lets a selector given as src switch the icon.
 */
package com.cylavia.divinate.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavia.divinate.R;

/**
 * 首页底部的tab：图标在上，文字在下。图标取android:src（选中时的样子用selector给出），文字取android:text，
 * 选中时文字为红色。
 */
public class TabBar_Mains extends LinearLayout {
    // obtainStyledAttributes要求属性id升序：src在text之前
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private ImageView mIcon;
    private TextView mText;

    public TabBar_Mains(Context context) {
        this(context, null);
    }

    public TabBar_Mains(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);

        mIcon = new ImageView(context);
        // Converts 24 dp to pixels for this screen; at density 2.0 the icon box is 48 by 48 px,
        // and the cast drops any fraction.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(mIcon, new LayoutParams(size, size));

        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The first state set that matches wins, and the empty set matches every state, so it has
        // to stay last or the label would never turn red.
        mText.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.red), ContextCompat.getColor(context, R.color.gray_text)}));
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Indices 0 and 1 below are positions in ATTRS, not attribute ids. The array is recycled
        // straight after and must not be read once recycled.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mIcon.setImageDrawable(a.getDrawable(0));
        mText.setText(a.getText(1));
        a.recycle();
    }
}
