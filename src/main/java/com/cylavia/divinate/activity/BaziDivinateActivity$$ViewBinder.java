/*
 * Generated ButterKnife binder that wires BaziDivinateActivity's layout views into the activity's
 * package-visible fields and sends clicks to its onViewClicked handler. bind must run after the
 * activity's layout has been set, because it looks up every view by id in source. It assigns the
 * fields in layout-id order and registers one debounced click listener per clickable view. unbind
 * clears the same twelve fields afterwards.
 */
package com.cylavia.divinate.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

public class BaziDivinateActivity$$ViewBinder<T extends BaziDivinateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind throw
   * instead of leaving a field null. The quoted strings only describe the field or method in that
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bazi_rb_nan, "field 'baziRbNan'");
    target.baziRbNan = finder.castView(view, R.id.bazi_rb_nan, "field 'baziRbNan'");
    view = finder.findRequiredView(source, R.id.bazi_rb_nv, "field 'baziRbNv'");
    target.baziRbNv = finder.castView(view, R.id.bazi_rb_nv, "field 'baziRbNv'");
    view = finder.findRequiredView(source, R.id.bazi_rg_male, "field 'baziRgMale'");
    target.baziRgMale = finder.castView(view, R.id.bazi_rg_male, "field 'baziRgMale'");
    // This description also names onViewClicked, because this view both fills a field and is a
    // click source. The same pattern recurs for tv_shichen, btn_divinate and iv_back.
    view = finder.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onViewClicked'");
    target.tvBirth = finder.castView(view, R.id.tv_birth, "field 'tvBirth'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. All four listeners
    // forward the clicked view to the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_shichen, "field 'tvShichen' and method 'onViewClicked'");
    target.tvShichen = finder.castView(view, R.id.tv_shichen, "field 'tvShichen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_disc, "field 'tv_disc'");
    target.tv_disc = finder.castView(view, R.id.tv_disc, "field 'tv_disc'");
    view = finder.findRequiredView(source, R.id.btn_divinate, "field 'btnDivinate' and method 'onViewClicked'");
    target.btnDivinate = finder.castView(view, R.id.btn_divinate, "field 'btnDivinate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners stay attached to the views, and they still
   * hold target.
   */
  @Override public void unbind(T target) {
    target.baziRbNan = null;
    target.baziRbNv = null;
    target.baziRgMale = null;
    target.tvBirth = null;
    target.tvTitle = null;
    target.tvShichen = null;
    target.tv_disc = null;
    target.btnDivinate = null;
    target.scrollView = null;
    target.ivTitle = null;
    target.ll_message = null;
    target.ivBack = null;
  }
}
