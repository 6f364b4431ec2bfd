/*
 * Binds the three views a NameRecommendFragment uses, looking each up by id in the source and
 * casting it to the field's type. A required lookup fails with the quoted field description when
 * the id is absent. unbind clears the same three fields so the fragment stops holding the views.
 */
package com.cylavia.divinate.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylavia.divinate.R;

public class NameRecommendFragment$$ViewBinder<T extends NameRecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_xing, "field 'tvXing'");
    target.tvXing = finder.castView(view, R.id.tv_xing, "field 'tvXing'");
    view = finder.findRequiredView(source, R.id.gv_recommend, "field 'gvRecommend'");
    target.gvRecommend = finder.castView(view, R.id.gv_recommend, "field 'gvRecommend'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    target.tvXing = null;
    target.gvRecommend = null;
    target.refreshLayout = null;
  }
}
