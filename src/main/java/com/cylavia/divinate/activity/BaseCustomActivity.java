/*
 * Fixes the setup order for its subclasses. The content view is set before ButterKnife binds, so
 * the bound fields exist when initView and initPresenter run. Each fragment helper opens and
 * commits its own transaction.
 */
package com.cylavia.divinate.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the screens that hold fragments (MainActivity) or set up more than a layout
 * (LoginActivity): initContentView, bind, initView, then initPresenter.
 */
public abstract class BaseCustomActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before bind, because bind looks up the @Bind views in the layout set here.
        initContentView();
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initPresenter();
    }

    public abstract void initContentView();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initPresenter();

    protected FragmentManager getBaseFragmentManager() {
        return getSupportFragmentManager();
    }

    protected FragmentTransaction getFragmentTransaction() {
        return getBaseFragmentManager().beginTransaction();
    }

    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        // commit schedules the transaction rather than running it immediately, so the fragment is
        // not yet attached when this method returns.
        getFragmentTransaction().add(containerViewId, fragment, tag).commit();
    }

    protected void hideFragment(Fragment fragment) {
        getFragmentTransaction().hide(fragment).commit();
    }
}
