/*
 * Binds MyScoreActivity's six annotated fields to views in its layout and sends clicks on both the
 * back icon and the rule text to the single onViewClicked(View), which tells them apart by view
 * id. Every lookup is required, so a layout missing any of these ids fails during bind with the
 * quoted description. unbind nulls the same six fields.
 */
package com.cylavia.divinate.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

public class MyScoreActivity$$ViewBinder<T extends com.cylavia.divinate.activity.MyScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Passing p0 through is what lets the activity's switch on getId choose between finishing and
    // opening the rule screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.lv_score, "field 'lvScore'");
    target.lvScore = finder.castView(view, R.id.lv_score, "field 'lvScore'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    // Each view gets its own debouncing listener, and each forwards the clicked view, so the rule
    // text reuses the back icon's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.tvLeft = null;
    target.lvScore = null;
    target.refreshLayout = null;
    target.tvRule = null;
  }
}
