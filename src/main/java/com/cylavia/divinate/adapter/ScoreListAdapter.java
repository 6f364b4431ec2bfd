/*
 * Lists point changes, binding each Score's reason, time and signed amount into a recycled row.
 * The only logic is the sign: amounts above zero get an explicit plus, and all others are shown as
 * the integer prints.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavia.divinate.R;
import com.cylavia.divinate.entity.Score;

import java.util.ArrayList;

/**
 * 积分明细 适配器
 */
public class ScoreListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Score> scores;

    public ScoreListAdapter(Context mContext, ArrayList<Score> scores) {
        this.mContext = mContext;
        this.scores = scores;
    }

    @Override
    public int getCount() {
        return scores.size();
    }

    @Override
    public Object getItem(int position) {
        return scores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_score_item, null);
            viewHolder.tv_reason = (TextView) convertView.findViewById(R.id.tv_reason);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            // Storing the holder lets later binds skip the three findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reason and time are set on every bind so a recycled row never keeps the previous
        // record's text.
        viewHolder.tv_reason.setText(scores.get(position).getReason());
        viewHolder.tv_time.setText(scores.get(position).getTime());
        // 增加的积分带 "+"，扣除的积分本身带 "-"
        if (scores.get(position).getScore() > 0) {
            // For example a score of 5 shows as +5.
            viewHolder.tv_score.setText("+" + scores.get(position).getScore());
        } else {
            // Also covers zero, which shows as 0 with no sign; concatenating with an empty string
            // turns the int into text.
            viewHolder.tv_score.setText(scores.get(position).getScore() + "");
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tv_reason;
        TextView tv_time;
        TextView tv_score;
    }
}
