/*
 * Connects NameDivinateActivity's annotated fields to the views of its inflated layout, and sends
 * clicks on four of those views back to the activity. bind works through a fixed sequence: for
 * every field it finds the view by resource id in source, casts it to the field's declared type
 * and stores it on the target. For the back, publish, share and unlock images it also attaches a
 * debouncing listener that forwards the click to target.onViewClicked. unbind clears every field
 * that bind set, so the activity's view references are null after it runs.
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
import com.cylavia.divinate.widget.UpView;

/**
 * Bounding T by NameDivinateActivity lets the binder serve subclasses too. The fields it writes
 * are package-private in the activity, so this class has to live in the same package.
 */
public class NameDivinateActivity$$ViewBinder<T extends NameDivinateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Each click listener is attached right after
   * its field is set, while view still holds that image; moving a setOnClickListener call below
   * the next findRequiredView would attach it to the wrong view. Every lookup is required, so the
   * layout must contain all of these ids or binding stops at the first one that is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes the binding. ButterKnife puts it in the exception it
    // throws when the id is absent from source or the view cannot be cast to the field type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and onViewClicked because this view also gets a click
    // binding just below.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that follows too quickly after one it has just
    // handled, so a fast double tap reaches onViewClicked once. The clicked view is passed through
    // so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three grids are MyGridView fields. The activity gives gvName one column per name
    // character and fills both wuxing grids with the same title characters.
    view = finder.findRequiredView(source, R.id.gv_name, "field 'gvName'");
    target.gvName = finder.castView(view, R.id.gv_name, "field 'gvName'");
    view = finder.findRequiredView(source, R.id.gv_wuxing, "field 'gvWuxing'");
    target.gvWuxing = finder.castView(view, R.id.gv_wuxing, "field 'gvWuxing'");
    view = finder.findRequiredView(source, R.id.gv_wuxing2, "field 'gvWuxing2'");
    target.gvWuxing2 = finder.castView(view, R.id.gv_wuxing2, "field 'gvWuxing2'");
    // These five fields receive the numbers the activity reads from getZhongge, getWaige,
    // getTiange, getDige and getRege.
    view = finder.findRequiredView(source, R.id.tv_num_zongge, "field 'tvNumZongge'");
    target.tvNumZongge = finder.castView(view, R.id.tv_num_zongge, "field 'tvNumZongge'");
    view = finder.findRequiredView(source, R.id.tv_num_waige, "field 'tvNumWaige'");
    target.tvNumWaige = finder.castView(view, R.id.tv_num_waige, "field 'tvNumWaige'");
    view = finder.findRequiredView(source, R.id.tv_num_tiange, "field 'tvNumTiange'");
    target.tvNumTiange = finder.castView(view, R.id.tv_num_tiange, "field 'tvNumTiange'");
    view = finder.findRequiredView(source, R.id.tv_num_dige, "field 'tvNumDige'");
    target.tvNumDige = finder.castView(view, R.id.tv_num_dige, "field 'tvNumDige'");
    view = finder.findRequiredView(source, R.id.tv_num_renge, "field 'tvNumRenge'");
    target.tvNumRenge = finder.castView(view, R.id.tv_num_renge, "field 'tvNumRenge'");
    // From here on the fields come in four groups of eight (tiange, ren, di and wai), each with
    // the same bihua, tgyy, tgjx, xiangxi, shiyue, jiye, jiating and hanyi suffixes. Each view id
    // repeats its field name in snake case, so a new field needs a layout id plus a matching pair
    // of lines here and a line in unbind.
    view = finder.findRequiredView(source, R.id.tv_tiange_bihua, "field 'tvTiangeBihua'");
    target.tvTiangeBihua = finder.castView(view, R.id.tv_tiange_bihua, "field 'tvTiangeBihua'");
    view = finder.findRequiredView(source, R.id.tv_tiange_tgyy, "field 'tvTiangeTgyy'");
    target.tvTiangeTgyy = finder.castView(view, R.id.tv_tiange_tgyy, "field 'tvTiangeTgyy'");
    view = finder.findRequiredView(source, R.id.tv_tiange_tgjx, "field 'tvTiangeTgjx'");
    target.tvTiangeTgjx = finder.castView(view, R.id.tv_tiange_tgjx, "field 'tvTiangeTgjx'");
    view = finder.findRequiredView(source, R.id.tv_tiange_xiangxi, "field 'tvTiangeXiangxi'");
    target.tvTiangeXiangxi = finder.castView(view, R.id.tv_tiange_xiangxi, "field 'tvTiangeXiangxi'");
    view = finder.findRequiredView(source, R.id.tv_tiange_shiyue, "field 'tvTiangeShiyue'");
    target.tvTiangeShiyue = finder.castView(view, R.id.tv_tiange_shiyue, "field 'tvTiangeShiyue'");
    view = finder.findRequiredView(source, R.id.tv_tiange_jiye, "field 'tvTiangeJiye'");
    target.tvTiangeJiye = finder.castView(view, R.id.tv_tiange_jiye, "field 'tvTiangeJiye'");
    view = finder.findRequiredView(source, R.id.tv_tiange_jiating, "field 'tvTiangeJiating'");
    target.tvTiangeJiating = finder.castView(view, R.id.tv_tiange_jiating, "field 'tvTiangeJiating'");
    view = finder.findRequiredView(source, R.id.tv_tiange_hanyi, "field 'tvTiangeHanyi'");
    target.tvTiangeHanyi = finder.castView(view, R.id.tv_tiange_hanyi, "field 'tvTiangeHanyi'");
    view = finder.findRequiredView(source, R.id.tv_ren_bihua, "field 'tvRenBihua'");
    target.tvRenBihua = finder.castView(view, R.id.tv_ren_bihua, "field 'tvRenBihua'");
    view = finder.findRequiredView(source, R.id.tv_ren_tgyy, "field 'tvRenTgyy'");
    target.tvRenTgyy = finder.castView(view, R.id.tv_ren_tgyy, "field 'tvRenTgyy'");
    view = finder.findRequiredView(source, R.id.tv_ren_tgjx, "field 'tvRenTgjx'");
    target.tvRenTgjx = finder.castView(view, R.id.tv_ren_tgjx, "field 'tvRenTgjx'");
    view = finder.findRequiredView(source, R.id.tv_ren_xiangxi, "field 'tvRenXiangxi'");
    target.tvRenXiangxi = finder.castView(view, R.id.tv_ren_xiangxi, "field 'tvRenXiangxi'");
    view = finder.findRequiredView(source, R.id.tv_ren_shiyue, "field 'tvRenShiyue'");
    target.tvRenShiyue = finder.castView(view, R.id.tv_ren_shiyue, "field 'tvRenShiyue'");
    view = finder.findRequiredView(source, R.id.tv_ren_jiye, "field 'tvRenJiye'");
    target.tvRenJiye = finder.castView(view, R.id.tv_ren_jiye, "field 'tvRenJiye'");
    view = finder.findRequiredView(source, R.id.tv_ren_jiating, "field 'tvRenJiating'");
    target.tvRenJiating = finder.castView(view, R.id.tv_ren_jiating, "field 'tvRenJiating'");
    view = finder.findRequiredView(source, R.id.tv_ren_hanyi, "field 'tvRenHanyi'");
    target.tvRenHanyi = finder.castView(view, R.id.tv_ren_hanyi, "field 'tvRenHanyi'");
    view = finder.findRequiredView(source, R.id.tv_di_bihua, "field 'tvDiBihua'");
    target.tvDiBihua = finder.castView(view, R.id.tv_di_bihua, "field 'tvDiBihua'");
    view = finder.findRequiredView(source, R.id.tv_di_tgyy, "field 'tvDiTgyy'");
    target.tvDiTgyy = finder.castView(view, R.id.tv_di_tgyy, "field 'tvDiTgyy'");
    view = finder.findRequiredView(source, R.id.tv_di_tgjx, "field 'tvDiTgjx'");
    target.tvDiTgjx = finder.castView(view, R.id.tv_di_tgjx, "field 'tvDiTgjx'");
    view = finder.findRequiredView(source, R.id.tv_di_xiangxi, "field 'tvDiXiangxi'");
    target.tvDiXiangxi = finder.castView(view, R.id.tv_di_xiangxi, "field 'tvDiXiangxi'");
    view = finder.findRequiredView(source, R.id.tv_di_shiyue, "field 'tvDiShiyue'");
    target.tvDiShiyue = finder.castView(view, R.id.tv_di_shiyue, "field 'tvDiShiyue'");
    view = finder.findRequiredView(source, R.id.tv_di_jiye, "field 'tvDiJiye'");
    target.tvDiJiye = finder.castView(view, R.id.tv_di_jiye, "field 'tvDiJiye'");
    view = finder.findRequiredView(source, R.id.tv_di_jiating, "field 'tvDiJiating'");
    target.tvDiJiating = finder.castView(view, R.id.tv_di_jiating, "field 'tvDiJiating'");
    view = finder.findRequiredView(source, R.id.tv_di_hanyi, "field 'tvDiHanyi'");
    target.tvDiHanyi = finder.castView(view, R.id.tv_di_hanyi, "field 'tvDiHanyi'");
    view = finder.findRequiredView(source, R.id.tv_wai_bihua, "field 'tvWaiBihua'");
    target.tvWaiBihua = finder.castView(view, R.id.tv_wai_bihua, "field 'tvWaiBihua'");
    view = finder.findRequiredView(source, R.id.tv_wai_tgyy, "field 'tvWaiTgyy'");
    target.tvWaiTgyy = finder.castView(view, R.id.tv_wai_tgyy, "field 'tvWaiTgyy'");
    view = finder.findRequiredView(source, R.id.tv_wai_tgjx, "field 'tvWaiTgjx'");
    target.tvWaiTgjx = finder.castView(view, R.id.tv_wai_tgjx, "field 'tvWaiTgjx'");
    view = finder.findRequiredView(source, R.id.tv_wai_xiangxi, "field 'tvWaiXiangxi'");
    target.tvWaiXiangxi = finder.castView(view, R.id.tv_wai_xiangxi, "field 'tvWaiXiangxi'");
    view = finder.findRequiredView(source, R.id.tv_wai_shiyue, "field 'tvWaiShiyue'");
    target.tvWaiShiyue = finder.castView(view, R.id.tv_wai_shiyue, "field 'tvWaiShiyue'");
    view = finder.findRequiredView(source, R.id.tv_wai_jiye, "field 'tvWaiJiye'");
    target.tvWaiJiye = finder.castView(view, R.id.tv_wai_jiye, "field 'tvWaiJiye'");
    view = finder.findRequiredView(source, R.id.tv_wai_jiating, "field 'tvWaiJiating'");
    target.tvWaiJiating = finder.castView(view, R.id.tv_wai_jiating, "field 'tvWaiJiating'");
    view = finder.findRequiredView(source, R.id.tv_wai_hanyi, "field 'tvWaiHanyi'");
    target.tvWaiHanyi = finder.castView(view, R.id.tv_wai_hanyi, "field 'tvWaiHanyi'");
    // tvXiangjie receives the joined sancai content text built in initData.
    view = finder.findRequiredView(source, R.id.tv_xiangjie, "field 'tvXiangjie'");
    target.tvXiangjie = finder.castView(view, R.id.tv_xiangjie, "field 'tvXiangjie'");
    view = finder.findRequiredView(source, R.id.rl_yun, "field 'rlYun'");
    target.rlYun = finder.castView(view, R.id.rl_yun, "field 'rlYun'");
    // marqueeView is cast to UpView; the activity later hands it the comment rows it inflates from
    // the network response.
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    // The field name iv_publish keeps its underscore, exactly as the activity declares it; its
    // click starts ReplayActivity through onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_publish, "field 'iv_publish' and method 'onViewClicked'");
    target.iv_publish = finder.castView(view, R.id.iv_publish, "field 'iv_publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share image gets the same forwarding listener; the activity makes it visible itself, and
    // its click opens the share dialog.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llContent is the section the activity sets to VISIBLE when launched with isOrder or when a
    // payment-success event arrives.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    // ivJiesuo1 is bound last. The activity hides it in the same step that reveals llContent, and
    // its click starts OrderPreActivity.
    view = finder.findRequiredView(source, R.id.iv_jiesuo1, "field 'ivJiesuo1' and method 'onViewClicked'");
    target.ivJiesuo1 = finder.castView(view, R.id.iv_jiesuo1, "field 'ivJiesuo1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field bound above, in the same order, so the activity holds no view references
   * afterwards. The click listeners set in bind are not removed; they stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.gvName = null;
    target.gvWuxing = null;
    target.gvWuxing2 = null;
    target.tvNumZongge = null;
    target.tvNumWaige = null;
    target.tvNumTiange = null;
    target.tvNumDige = null;
    target.tvNumRenge = null;
    target.tvTiangeBihua = null;
    target.tvTiangeTgyy = null;
    target.tvTiangeTgjx = null;
    target.tvTiangeXiangxi = null;
    target.tvTiangeShiyue = null;
    target.tvTiangeJiye = null;
    target.tvTiangeJiating = null;
    target.tvTiangeHanyi = null;
    target.tvRenBihua = null;
    target.tvRenTgyy = null;
    target.tvRenTgjx = null;
    target.tvRenXiangxi = null;
    target.tvRenShiyue = null;
    target.tvRenJiye = null;
    target.tvRenJiating = null;
    target.tvRenHanyi = null;
    target.tvDiBihua = null;
    target.tvDiTgyy = null;
    target.tvDiTgjx = null;
    target.tvDiXiangxi = null;
    target.tvDiShiyue = null;
    target.tvDiJiye = null;
    target.tvDiJiating = null;
    target.tvDiHanyi = null;
    target.tvWaiBihua = null;
    target.tvWaiTgyy = null;
    target.tvWaiTgjx = null;
    target.tvWaiXiangxi = null;
    target.tvWaiShiyue = null;
    target.tvWaiJiye = null;
    target.tvWaiJiating = null;
    target.tvWaiHanyi = null;
    target.tvXiangjie = null;
    target.rlYun = null;
    target.marqueeView = null;
    target.iv_publish = null;
    target.ivShare = null;
    target.llContent = null;
    target.ivJiesuo1 = null;
  }
}
