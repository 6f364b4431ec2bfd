/*
 * Connects MyLuckActivity's 21 view fields to the widgets in its inflated layout. It also routes
 * clicks on the back, share and switch images to the activity's onViewClicked. bind resolves each
 * id through the ButterKnife Finder against the source, casts the result to the field's type and
 * stores it on the target. unbind sets all 21 fields back to null.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

/**
 * T is bounded by MyLuckActivity so bind and unbind can write the activity's package-visible
 * fields directly.
 */
public class MyLuckActivity$$ViewBinder<T extends MyLuckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView call overwrites it.
    View view;
    // A "required" lookup throws if the id is not in the source's hierarchy, so a layout without
    // any of these ids fails at bind time. The quoted text only names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description also names onViewClicked because this view gets a click listener below,
    // unlike the plain field lookups.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled. A double tap therefore calls onViewClicked only once, so finish or the
    // share dialog runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_big, "field 'iv_big'");
    target.iv_big = finder.castView(view, R.id.iv_big, "field 'iv_big'");
    view = finder.findRequiredView(source, R.id.rb_all, "field 'rbAll'");
    target.rbAll = finder.castView(view, R.id.rb_all, "field 'rbAll'");
    view = finder.findRequiredView(source, R.id.tv_color, "field 'tvColor'");
    target.tvColor = finder.castView(view, R.id.tv_color, "field 'tvColor'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_match, "field 'tvMatch'");
    target.tvMatch = finder.castView(view, R.id.tv_match, "field 'tvMatch'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    view = finder.findRequiredView(source, R.id.tv_love_percent, "field 'tvLovePercent'");
    target.tvLovePercent = finder.castView(view, R.id.tv_love_percent, "field 'tvLovePercent'");
    view = finder.findRequiredView(source, R.id.tv_work_percent, "field 'tvWorkPercent'");
    target.tvWorkPercent = finder.castView(view, R.id.tv_work_percent, "field 'tvWorkPercent'");
    view = finder.findRequiredView(source, R.id.tv_health_percent, "field 'tvHealthPercent'");
    target.tvHealthPercent = finder.castView(view, R.id.tv_health_percent, "field 'tvHealthPercent'");
    view = finder.findRequiredView(source, R.id.tv_money_percent, "field 'tvMoneyPercent'");
    target.tvMoneyPercent = finder.castView(view, R.id.tv_money_percent, "field 'tvMoneyPercent'");
    view = finder.findRequiredView(source, R.id.tv_week_love, "field 'tvWeekLove'");
    target.tvWeekLove = finder.castView(view, R.id.tv_week_love, "field 'tvWeekLove'");
    view = finder.findRequiredView(source, R.id.tv_week_work, "field 'tvWeekWork'");
    target.tvWeekWork = finder.castView(view, R.id.tv_week_work, "field 'tvWeekWork'");
    view = finder.findRequiredView(source, R.id.tv_week_job, "field 'tvWeekJob'");
    target.tvWeekJob = finder.castView(view, R.id.tv_week_job, "field 'tvWeekJob'");
    view = finder.findRequiredView(source, R.id.tv_week_money, "field 'tvWeekMoney'");
    target.tvWeekMoney = finder.castView(view, R.id.tv_week_money, "field 'tvWeekMoney'");
    view = finder.findRequiredView(source, R.id.tv_week_health, "field 'tvWeekHealth'");
    target.tvWeekHealth = finder.castView(view, R.id.tv_week_health, "field 'tvWeekHealth'");
    // The share image gets the same debounced route to onViewClicked, where its id selects the
    // share dialog.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xingzuo, "field 'tvXingzuo'");
    target.tvXingzuo = finder.castView(view, R.id.tv_xingzuo, "field 'tvXingzuo'");
    // The third clickable view, also dispatched by id inside onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_qiehuan, "field 'ivQiehuan' and method 'onViewClicked'");
    target.ivQiehuan = finder.castView(view, R.id.iv_qiehuan, "field 'ivQiehuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  /**
   * Nulling every field releases the references to the views, and the target must not touch them
   * afterwards. The click listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.iv_big = null;
    target.rbAll = null;
    target.tvColor = null;
    target.tvNum = null;
    target.tvMatch = null;
    target.tvToday = null;
    target.tvLovePercent = null;
    target.tvWorkPercent = null;
    target.tvHealthPercent = null;
    target.tvMoneyPercent = null;
    target.tvWeekLove = null;
    target.tvWeekWork = null;
    target.tvWeekJob = null;
    target.tvWeekMoney = null;
    target.tvWeekHealth = null;
    target.ivShare = null;
    target.tvXingzuo = null;
    target.ivQiehuan = null;
    target.tvTime = null;
  }
}
