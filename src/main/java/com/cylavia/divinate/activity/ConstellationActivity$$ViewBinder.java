/*
 * Connects a ConstellationActivity to its layout. bind finds the title, the back button and the
 * constellation grid, casts each one and stores it in the target's fields. It also gives the back
 * button a debounced listener that calls the target's no-argument onViewClicked. unbind sets those
 * three fields back to null.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

public class ConstellationActivity$$ViewBinder<T extends ConstellationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view p0 is dropped because the target's handler takes no argument and only
        // serves iv_back.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.gv_constellation, "field 'gvConstellation'");
    target.gvConstellation = finder.castView(view, R.id.gv_constellation, "field 'gvConstellation'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.gvConstellation = null;
  }
}
