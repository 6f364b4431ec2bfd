/*
 * Shows reports as rows of name and time, reusing recycled rows through a ViewHolder stored in
 * each row's tag. The constructor keeps the caller's list itself, so the owner can change it and
 * then refresh.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavia.divinate.R;
import com.cylavia.divinate.entity.Report;

import java.util.ArrayList;

/**
 * 面相报告记录 适配器
 */
public class AiReportsListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Report> reports;

    public AiReportsListAdapter(Context mContext, ArrayList<Report> reports) {
        this.mContext = mContext;
        this.reports = reports;
    }

    @Override
    public int getCount() {
        return reports.size();
    }

    @Override
    public Object getItem(int position) {
        return reports.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; rows have no stable id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the layout parameters on the item layout's root are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_report_item, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder in the tag, so findViewById is skipped and
            // only the text is set below.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_name.setText(reports.get(position).getName());
        viewHolder.tv_time.setText(reports.get(position).getTime());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
        TextView tv_time;
    }
}
