/*
 * Connects each view field of a BaziResultActivity to its layout view, wires click forwarding, and
 * later releases the fields. bind looks up every id through the Finder, casts the view to the
 * field's declared type and stores it on the target. Five of the views also get a debouncing
 * listener that calls the target's onViewClicked with the clicked view. unbind reverses only the
 * field part by nulling each reference; the listeners stay on the views. The target's fields are
 * assigned directly, so they cannot be private.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;
import com.cylavia.divinate.widget.MyGridView;
import com.cylavia.divinate.widget.MyListView;
import com.cylavia.divinate.widget.UpView;

/**
 * Generic over T so that any subclass of BaziResultActivity binds through this same code, though
 * only fields declared on BaziResultActivity are touched.
 */
public class BaziResultActivity$$ViewBinder<T extends BaziResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. findRequiredView throws an exception naming the field, taken
   * from the description string, when the id is absent from source. castView throws the same way
   * when the view has another type. A layout change that drops or retypes any of these ids
   * therefore stops the whole screen from binding.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached right after its own
    // lookup and before view is reassigned, so it lands on the intended view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // DebouncingOnClickListener drops a click that comes before the previous debounced click is
    // released on the next frame, so a quick double tap reaches onViewClicked only once. The same
    // forwarding repeats for iv_back, iv_jiesuo, iv_share and iv_replay, and the target tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views without "and method" in their description are bound as fields only, with
    // no click handling.
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_shengxiao, "field 'tvShengxiao'");
    target.tvShengxiao = finder.castView(view, R.id.tv_shengxiao, "field 'tvShengxiao'");
    view = finder.findRequiredView(source, R.id.tv_wuxing, "field 'tv_wuxing'");
    target.tv_wuxing = finder.castView(view, R.id.tv_wuxing, "field 'tv_wuxing'");
    view = finder.findRequiredView(source, R.id.tv_birth_gong, "field 'tvBirthGong'");
    target.tvBirthGong = finder.castView(view, R.id.tv_birth_gong, "field 'tvBirthGong'");
    view = finder.findRequiredView(source, R.id.tv_birth_nong, "field 'tvBirthNong'");
    target.tvBirthNong = finder.castView(view, R.id.tv_birth_nong, "field 'tvBirthNong'");
    view = finder.findRequiredView(source, R.id.iv_shengxiao, "field 'ivShengxiao'");
    target.ivShengxiao = finder.castView(view, R.id.iv_shengxiao, "field 'ivShengxiao'");
    view = finder.findRequiredView(source, R.id.gv_tiangan, "field 'gvTiangan'");
    target.gvTiangan = finder.castView(view, R.id.gv_tiangan, "field 'gvTiangan'");
    view = finder.findRequiredView(source, R.id.gv_dizhi, "field 'gvDizhi'");
    target.gvDizhi = finder.castView(view, R.id.gv_dizhi, "field 'gvDizhi'");
    view = finder.findRequiredView(source, R.id.gv_shishen, "field 'gvShishen'");
    target.gvShishen = finder.castView(view, R.id.gv_shishen, "field 'gvShishen'");
    view = finder.findRequiredView(source, R.id.gv_nayin, "field 'gvNayin'");
    target.gvNayin = finder.castView(view, R.id.gv_nayin, "field 'gvNayin'");
    view = finder.findRequiredView(source, R.id.gv_dayun, "field 'gvDayun'");
    target.gvDayun = finder.castView(view, R.id.gv_dayun, "field 'gvDayun'");
    view = finder.findRequiredView(source, R.id.lv_liunian, "field 'lvLiunian'");
    target.lvLiunian = finder.castView(view, R.id.lv_liunian, "field 'lvLiunian'");
    view = finder.findRequiredView(source, R.id.gv_shengsiwangjue, "field 'gvShengsiwangjue'");
    target.gvShengsiwangjue = finder.castView(view, R.id.gv_shengsiwangjue, "field 'gvShengsiwangjue'");
    view = finder.findRequiredView(source, R.id.iv_jiesuo, "field 'ivJiesuo' and method 'onViewClicked'");
    target.ivJiesuo = finder.castView(view, R.id.iv_jiesuo, "field 'ivJiesuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yun, "field 'rlYun'");
    target.rlYun = finder.castView(view, R.id.rl_yun, "field 'rlYun'");
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.iv_replay, "field 'ivReplay' and method 'onViewClicked'");
    target.ivReplay = finder.castView(view, R.id.iv_replay, "field 'ivReplay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
  }

  /**
   * Nulls each of the 22 fields that bind set, so the activity no longer holds its views; any use
   * of them after this throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.tvSex = null;
    target.tvShengxiao = null;
    target.tv_wuxing = null;
    target.tvBirthGong = null;
    target.tvBirthNong = null;
    target.ivShengxiao = null;
    target.gvTiangan = null;
    target.gvDizhi = null;
    target.gvShishen = null;
    target.gvNayin = null;
    target.gvDayun = null;
    target.lvLiunian = null;
    target.gvShengsiwangjue = null;
    target.ivJiesuo = null;
    target.llPay = null;
    target.ivShare = null;
    target.rlYun = null;
    target.marqueeView = null;
    target.ivReplay = null;
    target.ll_content = null;
  }
}
