/*
 * LinearLayout that inflates a label, a ProgressBar and a value text; SetData fills all three and
 * places the value on the bar relative to low and high.
 */
package com.cylavia.divinate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylavia.divinate.R;

/**
 * 一行：名称、表示数值在上下限之间位置的横条、数值
 */
public class ScoreView extends LinearLayout {
    private TextView tvLabel;
    private ProgressBar pbScore;
    private TextView tvValue;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_score_view, this, true);
        tvLabel = (TextView) findViewById(R.id.tv_score_label);
        pbScore = (ProgressBar) findViewById(R.id.pb_score);
        tvValue = (TextView) findViewById(R.id.tv_score_value);
    }

    public void SetData(int value, int low, int high, String label) {
        tvLabel.setText(label);
        tvValue.setText(String.valueOf(value));
        // The bar spans high - low, and progress is the value's distance above low, capped at high
        // and floored at 0. With low 20 and high 80: 50 gives 30 of 60, 90 gives 60, and 10 gives
        // 0. The text still shows the raw value.
        pbScore.setMax(high - low);
        pbScore.setProgress(Math.max(0, Math.min(value, high) - low));
    }
}
