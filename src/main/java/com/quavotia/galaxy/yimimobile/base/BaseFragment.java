/*
 * Gives a fragment a presenter for the span from onAttach to onDetach. The presenter holds the
 * fragment as its view only while attached. A subclass that keeps the null default of
 * createPresenter gets no presenter, and both hooks then skip it.
 */
package com.quavotia.galaxy.yimimobile.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the fragments: the presenter is created and attached by the end of onAttach; subclasses
 * inflate and bind their own views.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P presenter;
    /**
     * Holds the same object as presenter, so either name may be used.
     */
    protected P mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = createPresenter();
        mPresenter = presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shows no view unless a subclass overrides this method.
        return null;
    }

    @Override
    public void onDetach() {
        // The presenter drops its view reference before the fragment detaches.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDetach();
    }

    public P createPresenter() {
        return null;
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }
}
