/*
 * Wires IndexFragment's layout views to its fields and its click handler. bind looks up thirteen
 * views by resource id in the source, stores each one in the matching field of the target, and
 * gives twelve of them a debouncing click listener that passes the clicked view to
 * target.onViewClicked. unbind clears the same thirteen fields. bind must run after the fragment's
 * view exists, and unbind should follow when that view goes away so the fragment holds no old
 * views.
 */
package com.cylavia.divinate.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;

public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for these ids. target is final because every
   * anonymous listener below captures it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so a layout edit that drops any of these ids breaks binding at once instead of
    // leaving a null field. castView likewise reports a view of the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_divinate_1, "field 'llDivinate1' and method 'onViewClicked'");
    target.llDivinate1 = finder.castView(view, R.id.ll_divinate_1, "field 'llDivinate1'");
    // All twelve listeners call the same onViewClicked, which tells them apart by view id. The
    // debouncing listener drops a second click that arrives before it re-enables, so a fast double
    // tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_divinate_2, "field 'llDivinate2' and method 'onViewClicked'");
    target.llDivinate2 = finder.castView(view, R.id.ll_divinate_2, "field 'llDivinate2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_divinate_3, "field 'llDivinate3' and method 'onViewClicked'");
    target.llDivinate3 = finder.castView(view, R.id.ll_divinate_3, "field 'llDivinate3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_divinate_4, "field 'llDivinate4' and method 'onViewClicked'");
    target.llDivinate4 = finder.castView(view, R.id.ll_divinate_4, "field 'llDivinate4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cons_1, "field 'llCons1' and method 'onViewClicked'");
    target.llCons1 = finder.castView(view, R.id.ll_cons_1, "field 'llCons1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cons_2, "field 'llCons2' and method 'onViewClicked'");
    target.llCons2 = finder.castView(view, R.id.ll_cons_2, "field 'llCons2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so the order of binding does not matter. Binding llName2 before
    // llName1 has no effect.
    view = finder.findRequiredView(source, R.id.ll_name_2, "field 'llName2' and method 'onViewClicked'");
    target.llName2 = finder.castView(view, R.id.ll_name_2, "field 'llName2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_name_1, "field 'llName1' and method 'onViewClicked'");
    target.llName1 = finder.castView(view, R.id.ll_name_1, "field 'llName1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_other_2, "field 'llOther2' and method 'onViewClicked'");
    target.llOther2 = finder.castView(view, R.id.ll_other_2, "field 'llOther2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_other_3, "field 'llOther3' and method 'onViewClicked'");
    target.llOther3 = finder.castView(view, R.id.ll_other_3, "field 'llOther3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_other_1, "field 'llOther1' and method 'onViewClicked'");
    target.llOther1 = finder.castView(view, R.id.ll_other_1, "field 'llOther1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_other_4, "field 'llOther4' and method 'onViewClicked'");
    target.llOther4 = finder.castView(view, R.id.ll_other_4, "field 'llOther4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the fragment keeps no reference to the old views. The
   * click listeners are left attached to those views and still capture target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llDivinate1 = null;
    target.llDivinate2 = null;
    target.llDivinate3 = null;
    target.llDivinate4 = null;
    target.llCons1 = null;
    target.llCons2 = null;
    target.llName2 = null;
    target.llName1 = null;
    target.llOther2 = null;
    target.llOther3 = null;
    target.llOther1 = null;
    target.llOther4 = null;
  }
}
