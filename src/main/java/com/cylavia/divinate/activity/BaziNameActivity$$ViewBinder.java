/*
 * Copies the name screen's thirteen views into the activity's fields and wires three clicks. bind
 * finds each view by id in source, casts it to the field's type and stores it on target. The back
 * icon, the share icon and the divinate button also get a debouncing listener that forwards the
 * clicked view to target.onViewClicked. unbind nulls every field that bind set.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;
import com.cylavia.divinate.widget.LimitEditText;

public class BaziNameActivity$$ViewBinder<T extends BaziNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing from source, so the
    // layout must be in place first.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the merry screen's binder, this one gives the share icon a click listener, though
    // onViewClicked takes no action for it.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    // The cast takes its type from the target field, so both name inputs must be LimitEditText
    // views in the layout or the assignment fails.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_name1, "field 'etName1'");
    target.etName1 = finder.castView(view, R.id.et_name1, "field 'etName1'");
    view = finder.findRequiredView(source, R.id.bazi_rb_nan, "field 'baziRbNan'");
    target.baziRbNan = finder.castView(view, R.id.bazi_rb_nan, "field 'baziRbNan'");
    view = finder.findRequiredView(source, R.id.bazi_rb_nv, "field 'baziRbNv'");
    target.baziRbNv = finder.castView(view, R.id.bazi_rb_nv, "field 'baziRbNv'");
    // The group and its two buttons get no listener here; the activity sets the group's change
    // listener itself in initData.
    view = finder.findRequiredView(source, R.id.bazi_rg_male, "field 'baziRgMale'");
    target.baziRgMale = finder.castView(view, R.id.bazi_rg_male, "field 'baziRgMale'");
    view = finder.findRequiredView(source, R.id.btn_divinate, "field 'btnDivinate' and method 'onViewClicked'");
    target.btnDivinate = finder.castView(view, R.id.btn_divinate, "field 'btnDivinate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
   * Drops the references to all thirteen views; listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivTitle = null;
    target.etName = null;
    target.etName1 = null;
    target.baziRbNan = null;
    target.baziRbNv = null;
    target.baziRgMale = null;
    target.btnDivinate = null;
    target.llMessage = null;
    target.scrollView = null;
    target.tvDisc = null;
  }
}
