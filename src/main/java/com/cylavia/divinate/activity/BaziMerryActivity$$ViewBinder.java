/*
 * Copies the merry screen's views into the activity's fields and routes six of its clicks into one
 * handler. bind looks up each view by id in source, casts it to the field's type and stores it on
 * target. For the back icon, both birth fields, both hour fields and the divinate button, it also
 * sets a debouncing listener that passes the clicked view to target.onViewClicked. unbind sets all
 * nine fields back to null, so it pairs with one earlier bind on the same target.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

public class BaziMerryActivity$$ViewBinder<T extends BaziMerryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener line that follows a lookup acts on
    // the view just found.
    View view;
    // The required lookup fails with this description text when the id is absent from source, so
    // the layout must already be in place before bind runs.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing base class drops a repeat click that arrives before its pending reset.
    // Otherwise it hands the view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share icon is bound but gets no listener here.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.tv_birth_nv, "field 'tvBirthNv' and method 'onViewClicked'");
    target.tvBirthNv = finder.castView(view, R.id.tv_birth_nv, "field 'tvBirthNv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shichen_nv, "field 'tvShichenNv' and method 'onViewClicked'");
    target.tvShichenNv = finder.castView(view, R.id.tv_shichen_nv, "field 'tvShichenNv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birth_nan, "field 'tvBirthNan' and method 'onViewClicked'");
    target.tvBirthNan = finder.castView(view, R.id.tv_birth_nan, "field 'tvBirthNan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shichen_nan, "field 'tvShichenNan' and method 'onViewClicked'");
    target.tvShichenNan = finder.castView(view, R.id.tv_shichen_nan, "field 'tvShichenNan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_divinate, "field 'btnDivinate' and method 'onViewClicked'");
    target.btnDivinate = finder.castView(view, R.id.btn_divinate, "field 'btnDivinate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases each bound view reference. Listeners already set in bind stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivTitle = null;
    target.tvBirthNv = null;
    target.tvShichenNv = null;
    target.tvBirthNan = null;
    target.tvShichenNan = null;
    target.btnDivinate = null;
  }
}
