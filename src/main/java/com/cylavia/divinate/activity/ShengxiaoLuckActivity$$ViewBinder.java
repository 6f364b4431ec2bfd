/*
 * Binds the zodiac luck screen's views into the activity's fields and routes three of its clicks
 * back to the activity. bind looks up each view by id in the source, casts it to its field's type
 * and stores it on the target. The back, share and zodiac-label views also get a click listener
 * that forwards to onViewClicked. unbind clears every field that bind set.
 */
package com.cylavia.divinate.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The type bound T lets bind write the activity's package-private fields directly, without
 * reflection.
 */
public class ShengxiaoLuckActivity$$ViewBinder<T extends ShengxiaoLuckActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that quotes the description string when the id is missing
   * from the layout, so a renamed id shows up on screen creation rather than later as a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap does not finish the screen or open the share dialog twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // All three listeners call the same method; it tells the views apart by id, so each id
          // here needs a matching case there.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shengxiao, "field 'tvShengxiao' and method 'onViewClicked'");
    target.tvShengxiao = finder.castView(view, R.id.tv_shengxiao, "field 'tvShengxiao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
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
    view = finder.findRequiredView(source, R.id.tv_love, "field 'tvLove'");
    target.tvLove = finder.castView(view, R.id.tv_love, "field 'tvLove'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.iv_shengxiao, "field 'ivShengxiao'");
    target.ivShengxiao = finder.castView(view, R.id.iv_shengxiao, "field 'ivShengxiao'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Nulls all fifteen fields that bind assigned; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvShengxiao = null;
    target.rbAll = null;
    target.rbLove = null;
    target.rbJob = null;
    target.rbMoney = null;
    target.rbHealth = null;
    target.tvLove = null;
    target.tvJob = null;
    target.tvMoney = null;
    target.ivShengxiao = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
