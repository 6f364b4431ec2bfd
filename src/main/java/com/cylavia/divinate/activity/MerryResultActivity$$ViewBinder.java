/*
 * Connects the activity's layout to its view fields and click handling. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target. It
 * also attaches a listener to the five clickable views that forwards each click to the target's
 * onViewClicked. unbind later sets all 24 of those fields back to null. bind must run after the
 * layout exists in the source, because every lookup is required.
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
import com.cylavia.divinate.widget.UpView;

/**
 * Generic over the activity and its subclasses; it writes straight into the target's
 * package-private fields, which is why it sits in the same package.
 */
public class MerryResultActivity$$ViewBinder<T extends MerryResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the single local view, so a listener must be attached right after its own
   * lookup and before the next lookup overwrites the variable. The quoted descriptions only show
   * up in the error ButterKnife raises when a required id is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both a field and a method because this view is bound both ways; the
    // publish, share and two ivJiesuo images repeat the same pattern.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap reaches onViewClicked once. The clicked view is passed on so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_publish, "field 'iv_publish' and method 'onViewClicked'");
    target.iv_publish = finder.castView(view, R.id.iv_publish, "field 'iv_publish'");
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
    // Plain text views get no listener; they are only cast and stored, and the activity fills them
    // after binding.
    view = finder.findRequiredView(source, R.id.tv_xiangke, "field 'tvXiangke'");
    target.tvXiangke = finder.castView(view, R.id.tv_xiangke, "field 'tvXiangke'");
    view = finder.findRequiredView(source, R.id.tv_xiangke_result, "field 'tvXiangkeResult'");
    target.tvXiangkeResult = finder.castView(view, R.id.tv_xiangke_result, "field 'tvXiangkeResult'");
    view = finder.findRequiredView(source, R.id.tv_xiangke1, "field 'tvXiangke1'");
    target.tvXiangke1 = finder.castView(view, R.id.tv_xiangke1, "field 'tvXiangke1'");
    view = finder.findRequiredView(source, R.id.tv_nanming, "field 'tvNanming'");
    target.tvNanming = finder.castView(view, R.id.tv_nanming, "field 'tvNanming'");
    view = finder.findRequiredView(source, R.id.tv_nvming, "field 'tvNvming'");
    target.tvNvming = finder.castView(view, R.id.tv_nvming, "field 'tvNvming'");
    view = finder.findRequiredView(source, R.id.tv_wuxingxiangshengxiangke, "field 'tvWuxingxiangshengxiangke'");
    target.tvWuxingxiangshengxiangke = finder.castView(view, R.id.tv_wuxingxiangshengxiangke, "field 'tvWuxingxiangshengxiangke'");
    view = finder.findRequiredView(source, R.id.tv_wuxingshengkezhihua, "field 'tvWuxingshengkezhihua'");
    target.tvWuxingshengkezhihua = finder.castView(view, R.id.tv_wuxingshengkezhihua, "field 'tvWuxingshengkezhihua'");
    view = finder.findRequiredView(source, R.id.tv_wuxingpeidui, "field 'tvWuxingpeidui'");
    target.tvWuxingpeidui = finder.castView(view, R.id.tv_wuxingpeidui, "field 'tvWuxingpeidui'");
    view = finder.findRequiredView(source, R.id.tv_hunyinjiexi, "field 'tvHunyinjiexi'");
    target.tvHunyinjiexi = finder.castView(view, R.id.tv_hunyinjiexi, "field 'tvHunyinjiexi'");
    view = finder.findRequiredView(source, R.id.tv_gonggua, "field 'tvGonggua'");
    target.tvGonggua = finder.castView(view, R.id.tv_gonggua, "field 'tvGonggua'");
    view = finder.findRequiredView(source, R.id.tv_hunyinleixing1, "field 'tvHunyinleixing1'");
    target.tvHunyinleixing1 = finder.castView(view, R.id.tv_hunyinleixing1, "field 'tvHunyinleixing1'");
    view = finder.findRequiredView(source, R.id.tv_hehunfenxi, "field 'tvHehunfenxi'");
    target.tvHehunfenxi = finder.castView(view, R.id.tv_hehunfenxi, "field 'tvHehunfenxi'");
    view = finder.findRequiredView(source, R.id.tv_jiexi, "field 'tvJiexi'");
    target.tvJiexi = finder.castView(view, R.id.tv_jiexi, "field 'tvJiexi'");
    // llContent1 and llContent2 are kept so the activity can switch them visible once the content
    // is unlocked.
    view = finder.findRequiredView(source, R.id.ll_content1, "field 'llContent1'");
    target.llContent1 = finder.castView(view, R.id.ll_content1, "field 'llContent1'");
    view = finder.findRequiredView(source, R.id.iv_jiesuo1, "field 'ivJiesuo1' and method 'onViewClicked'");
    target.ivJiesuo1 = finder.castView(view, R.id.iv_jiesuo1, "field 'ivJiesuo1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay1, "field 'llPay1'");
    target.llPay1 = finder.castView(view, R.id.ll_pay1, "field 'llPay1'");
    view = finder.findRequiredView(source, R.id.ll_content2, "field 'llContent2'");
    target.llContent2 = finder.castView(view, R.id.ll_content2, "field 'llContent2'");
    view = finder.findRequiredView(source, R.id.iv_jiesuo2, "field 'ivJiesuo2' and method 'onViewClicked'");
    target.ivJiesuo2 = finder.castView(view, R.id.iv_jiesuo2, "field 'ivJiesuo2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay2, "field 'llPay2'");
    target.llPay2 = finder.castView(view, R.id.ll_pay2, "field 'llPay2'");
    // The cast targets the custom UpView, so the layout element with this id must be an UpView or
    // binding fails here.
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
  }

  /**
   * Clears the same 24 fields bind set, so the activity keeps no view references afterwards. The
   * listeners attached in bind stay on the views themselves, and any later read of these fields
   * through the target sees null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.iv_publish = null;
    target.ivShare = null;
    target.tvXiangke = null;
    target.tvXiangkeResult = null;
    target.tvXiangke1 = null;
    target.tvNanming = null;
    target.tvNvming = null;
    target.tvWuxingxiangshengxiangke = null;
    target.tvWuxingshengkezhihua = null;
    target.tvWuxingpeidui = null;
    target.tvHunyinjiexi = null;
    target.tvGonggua = null;
    target.tvHunyinleixing1 = null;
    target.tvHehunfenxi = null;
    target.tvJiexi = null;
    target.llContent1 = null;
    target.ivJiesuo1 = null;
    target.llPay1 = null;
    target.llContent2 = null;
    target.ivJiesuo2 = null;
    target.llPay2 = null;
    target.marqueeView = null;
  }
}
