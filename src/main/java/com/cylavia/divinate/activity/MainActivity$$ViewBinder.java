/*
 * Binds MainActivity's layout views to its fields and tab clicks to its handler. bind looks up
 * each required view by id, casts it into the matching target field, and gives each of the three
 * tab views a debouncing listener that calls onViewClicked. unbind nulls the four fields again.
 */
package com.cylavia.divinate.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylavia.divinate.R;
import com.cylavia.divinate.widget.TabBar_Mains;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so a layout
        // missing any of these ids cannot bind.
        view = finder.findRequiredView(source, R.id.framelayout_mains, "field 'framelayoutMains'");
        target.framelayoutMains = finder.castView(view, R.id.framelayout_mains, "field 'framelayoutMains'");
        view = finder.findRequiredView(source, R.id.index_mains, "field 'indexMains' and method 'onViewClicked'");
        target.indexMains = finder.castView(view, R.id.index_mains, "field 'indexMains'");
        // The debouncing listener drops a second tap that arrives before the first tap's posted
        // re-enable has run, so a fast double tap switches tabs only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.divination_mains, "field 'divinationMains' and method 'onViewClicked'");
        target.divinationMains = finder.castView(view, R.id.divination_mains, "field 'divinationMains'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.me_mains, "field 'meMains' and method 'onViewClicked'");
        target.meMains = finder.castView(view, R.id.me_mains, "field 'meMains'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // the views.
        target.framelayoutMains = null;
        target.indexMains = null;
        target.divinationMains = null;
        target.meMains = null;
    }
}
