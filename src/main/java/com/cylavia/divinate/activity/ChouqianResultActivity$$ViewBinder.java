/*
 * Wires the draw-result screen's views into a ChouqianResultActivity. bind looks up each required
 * view by its resource id in source, casts it to the target field's type and stores it. For the
 * back, share and again images, bind also attaches a debounced click listener that forwards the
 * clicked view to the target's single onViewClicked handler. unbind clears the same nine fields so
 * the target no longer holds the views. bind must run once the layout is in place, because
 * findRequiredView fails when an id is absent from source.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

public class ChouqianResultActivity$$ViewBinder<T extends ChouqianResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // One lookup serves both the field and the click method; the description string is only used
    // in the error message if the id cannot be found.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_disc, "field 'tvDisc'");
    target.tvDisc = finder.castView(view, R.id.tv_disc, "field 'tvDisc'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_again, "field 'ivAgain' and method 'onViewClicked'");
    target.ivAgain = finder.castView(view, R.id.iv_again, "field 'ivAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_image, "field 'llImage'");
    target.llImage = finder.castView(view, R.id.ll_image, "field 'llImage'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to the views
    // themselves.
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvTitle1 = null;
    target.ivImage = null;
    target.tvDisc = null;
    target.tvContent = null;
    target.ivAgain = null;
    target.llImage = null;
  }
}
