package com.quavotia.galaxy.yimimobile.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.library.permission.PermissionRequest;

/**
 * Base of every screen: puts the subclass layout under a title bar (hidden until a title is set), binds
 * its views, then creates the presenter and attaches the screen to it.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P presenter;
    protected P mPresenter;

    View titleBar;
    View backView;
    TextView titleView;
    TextView rightView;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ViewGroup content = (ViewGroup) findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        mPresenter = presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public P createPresenter() {
        return newPresenter();
    }

    public P newPresenter() {
        return null;
    }

    public Context getContext() {
        return this;
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    public void hideProgress() {
    }

    public void showTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public void setTitleText(int resId) {
        setTitleText(getString(resId));
    }

    public void setTitleText(String title) {
        showTitleBar();
        titleView.setText(title);
    }

    public void setRightText(String text) {
        showTitleBar();
        rightView.setText(text);
        rightView.setVisibility(View.VISIBLE);
    }

    public void setBackVisibility(int visibility) {
        backView.setVisibility(visibility);
    }

    protected void onBack(View v) {
        finish();
    }
}
