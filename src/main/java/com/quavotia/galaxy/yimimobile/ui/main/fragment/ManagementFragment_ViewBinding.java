/*
 * Connects ManagementFragment's WebView field to the layout by ID, and clears it on unbind. The
 * lookup is optional, so a missing view leaves the field null, which onCreateView checks before
 * use.
 */
package com.quavotia.galaxy.yimimobile.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.library.webview.CustomWebView;

public class ManagementFragment_ViewBinding implements Unbinder {
  private ManagementFragment target;

  public ManagementFragment_ViewBinding(ManagementFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findOptionalViewAsType(source, R.id.mWebView, "field 'mWebView'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    ManagementFragment target = this.target;
    // Unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
