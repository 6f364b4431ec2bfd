/*
 * Connects the coupon screen's views to a SelectTicketActivity's fields: the title, the back and
 * share icons, the tab indicator, the pager, the coupon list and the empty-list image. Only the
 * back arrow gets a click listener. It calls the activity's no-argument onViewClicked, so the
 * tapped view is not passed on. unbind nulls every field that bind set.
 */
package com.cylavia.divinate.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelectTicketActivity$$ViewBinder<T extends SelectTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view is required, so a layout missing any of these ids fails during bind, with the
    // quoted field name in the message. The explicit casts turn each found View into the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.lv_tickets, "field 'lvTickets'");
    target.lvTickets = (ListView) finder.castView(view, R.id.lv_tickets, "field 'lvTickets'");
    view = finder.findRequiredView(source, R.id.iv_nodate, "field 'iv_nodate'");
    target.iv_nodate = (ImageView) finder.castView(view, R.id.iv_nodate, "field 'iv_nodate'");
  }

  /**
   * Clearing the fields lets the activity drop its view references once unbound; a new bind must
   * run before the fields are read again.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.lvTickets = null;
    target.iv_nodate = null;
  }
}
