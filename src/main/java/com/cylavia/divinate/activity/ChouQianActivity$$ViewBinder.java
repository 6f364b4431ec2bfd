/*
 * Binds ChouQianActivity's annotated view fields and click handlers to the views of its inflated
 * layout, and clears those fields again on unbind. bind looks up each required id in source, casts
 * it into the matching field of target, and for the four clickable ids (back, shake, jieqian,
 * close) attaches a listener that forwards to target.onViewClicked, where the view's id picks the
 * action. unbind only nulls the eleven fields.
 */
package com.cylavia.divinate.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

public class ChouQianActivity$$ViewBinder<T extends ChouQianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup, before view is reassigned.
    View view;
    // findRequiredView fails when the id is absent from source, and the last argument names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores clicks that follow one another before the main thread runs
    // its re-enable step, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.gv_types, "field 'gvTypes'");
    target.gvTypes = finder.castView(view, R.id.gv_types, "field 'gvTypes'");
    view = finder.findRequiredView(source, R.id.tv_shake, "field 'tvShake' and method 'onViewClicked'");
    target.tvShake = finder.castView(view, R.id.tv_shake, "field 'tvShake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_yaobai, "field 'ivYaobai'");
    target.ivYaobai = finder.castView(view, R.id.iv_yaobai, "field 'ivYaobai'");
    view = finder.findRequiredView(source, R.id.ll_yaobao, "field 'llYaobao'");
    target.llYaobao = finder.castView(view, R.id.ll_yaobao, "field 'llYaobao'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.iv_jieqian, "field 'ivJieqian' and method 'onViewClicked'");
    target.ivJieqian = finder.castView(view, R.id.iv_jieqian, "field 'ivJieqian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_result, "field 'llResult'");
    target.llResult = finder.castView(view, R.id.ll_result, "field 'llResult'");
  }

  /**
   * Only the field references are cleared here; the click listeners stay set on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.gvTypes = null;
    target.tvShake = null;
    target.ivYaobai = null;
    target.llYaobao = null;
    target.tvResult = null;
    target.ivJieqian = null;
    target.ivClose = null;
    target.llResult = null;
  }
}
