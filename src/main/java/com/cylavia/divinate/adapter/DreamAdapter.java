/*
 * Lists Dream items as single text cells, with a ViewHolder in each recycled cell's tag. The text
 * comes from getText, which a subclass can override to show another field of Dream while reusing
 * the rest of this class.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavia.divinate.R;
import com.cylavia.divinate.entity.Dream;

import java.util.ArrayList;

/**
 * 解梦 子类型 适配器
 */
public class DreamAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's own list, so FengshuiListActivity's type list and its grid stay in step.
     */
    private ArrayList<Dream> dreamArrayList;

    public DreamAdapter(Context mContext, ArrayList<Dream> dreamArrayList) {
        this.mContext = mContext;
        this.dreamArrayList = dreamArrayList;
    }

    @Override
    public int getCount() {
        return dreamArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return dreamArrayList.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gv_text_item, null);
            viewHolder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Routed through getText rather than calling getName directly, so an override changes
        // every cell.
        viewHolder.tv_text.setText(getText(dreamArrayList.get(position)));
        return convertView;
    }

    protected String getText(Dream dream) {
        return dream.getName();
    }

    static class ViewHolder {
        TextView tv_text;
    }
}
