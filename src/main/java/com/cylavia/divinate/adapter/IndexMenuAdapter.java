/*
 * Shows at most the first four IndexMenu entries of a list as name cells in a grid, recycling
 * inflated cells through a holder kept in the view's tag. IndexMenuAdapter1 extends it to show the
 * remaining entries of the same list.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavia.divinate.R;
import com.cylavia.divinate.entity.IndexMenu;

import java.util.ArrayList;

/**
 * 首页菜单 适配器：前四项
 */
public class IndexMenuAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Protected so IndexMenuAdapter1 can count and index the same list.
     */
    protected ArrayList<IndexMenu> indexMenus;

    public IndexMenuAdapter(Context mContext, ArrayList<IndexMenu> indexMenus) {
        this.mContext = mContext;
        this.indexMenus = indexMenus;
    }

    @Override
    public int getCount() {
        // Caps the count at four: a list of 6 gives 4 cells, a list of 2 gives 2, and an empty
        // list gives none.
        return Math.min(indexMenus.size(), 4);
    }

    @Override
    public Object getItem(int position) {
        return indexMenus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no cell to recycle, so one is inflated and its holder
        // stored as the tag; otherwise the stored holder is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gv_index_menu_item, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reads through getItem rather than the list, so a subclass that shifts positions also
        // shifts the text shown.
        viewHolder.tv_name.setText(((IndexMenu) getItem(position)).getName());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
    }
}
