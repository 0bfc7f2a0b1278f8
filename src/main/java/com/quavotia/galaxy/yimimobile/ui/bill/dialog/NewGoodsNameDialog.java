/*
 * show installs the given adapter in a vertical list. It also attaches a watcher, so each edit of
 * the search box calls the adapter's search with the typed text and the company and department
 * codes from "user" preferences. The title and the cancel button use views bound during show. This
 * holder's instance is separate from the one in GoodsNameDialog, so each dialog keeps its own
 * adapter and views.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavotia.galaxy.decoration.DividerItemDecoration;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.base.BaseDialog;
import com.quavotia.galaxy.yimimobile.ui.bill.adapter.GoodsNameAdapter;

/**
 * Shared single-instance search dialog with the same layout as GoodsNameDialog, but backed by a
 * GoodsNameAdapter.
 */
public class NewGoodsNameDialog extends BaseDialog {

    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rcv_dialog)
    RecyclerView mRcvDialog;

    /**
     * Held across shows and replaced each time show runs.
     */
    GoodsNameAdapter adapter = null;

    public static NewGoodsNameDialog getInstance() {
        return NewGoodsNameDialog.SingletonHolder.INSTANCE;
    }

    public BaseDialog show(Context context, RecyclerView.Adapter recyclerAdapter) {
        init(context);
        // Only a GoodsNameAdapter is accepted; any other adapter type fails with
        // ClassCastException at this cast.
        adapter = (GoodsNameAdapter) recyclerAdapter;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_name, null);
        ButterKnife.bind(this, view);
        mRcvDialog.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRcvDialog.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(1);
        dividerItemDecoration.setColor(context.getResources().getColor(R.color.colore3e3e3));
        mRcvDialog.addItemDecoration(dividerItemDecoration);

        // The codes are looked up on every text change rather than once, with empty strings when
        // unset.
        final SharedPrefs prefs = new SharedPrefs.Builder().name("user").build(context);
        dialog.setContentView(view);

        // Added to the search field inflated by this call, so a repeated show does not leave two
        // watchers on one view.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                adapter.search(editable.toString(), prefs.getString("company_code", ""), prefs.getString("department_code", "") );
            }
        });
        return this;
    }

    @Override
    public BaseDialog setTitle(String txt) {
        return setTitleText(txt);
    }

    /**
     * Needs a prior show, since mTvDialogTitle stays null until ButterKnife binds the inflated
     * layout.
     */
    public NewGoodsNameDialog setTitleText(String title) {
        mTvDialogTitle.setText(title);
        return this;
    }


    @OnClick({R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel only hides the dialog; the adapter's search state is untouched.
                dismiss();
                break;
        }
    }


    static class SingletonHolder {
        static NewGoodsNameDialog INSTANCE = new NewGoodsNameDialog();
    }


}
