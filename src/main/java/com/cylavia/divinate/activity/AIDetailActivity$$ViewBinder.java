/*
 * Wires an AIDetailActivity to the views of its result layout. bind looks up thirty-three views by
 * resource id, casts each to the type of the matching field (text labels, five score widgets, a
 * circular percent bar and a round photo view) and stores it in the activity; the back and share
 * icons also get click listeners that forward to onViewClicked. unbind sets every one of those
 * thirty-three fields back to null, so the activity stops referencing views once unbound.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;
import com.cylavia.divinate.widget.MyCirclePercentBar;
import com.cylavia.divinate.widget.ScoreView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AIDetailActivity$$ViewBinder<T extends AIDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string when the id is missing from
   * source, so every listed view must exist in the layout; castView likewise fails with that
   * description if the found view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached to the view just assigned,
    // before the variable moves on to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the next
    // main-thread frame, then calls onViewClicked with the tapped view, so the activity tells back
    // from share by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    // Share gets the same forwarding listener as back; both land in the one onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast target comes from the field's type, so circle_bar must be a MyCirclePercentBar in
    // the layout.
    view = finder.findRequiredView(source, R.id.circle_bar, "field 'circleBar'");
    target.circleBar = finder.castView(view, R.id.circle_bar, "field 'circleBar'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_male, "field 'tvMale'");
    target.tvMale = finder.castView(view, R.id.tv_male, "field 'tvMale'");
    // iv_photo must be a CircleImageView, the type the activity loads the face image into.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_mianxiang, "field 'tvMianxiang'");
    target.tvMianxiang = finder.castView(view, R.id.tv_mianxiang, "field 'tvMianxiang'");
    // The five ScoreView fields sc1 to sc5 are bound in numeric order; the activity decides which
    // score each one shows.
    view = finder.findRequiredView(source, R.id.sc_1, "field 'sc1'");
    target.sc1 = finder.castView(view, R.id.sc_1, "field 'sc1'");
    view = finder.findRequiredView(source, R.id.sc_2, "field 'sc2'");
    target.sc2 = finder.castView(view, R.id.sc_2, "field 'sc2'");
    view = finder.findRequiredView(source, R.id.sc_3, "field 'sc3'");
    target.sc3 = finder.castView(view, R.id.sc_3, "field 'sc3'");
    view = finder.findRequiredView(source, R.id.sc_4, "field 'sc4'");
    target.sc4 = finder.castView(view, R.id.sc_4, "field 'sc4'");
    view = finder.findRequiredView(source, R.id.sc_5, "field 'sc5'");
    target.sc5 = finder.castView(view, R.id.sc_5, "field 'sc5'");
    // Views here come in pairs, a _type view and a plain one per feature; the activity fills the
    // first with a short feature value and the second with its longer content text.
    view = finder.findRequiredView(source, R.id.tv_eye_type, "field 'tvEyeType'");
    target.tvEyeType = finder.castView(view, R.id.tv_eye_type, "field 'tvEyeType'");
    view = finder.findRequiredView(source, R.id.tv_eye, "field 'tvEye'");
    target.tvEye = finder.castView(view, R.id.tv_eye, "field 'tvEye'");
    view = finder.findRequiredView(source, R.id.tv_mouse_type, "field 'tvMouseType'");
    target.tvMouseType = finder.castView(view, R.id.tv_mouse_type, "field 'tvMouseType'");
    view = finder.findRequiredView(source, R.id.tv_mouse, "field 'tvMouse'");
    target.tvMouse = finder.castView(view, R.id.tv_mouse, "field 'tvMouse'");
    view = finder.findRequiredView(source, R.id.tv_meimao_type, "field 'tvMeimaoType'");
    target.tvMeimaoType = finder.castView(view, R.id.tv_meimao_type, "field 'tvMeimaoType'");
    view = finder.findRequiredView(source, R.id.tv_meimao, "field 'tvMeimao'");
    target.tvMeimao = finder.castView(view, R.id.tv_meimao, "field 'tvMeimao'");
    view = finder.findRequiredView(source, R.id.tv_lianxing_type, "field 'tvLianxingType'");
    target.tvLianxingType = finder.castView(view, R.id.tv_lianxing_type, "field 'tvLianxingType'");
    view = finder.findRequiredView(source, R.id.tv_lianxing, "field 'tvLianxing'");
    target.tvLianxing = finder.castView(view, R.id.tv_lianxing, "field 'tvLianxing'");
    view = finder.findRequiredView(source, R.id.tv_bizi_type, "field 'tvBiziType'");
    target.tvBiziType = finder.castView(view, R.id.tv_bizi_type, "field 'tvBiziType'");
    view = finder.findRequiredView(source, R.id.tv_bizi, "field 'tvBizi'");
    target.tvBizi = finder.castView(view, R.id.tv_bizi, "field 'tvBizi'");
    // These four text views hold separate readings that the activity fills from four content
    // getters of the parsed result.
    view = finder.findRequiredView(source, R.id.tv_love, "field 'tvLove'");
    target.tvLove = finder.castView(view, R.id.tv_love, "field 'tvLove'");
    view = finder.findRequiredView(source, R.id.tv_health, "field 'tvHealth'");
    target.tvHealth = finder.castView(view, R.id.tv_health, "field 'tvHealth'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // The _small views repeat the short feature values already shown in the matching _type views.
    view = finder.findRequiredView(source, R.id.tv_bizi_small, "field 'tvBiziSmall'");
    target.tvBiziSmall = finder.castView(view, R.id.tv_bizi_small, "field 'tvBiziSmall'");
    view = finder.findRequiredView(source, R.id.tv_meimao_small, "field 'tvMeimaoSmall'");
    target.tvMeimaoSmall = finder.castView(view, R.id.tv_meimao_small, "field 'tvMeimaoSmall'");
    view = finder.findRequiredView(source, R.id.tv_mouse_small, "field 'tvMouseSmall'");
    target.tvMouseSmall = finder.castView(view, R.id.tv_mouse_small, "field 'tvMouseSmall'");
    view = finder.findRequiredView(source, R.id.tv_eye_small, "field 'tvEyeSmall'");
    target.tvEyeSmall = finder.castView(view, R.id.tv_eye_small, "field 'tvEyeSmall'");
    view = finder.findRequiredView(source, R.id.tv_face_small, "field 'tvFaceSmall'");
    target.tvFaceSmall = finder.castView(view, R.id.tv_face_small, "field 'tvFaceSmall'");
    // tv_name keeps its underscore style, so its field name and description string differ in form
    // from the others.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  /**
   * Cleared in the same order they were bound; reading any of these fields after unbind yields
   * null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.circleBar = null;
    target.tvAge = null;
    target.tvMale = null;
    target.ivPhoto = null;
    target.tvMianxiang = null;
    target.sc1 = null;
    target.sc2 = null;
    target.sc3 = null;
    target.sc4 = null;
    target.sc5 = null;
    target.tvEyeType = null;
    target.tvEye = null;
    target.tvMouseType = null;
    target.tvMouse = null;
    target.tvMeimaoType = null;
    target.tvMeimao = null;
    target.tvLianxingType = null;
    target.tvLianxing = null;
    target.tvBiziType = null;
    target.tvBizi = null;
    target.tvLove = null;
    target.tvHealth = null;
    target.tvJob = null;
    target.tvMoney = null;
    target.tvBiziSmall = null;
    target.tvMeimaoSmall = null;
    target.tvMouseSmall = null;
    target.tvEyeSmall = null;
    target.tvFaceSmall = null;
    target.tv_name = null;
  }
}
