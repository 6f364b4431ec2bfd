/*
 * Binds the views of a DreamListOneActivity to its annotated fields and routes back-button clicks
 * to its onViewClicked method. unbind releases the same five fields.
 */
package com.cylavia.divinate.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;
import com.cylavia.divinate.widget.LimitEditText;
import com.cylavia.divinate.widget.MyGridView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DreamListOneActivity$$ViewBinder<T extends DreamListOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id. The quoted text only names the field
    // and method in that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps on the
    // back button call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.gv_types, "field 'gv_types'");
    target.gv_types = finder.castView(view, R.id.gv_types, "field 'gv_types'");
    view = finder.findRequiredView(source, R.id.et_key, "field 'etKey'");
    target.etKey = finder.castView(view, R.id.et_key, "field 'etKey'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field stops the activity from holding its views after unbind.
    target.ivBack = null;
    target.gv_types = null;
    target.etKey = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
