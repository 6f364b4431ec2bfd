/*
 * Connects NameYuanfenActivity's ten view fields to the layout and hooks up its click handling.
 * bind looks up each id with findRequiredView and casts it to the field type. It assigns the
 * fields directly, so they must stay non-private in this package. Only iv_back and btn_divinate
 * receive click listeners, and both forward to onViewClicked. unbind clears the same fields that
 * bind set.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;
import com.cylavia.divinate.widget.LimitEditText;

public class NameYuanfenActivity$$ViewBinder<T extends NameYuanfenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong class fails the bind, and the quoted description names the
   * field involved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share icon is bound as a field only; no listener is attached, so tapping it does nothing
    // unless code elsewhere adds one.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.et_name_nv, "field 'etNameNv'");
    target.etNameNv = finder.castView(view, R.id.et_name_nv, "field 'etNameNv'");
    view = finder.findRequiredView(source, R.id.et_name_nan, "field 'etNameNan'");
    target.etNameNan = finder.castView(view, R.id.et_name_nan, "field 'etNameNan'");
    // The divinate button shares onViewClicked with the back icon, and the debouncing wrapper
    // drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.btn_divinate, "field 'btnDivinate' and method 'onViewClicked'");
    target.btnDivinate = finder.castView(view, R.id.btn_divinate, "field 'btnDivinate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
    target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_disc, "field 'tvDisc'");
    target.tvDisc = finder.castView(view, R.id.tv_disc, "field 'tvDisc'");
  }

  /**
   * Nulling every field releases the views, so touching them after unbind gives null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivTitle = null;
    target.etNameNv = null;
    target.etNameNan = null;
    target.btnDivinate = null;
    target.llMessage = null;
    target.scrollView = null;
    target.tvDisc = null;
  }
}
