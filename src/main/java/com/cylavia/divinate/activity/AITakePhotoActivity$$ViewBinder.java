/*
 * Binds five fields of the photo-entry screen to views in its layout. Clicks on both the back icon
 * and the start button are routed to the screen's single onViewClicked(View). The clicked view is
 * passed along, so the handler can tell the two apart by id. unbind clears the fields. A missing
 * id makes findRequiredView fail rather than leave a null field.
 */
package com.cylavia.divinate.activity;

import android.view.View;

import com.cylavia.divinate.R;

public class AITakePhotoActivity$$ViewBinder<T extends AITakePhotoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // p0 is the tapped view. The screen switches on its id to decide between closing and
        // starting.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'");
    // A second debounced listener for the start button, sharing the same handler as the back icon.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
  }

  /**
   * Clears the references to every field set in bind.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.btnStart = null;
    target.et_name = null;
  }
}
