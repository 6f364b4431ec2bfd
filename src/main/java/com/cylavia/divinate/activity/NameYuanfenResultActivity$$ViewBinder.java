/*
 * Connects the views of the name-compatibility result screen to the matching fields of its
 * activity, and routes taps on the back and share icons to the activity's onViewClicked. bind
 * looks up each view in the source by id and casts it to the field's type. unbind sets every field
 * that bind filled back to null, so the activity no longer holds those views.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

public class NameYuanfenResultActivity$$ViewBinder<T extends NameYuanfenResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted field when an id is missing from the
   * source, so every view listed here has to exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jia, "field 'tvJia'");
    target.tvJia = finder.castView(view, R.id.tv_jia, "field 'tvJia'");
    view = finder.findRequiredView(source, R.id.tv_jia_disc, "field 'tvJiaDisc'");
    target.tvJiaDisc = finder.castView(view, R.id.tv_jia_disc, "field 'tvJiaDisc'");
    view = finder.findRequiredView(source, R.id.tv_jian, "field 'tvJian'");
    target.tvJian = finder.castView(view, R.id.tv_jian, "field 'tvJian'");
    view = finder.findRequiredView(source, R.id.tv_jian_disc, "field 'tvJianDisc'");
    target.tvJianDisc = finder.castView(view, R.id.tv_jian_disc, "field 'tvJianDisc'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvJia = null;
    target.tvJiaDisc = null;
    target.tvJian = null;
    target.tvJianDisc = null;
    target.tvContent = null;
  }
}
