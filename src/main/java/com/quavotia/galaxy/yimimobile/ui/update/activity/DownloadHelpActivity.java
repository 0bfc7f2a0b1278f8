package com.quavotia.galaxy.yimimobile.ui.update.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavotia.galaxy.yimimobile.R;

import d.c.b.j;
import d.c.b.k;
import d.f.e_2;

public final class DownloadHelpActivity extends AppCompatActivity {
    /**
     * Index 0 is title, 1 is back and 2 is webContent. The getters use the same indexes, so both
     * must change together.
     */
    static final e_2[] propertyDelegates;

    private final d.d.a_2 titleView$delegate = e.a_2.a(this, R.id.tv_title);

    private final d.d.a_2 backView$delegate = e.a_2.a(this, R.id.iv_left);

    private final d.d.a_2 webContentView$delegate = e.a_2.a(this, R.id.wb_help_content);

    public final TextView getTitleView()
    {
        return (TextView)titleView$delegate.a(this, propertyDelegates[0]);
    }

    public final ImageView getBackView()
    {
        return (ImageView)backView$delegate.a(this, propertyDelegates[1]);
    }

    public final WebView getWebContentView()
    {
        return (WebView)webContentView$delegate.a(this, propertyDelegates[2]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_help);
        getTitleView().setText("APP升级");
        getBackView().setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it)
            {
                finish();
            }
        });
        // The page comes from the app's assets, so updatahelp/help.html must be bundled.
        getWebContentView().loadUrl("file:///android_asset/updatahelp/help.html");
    }

    /**
     * This array is filled when the class loads, before any getter can read it.
     */
    static
    {
        e_2[] properties = new e_2[3];
        properties[0] = (e_2) k.a(new j(k.a(com.quavotia.galaxy.yimimobile.ui.update.activity.DownloadHelpActivity.class), "title", "getTitle()Landroid/widget/TextView;"));
        properties[1] = (e_2) k.a(new j(k.a(com.quavotia.galaxy.yimimobile.ui.update.activity.DownloadHelpActivity.class), "back", "getBack()Landroid/widget/ImageView;"));
        properties[2] = (e_2) k.a(new j(k.a(com.quavotia.galaxy.yimimobile.ui.update.activity.DownloadHelpActivity.class), "webContent", "getWebContent()Landroid/webkit/WebView;"));
        propertyDelegates = properties;
    }
}
