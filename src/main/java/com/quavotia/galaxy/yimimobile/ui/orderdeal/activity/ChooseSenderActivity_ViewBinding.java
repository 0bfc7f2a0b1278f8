/*
 * Connects a ChooseSenderActivity to its layout. The constructor finds the required list view and
 * add-sender button in the source view and stores them on the target's fields. Button clicks go to
 * the target's onViewClicked through a debouncing listener. unbind undoes all of this.
 */
package com.quavotia.galaxy.yimimobile.ui.orderdeal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity_ViewBinding;

public class ChooseSenderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChooseSenderActivity target;

    private View addSenderView;

    public ChooseSenderActivity_ViewBinding(final ChooseSenderActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.add_sender, "field 'addSender' and method 'onViewClicked'");
        target.addSender = Utils.castView(view, R.id.add_sender, "field 'addSender'", Button.class);
        // The button view is kept separately so unbind can detach its listener after the target's
        // field is cleared.
        addSenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseSenderActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.addSender = null;

        addSenderView.setOnClickListener(null);
        addSenderView = null;

        super.unbind();
    }
}
