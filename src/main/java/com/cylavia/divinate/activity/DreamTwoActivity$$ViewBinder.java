/*
 * Binds DreamTwoActivity's title, back button, result list and empty-state image to its fields and
 * routes back-button clicks to onViewClicked. unbind clears all four fields.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

public class DreamTwoActivity$$ViewBinder<T extends DreamTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores quick repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The list with id lv_list is stored in the field named gvList. A missing view makes
    // findRequiredView throw, citing that name.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'gvList'");
    target.gvList = finder.castView(view, R.id.lv_list, "field 'gvList'");
    view = finder.findRequiredView(source, R.id.iv_nodate, "field 'ivNodate'");
    target.ivNodate = finder.castView(view, R.id.iv_nodate, "field 'ivNodate'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.tvTitle = null;
    target.ivBack = null;
    target.gvList = null;
    target.ivNodate = null;
  }
}
