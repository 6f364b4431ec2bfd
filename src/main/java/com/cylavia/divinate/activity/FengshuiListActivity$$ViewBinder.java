/*
 * Assigns FengshuiListActivity's four views, found by id, to its fields and nulls them on unbind.
 * Only the back button gets a listener here; the grid and the list get their item listeners in the
 * activity's initData.
 */
package com.cylavia.divinate.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

/**
 * Binds FengshuiListActivity's title bar, type grid and article list. Back routes to
 * onViewClicked.
 */
public class FengshuiListActivity$$ViewBinder<T extends FengshuiListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing iv_back is reported
    // together with what needed it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // castView casts to the field's type, GridView here, so a view of another type under gv_types
    // fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.gv_types, "field 'gvTypes'");
    target.gvTypes = finder.castView(view, R.id.gv_types, "field 'gvTypes'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.gvTypes = null;
    target.lvList = null;
  }
}
