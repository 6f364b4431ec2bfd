/*
 * Connects the report-list screen's five view fields to views in its layout and sends back-icon
 * clicks to the screen's no-argument onViewClicked(). unbind clears the same fields. Each lookup
 * uses findRequiredView, so if the layout lacks any of these ids, binding fails instead of leaving
 * a field null.
 */
package com.cylavia.divinate.activity;

import android.view.View;

import com.cylavia.divinate.R;

public class AIReportsActivity$$ViewBinder<T extends AIReportsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener merges rapid repeated taps into one call, so finish() is not
    // triggered twice by a double tap.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.lv_reports, "field 'lvReports'");
    target.lvReports = finder.castView(view, R.id.lv_reports, "field 'lvReports'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Nulling the fields drops the screen's view references once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.lvReports = null;
    target.refreshLayout = null;
  }
}
