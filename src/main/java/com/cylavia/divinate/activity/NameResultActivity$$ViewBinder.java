/*
 * Connects NameResultActivity's view fields and click handling to the inflated layout, and clears
 * those fields again afterwards. bind resolves each id from the source, casts the view to the
 * field's declared type and assigns it directly. Direct assignment is why the activity's bound
 * fields must stay non-private within this package. The back and share icons also get click
 * listeners that forward to onViewClicked. unbind sets every field that bind filled back to null,
 * so both lists must stay in step when a view is added or removed.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylavia.divinate.R;
import com.cylavia.divinate.widget.MyGridView;

public class NameResultActivity$$ViewBinder<T extends NameResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes bind fail with
   * the quoted field description rather than leaving a null field. castView likewise fails if the
   * view's class does not fit the field, for example if gv_recommend stops being a GridView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // iv_back and iv_share both route to the single onViewClicked(View), which tells them apart by
    // view id. The debouncing listener drops rapid repeat taps, so a double tap on share opens the
    // dialog only once.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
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
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_shengxiao, "field 'tvShengxiao'");
    target.tvShengxiao = finder.castView(view, R.id.tv_shengxiao, "field 'tvShengxiao'");
    view = finder.findRequiredView(source, R.id.tv_birth_gong, "field 'tvBirthGong'");
    target.tvBirthGong = finder.castView(view, R.id.tv_birth_gong, "field 'tvBirthGong'");
    view = finder.findRequiredView(source, R.id.tv_birth_nong, "field 'tvBirthNong'");
    target.tvBirthNong = finder.castView(view, R.id.tv_birth_nong, "field 'tvBirthNong'");
    view = finder.findRequiredView(source, R.id.gv_tiangan, "field 'gvTiangan'");
    target.gvTiangan = finder.castView(view, R.id.gv_tiangan, "field 'gvTiangan'");
    view = finder.findRequiredView(source, R.id.gv_dizhi, "field 'gvDizhi'");
    target.gvDizhi = finder.castView(view, R.id.gv_dizhi, "field 'gvDizhi'");
    view = finder.findRequiredView(source, R.id.gv_shishen, "field 'gvShishen'");
    target.gvShishen = finder.castView(view, R.id.gv_shishen, "field 'gvShishen'");
    view = finder.findRequiredView(source, R.id.gv_nayin, "field 'gvNayin'");
    target.gvNayin = finder.castView(view, R.id.gv_nayin, "field 'gvNayin'");
    view = finder.findRequiredView(source, R.id.gv_zanggan, "field 'gvZanggan'");
    target.gvZanggan = finder.castView(view, R.id.gv_zanggan, "field 'gvZanggan'");
    view = finder.findRequiredView(source, R.id.iv_shengxiao, "field 'ivShengxiao'");
    target.ivShengxiao = finder.castView(view, R.id.iv_shengxiao, "field 'ivShengxiao'");
    view = finder.findRequiredView(source, R.id.tv_xing, "field 'tvXing'");
    target.tvXing = finder.castView(view, R.id.tv_xing, "field 'tvXing'");
    view = finder.findRequiredView(source, R.id.gv_recommend, "field 'gvRecommend'");
    target.gvRecommend = finder.castView(view, R.id.gv_recommend, "field 'gvRecommend'");
    // Bound last, but ordering carries no meaning here; each lookup is independent of the others.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Releasing the references lets the activity's views be collected. Any use of these fields after
   * unbind would hit null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvSex = null;
    target.tvShengxiao = null;
    target.tvBirthGong = null;
    target.tvBirthNong = null;
    target.gvTiangan = null;
    target.gvDizhi = null;
    target.gvShishen = null;
    target.gvNayin = null;
    target.gvZanggan = null;
    target.ivShengxiao = null;
    target.tvXing = null;
    target.gvRecommend = null;
    target.refreshLayout = null;
  }
}
