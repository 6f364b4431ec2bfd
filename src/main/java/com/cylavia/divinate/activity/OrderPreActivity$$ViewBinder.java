/*
 * Connects OrderPreActivity's view fields to its layout. bind looks up each widget by resource id
 * in the source, casts it to the field's type and stores it on the target. It also wires three
 * clickable widgets to the target's single onViewClicked handler. unbind clears those same fields
 * so the activity no longer refers to the views. bind must run after the layout is inflated,
 * because every lookup is required.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;
import com.cylavia.divinate.widget.UpView;

/**
 * T is bounded by OrderPreActivity so the binder can write the activity's package-private fields
 * directly; the binder itself keeps no state between calls.
 */
public class OrderPreActivity$$ViewBinder<T extends com.cylavia.divinate.activity.OrderPreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so it must still hold the widget just found when
    // setOnClickListener is called on it below.
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from the layout, so a renamed or removed id shows up at bind time instead of later as a null
    // field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener filters rapid repeat clicks before forwarding; the clicked view is
    // passed on so onViewClicked can tell the three clickable widgets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_score_total, "field 'tvScoreTotal'");
    target.tvScoreTotal = finder.castView(view, R.id.tv_score_total, "field 'tvScoreTotal'");
    view = finder.findRequiredView(source, R.id.tv_score_canuse, "field 'tvScoreCanuse'");
    target.tvScoreCanuse = finder.castView(view, R.id.tv_score_canuse, "field 'tvScoreCanuse'");
    view = finder.findRequiredView(source, R.id.tv_score_money, "field 'tvScoreMoney'");
    target.tvScoreMoney = finder.castView(view, R.id.tv_score_money, "field 'tvScoreMoney'");
    view = finder.findRequiredView(source, R.id.sw_use, "field 'swUse'");
    target.swUse = finder.castView(view, R.id.sw_use, "field 'swUse'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    // The pay button shares the same handler, and debouncing lowers the chance that a fast double
    // tap reaches it twice and starts two order requests.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.tv_ticket, "field 'tvTicket'");
    target.tvTicket = finder.castView(view, R.id.tv_ticket, "field 'tvTicket'");
    // The coupon row is the third clickable widget; it is bound like the others, so its click also
    // lands in onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_tickets, "field 'llTickets' and method 'onViewClicked'");
    target.llTickets = finder.castView(view, R.id.ll_tickets, "field 'llTickets'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yuanjia1, "field 'tvYuanjia1'");
    target.tvYuanjia1 = finder.castView(view, R.id.tv_yuanjia1, "field 'tvYuanjia1'");
    view = finder.findRequiredView(source, R.id.tv_yuanjia, "field 'tvYuanjia'");
    target.tvYuanjia = finder.castView(view, R.id.tv_yuanjia, "field 'tvYuanjia'");
    view = finder.findRequiredView(source, R.id.tv_yuanjia3, "field 'tvYuanjia3'");
    target.tvYuanjia3 = finder.castView(view, R.id.tv_yuanjia3, "field 'tvYuanjia3'");
    view = finder.findRequiredView(source, R.id.tv_buyer, "field 'tvBuyer'");
    target.tvBuyer = finder.castView(view, R.id.tv_buyer, "field 'tvBuyer'");
    view = finder.findRequiredView(source, R.id.ll_yuanjia, "field 'llYuanjia'");
    target.llYuanjia = finder.castView(view, R.id.ll_yuanjia, "field 'llYuanjia'");
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
  }

  /**
   * Nulls exactly the eighteen fields that bind sets; the click listeners set in bind stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.tvType = null;
    target.tvScoreTotal = null;
    target.tvScoreCanuse = null;
    target.tvScoreMoney = null;
    target.swUse = null;
    target.tvTotal = null;
    target.btnPay = null;
    target.ivShare = null;
    target.tvTicket = null;
    target.llTickets = null;
    target.tvYuanjia1 = null;
    target.tvYuanjia = null;
    target.tvYuanjia3 = null;
    target.tvBuyer = null;
    target.llYuanjia = null;
    target.marqueeView = null;
  }
}
