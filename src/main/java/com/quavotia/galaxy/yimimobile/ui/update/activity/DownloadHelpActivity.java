/*
 * Shows the app upgrade help page: a title bar with a back button above a WebView that loads a
 * bundled HTML file. The three views are found lazily through kotterknife delegates. Each delegate
 * is read with a KProperty from the static propertyDelegates array, so the layout must be set
 * before any getter runs.
 */
package com.quavotia.galaxy.yimimobile.ui.update.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavotia.galaxy.yimimobile.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotterknife.ButterKnifeKt;

public final class DownloadHelpActivity extends AppCompatActivity {
    /**
     * Indexes 0, 1 and 2 serve the title, back and web content getters, and the static block must
     * fill them in that order.
     */
    static final KProperty[] propertyDelegates;

    /**
     * bindView finds the view by id on first read and keeps it, throwing if the id is not in the
     * current layout.
     */
    private final ReadOnlyProperty titleView$delegate = ButterKnifeKt.bindView(this, R.id.tv_title);

    private final ReadOnlyProperty backView$delegate = ButterKnifeKt.bindView(this, R.id.iv_left);

    private final ReadOnlyProperty webContentView$delegate = ButterKnifeKt.bindView(this, R.id.wb_help_content);

    public final TextView getTitleView()
    {
        return (TextView)titleView$delegate.getValue(this, propertyDelegates[0]);
    }

    public final ImageView getBackView()
    {
        return (ImageView)backView$delegate.getValue(this, propertyDelegates[1]);
    }

    public final WebView getWebContentView()
    {
        return (WebView)webContentView$delegate.getValue(this, propertyDelegates[2]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This must run before the getters below, because the delegates search this layout on
        // first access.
        setContentView(R.layout.activity_download_help);
        getTitleView().setText("APP升级");
        getBackView().setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it)
            {
                // Tapping back just closes the screen; no result is set.
                finish();
            }
        });
        getWebContentView().loadUrl("file:///android_asset/updatahelp/help.html");
    }

    static
    {
        KProperty[] properties = new KProperty[3];
        properties[0] = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(com.quavotia.galaxy.yimimobile.ui.update.activity.DownloadHelpActivity.class), "title", "getTitle()Landroid/widget/TextView;"));
        properties[1] = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(com.quavotia.galaxy.yimimobile.ui.update.activity.DownloadHelpActivity.class), "back", "getBack()Landroid/widget/ImageView;"));
        properties[2] = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(com.quavotia.galaxy.yimimobile.ui.update.activity.DownloadHelpActivity.class), "webContent", "getWebContent()Landroid/webkit/WebView;"));
        propertyDelegates = properties;
    }
}
