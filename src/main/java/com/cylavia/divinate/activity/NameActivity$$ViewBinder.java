/*
 * Binds a NameActivity's views to its fields and its click handler using ButterKnife's Finder.
 * bind looks up each required view by resource id and casts it into the matching field. For the
 * clickable views it also attaches a DebouncingOnClickListener that forwards the tap to
 * target.onViewClicked. unbind clears the same fields again, so the activity stops referencing its
 * views. The quoted descriptions passed to the finder only label the error raised when a required
 * view is missing or has the wrong type.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;
import com.cylavia.divinate.widget.LimitEditText;

/**
 * The class is generic over T, so it also binds subclasses of NameActivity, and it writes the
 * target's fields directly.
 */
public class NameActivity$$ViewBinder<T extends NameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every id. The find, cast and setOnClickListener steps
   * for each id must stay together, or a listener would land on the wrong view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view shares this single handler, and NameActivity tells the views apart
        // by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_girl, "field 'tvGirl' and method 'onViewClicked'");
    target.tvGirl = finder.castView(view, R.id.tv_girl, "field 'tvGirl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_boy, "field 'tvBoy' and method 'onViewClicked'");
    target.tvBoy = finder.castView(view, R.id.tv_boy, "field 'tvBoy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etName gets no listener; the activity only reads its text when the get button is pressed.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onViewClicked'");
    target.tvBirth = finder.castView(view, R.id.tv_birth, "field 'tvBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shichen, "field 'tvShichen' and method 'onViewClicked'");
    target.tvShichen = finder.castView(view, R.id.tv_shichen, "field 'tvShichen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = finder.castView(view, R.id.btn_get, "field 'btnGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rb1 and rb2 get no listeners; the activity reads rb1.isChecked() at request time instead of
    // reacting to clicks.
    view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb_1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb_2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb_2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.bazi_rg_male, "field 'baziRgMale'");
    target.baziRgMale = finder.castView(view, R.id.bazi_rg_male, "field 'baziRgMale'");
    view = finder.findRequiredView(source, R.id.iv_image_nv, "field 'ivImageNv' and method 'onViewClicked'");
    target.ivImageNv = finder.castView(view, R.id.iv_image_nv, "field 'ivImageNv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image_nan, "field 'ivImageNan' and method 'onViewClicked'");
    target.ivImageNan = finder.castView(view, R.id.iv_image_nan, "field 'ivImageNan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all thirteen fields that bind assigned. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.tvGirl = null;
    target.tvBoy = null;
    target.etName = null;
    target.tvBirth = null;
    target.tvShichen = null;
    target.btnGet = null;
    target.rb1 = null;
    target.rb2 = null;
    target.baziRgMale = null;
    target.ivImageNv = null;
    target.ivImageNan = null;
  }
}
