/*
 * Binds MatchActivity's annotated fields to views in its layout and sends taps on the back icon
 * and start button to the activity's onViewClicked. bind looks up each id, casts the view to the
 * field's type and stores it on the target. unbind clears the same five fields so the activity
 * stops holding those views.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wx.wheelview.widget.WheelView;
import com.cylavia.divinate.R;

public class MatchActivity$$ViewBinder<T extends MatchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks the id, so the
    // layout ids and the fields must stay in step.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back icon and start button share one handler. The debouncing listener drops a click that
    // arrives right after another, so a double tap does not send two requests.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wheel_nv, "field 'wheelNv'");
    target.wheelNv = finder.castView(view, R.id.wheel_nv, "field 'wheelNv'");
    view = finder.findRequiredView(source, R.id.wheel_nan, "field 'wheelNan'");
    target.wheelNan = finder.castView(view, R.id.wheel_nan, "field 'wheelNan'");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.btnStart = null;
    target.wheelNv = null;
    target.wheelNan = null;
  }
}
