/*
 * Binds the nine result views of a NameResultFragment: four text views and five grids of the
 * MyGridView type. Each is looked up by id in the source and cast to its field's type. A missing
 * id makes the required lookup fail with the quoted field description.
 */
package com.cylavia.divinate.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylavia.divinate.R;
import com.cylavia.divinate.widget.MyGridView;

public class NameResultFragment$$ViewBinder<T extends NameResultFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds a view and then casts it, so an id that exists but points at another widget
   * class fails in castView rather than in findRequiredView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
  }

  /**
   * Nulls every bound field so the fragment keeps no references to views after unbinding; the
   * fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvSex = null;
    target.tvShengxiao = null;
    target.tvBirthGong = null;
    target.tvBirthNong = null;
    target.gvTiangan = null;
    target.gvDizhi = null;
    target.gvShishen = null;
    target.gvNayin = null;
    target.gvZanggan = null;
  }
}
