/*
 * A single shared dialog that shows whatever RecyclerView adapter it is given as a vertical list
 * with divider lines. Each show call initialises the base dialog, inflates a fresh layout, binds
 * it and installs it as content. As a result, the singleton's view field always points at the list
 * from the most recent show.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.widget.EmptyRecyclerView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseDialog;

public class ContactDialog extends BaseDialog {


    @BindView(R.id.rcv_dialog)
    EmptyRecyclerView rcvDialog;

    public static ContactDialog getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public ContactDialog show(Context context, RecyclerView.Adapter adapter) {
        init(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null);
        ButterKnife.bind(this, view);
        rcvDialog.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false ));
        rcvDialog.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(1);
        dividerItemDecoration.setColor(context.getResources().getColor(R.color.colore3e3e3));
        // The decoration goes onto a list inflated in this same call, so dividers do not pile up
        // across repeated shows.
        rcvDialog.addItemDecoration(dividerItemDecoration);
        dialog.setContentView(view);
        return this;
    }


    /**
     * The list has no title of its own.
     */
    @Override
    public BaseDialog setTitle(String title) {
        return this;
    }

    static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which happens on the first getInstance
         * call; every caller then shares this one dialog.
         */
        static ContactDialog INSTANCE = new ContactDialog();
    }


}
