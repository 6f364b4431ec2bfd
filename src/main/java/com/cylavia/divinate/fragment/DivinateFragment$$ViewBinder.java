/*
 * Butter Knife binder that connects the fragment's annotated view fields to the views in its
 * inflated layout. Its bind method looks up each id, casts the view to the field's type and stores
 * it on the target. It also attaches the click handler for the "more" text. Its unbind method
 * clears the same fields again. Bind must run before the fragment touches any of these fields, and
 * unbind after it no longer needs them.
 */
package com.cylavia.divinate.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

public class DivinateFragment$$ViewBinder<T extends com.cylavia.divinate.fragment.DivinateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that quotes the given description when an id is missing
   * from the layout. castView converts the view to the field's declared type, so a layout widget
   * of a different class also fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_all, "field 'rbAll'");
    target.rbAll = finder.castView(view, R.id.rb_all, "field 'rbAll'");
    view = finder.findRequiredView(source, R.id.rb_love, "field 'rbLove'");
    target.rbLove = finder.castView(view, R.id.rb_love, "field 'rbLove'");
    view = finder.findRequiredView(source, R.id.rb_job, "field 'rbJob'");
    target.rbJob = finder.castView(view, R.id.rb_job, "field 'rbJob'");
    view = finder.findRequiredView(source, R.id.rb_money, "field 'rbMoney'");
    target.rbMoney = finder.castView(view, R.id.rb_money, "field 'rbMoney'");
    view = finder.findRequiredView(source, R.id.rb_health, "field 'rbHealth'");
    target.rbHealth = finder.castView(view, R.id.rb_health, "field 'rbHealth'");
    // This one lookup serves both the tvMore field and the click listener, which is why its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.gv_menu, "field 'gvMenu'");
    target.gvMenu = finder.castView(view, R.id.gv_menu, "field 'gvMenu'");
    view = finder.findRequiredView(source, R.id.gv_menu1, "field 'gvMenu1'");
    target.gvMenu1 = finder.castView(view, R.id.gv_menu1, "field 'gvMenu1'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_date_nong, "field 'tvDateNong'");
    target.tvDateNong = finder.castView(view, R.id.tv_date_nong, "field 'tvDateNong'");
    view = finder.findRequiredView(source, R.id.tv_year_nong, "field 'tvYearNong'");
    target.tvYearNong = finder.castView(view, R.id.tv_year_nong, "field 'tvYearNong'");
    view = finder.findRequiredView(source, R.id.tv_shengxiao, "field 'tvShengxiao'");
    target.tvShengxiao = finder.castView(view, R.id.tv_shengxiao, "field 'tvShengxiao'");
    view = finder.findRequiredView(source, R.id.tv_yi, "field 'tvYi'");
    target.tvYi = finder.castView(view, R.id.tv_yi, "field 'tvYi'");
    view = finder.findRequiredView(source, R.id.tv_ji, "field 'tvJi'");
    target.tvJi = finder.castView(view, R.id.tv_ji, "field 'tvJi'");
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
  }

  /**
   * Nulls every field that bind set, so the fragment no longer holds on to views from a destroyed
   * layout.
   */
  @Override public void unbind(T target) {
    target.rbAll = null;
    target.rbLove = null;
    target.rbJob = null;
    target.rbMoney = null;
    target.rbHealth = null;
    target.tvMore = null;
    target.gvMenu = null;
    target.gvMenu1 = null;
    target.tvDate = null;
    target.tvDateNong = null;
    target.tvYearNong = null;
    target.tvShengxiao = null;
    target.tvYi = null;
    target.tvJi = null;
    target.marqueeView = null;
  }
}
