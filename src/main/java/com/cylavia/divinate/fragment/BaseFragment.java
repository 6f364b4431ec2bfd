/*
 * Template for fragments: subclasses supply a layout, a view setup step and argument handling, and
 * the base calls them in lifecycle order. managerArguments runs in onCreate before any view
 * exists, and initView runs only after ButterKnife has bound the view fields.
 */
package com.cylavia.divinate.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates getLayoutRes(), binds the views, then calls initView().
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managerArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutRes();

    public abstract void initView();

    protected abstract void managerArguments();

    public abstract String getUmengFragmentName();
}
