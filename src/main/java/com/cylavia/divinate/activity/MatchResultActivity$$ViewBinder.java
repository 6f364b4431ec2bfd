/*
 * Binds MatchResultActivity's fifteen annotated fields to views in its layout. Clicks on the back
 * icon, continue button, share button and share icon all go to the activity's onViewClicked, which
 * tells them apart by view id. Each lookup searches the views reachable from source, so bind must
 * run once the content view exists. unbind nulls every field that bind assigned.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

public class MatchResultActivity$$ViewBinder<T extends MatchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id fails with a message naming the field, so renaming a
    // view id or a field means updating both the layout and the activity.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Debounced, so a second tap right after the first is ignored; the same kind of listener is
    // attached to the three other clickable views below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_nan, "field 'ivNan'");
    target.ivNan = finder.castView(view, R.id.iv_nan, "field 'ivNan'");
    view = finder.findRequiredView(source, R.id.tv_nan, "field 'tvNan'");
    target.tvNan = finder.castView(view, R.id.tv_nan, "field 'tvNan'");
    view = finder.findRequiredView(source, R.id.iv_nv, "field 'ivNv'");
    target.ivNv = finder.castView(view, R.id.iv_nv, "field 'ivNv'");
    view = finder.findRequiredView(source, R.id.tv_nv, "field 'tvNv'");
    target.tvNv = finder.castView(view, R.id.tv_nv, "field 'tvNv'");
    view = finder.findRequiredView(source, R.id.tv_disc, "field 'tvDisc'");
    target.tvDisc = finder.castView(view, R.id.tv_disc, "field 'tvDisc'");
    // The four rating bars rbFriend, rbLove, rbMerry and rbFamily are bound in the same order in
    // which the activity fills them.
    view = finder.findRequiredView(source, R.id.rb_friend, "field 'rbFriend'");
    target.rbFriend = finder.castView(view, R.id.rb_friend, "field 'rbFriend'");
    view = finder.findRequiredView(source, R.id.rb_love, "field 'rbLove'");
    target.rbLove = finder.castView(view, R.id.rb_love, "field 'rbLove'");
    view = finder.findRequiredView(source, R.id.rb_merry, "field 'rbMerry'");
    target.rbMerry = finder.castView(view, R.id.rb_merry, "field 'rbMerry'");
    view = finder.findRequiredView(source, R.id.rb_family, "field 'rbFamily'");
    target.rbFamily = finder.castView(view, R.id.rb_family, "field 'rbFamily'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = finder.castView(view, R.id.btn_continue, "field 'btnContinue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnShare and ivShare both lead to the same share dialog in the activity, but each view needs
    // its own listener.
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(T target) {
    // Clears the fields in the same order bind set them, leaving the activity with no references
    // to its former views.
    target.tvTitle = null;
    target.ivBack = null;
    target.ivNan = null;
    target.tvNan = null;
    target.ivNv = null;
    target.tvNv = null;
    target.tvDisc = null;
    target.rbFriend = null;
    target.rbLove = null;
    target.rbMerry = null;
    target.rbFamily = null;
    target.tvContent = null;
    target.btnContinue = null;
    target.btnShare = null;
    target.ivShare = null;
  }
}
