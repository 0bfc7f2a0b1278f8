/*
 * Row holder for a single text line: ButterKnife binds the tv_dialog_txt label into mTxt, and
 * getTxt exposes it to callers.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.yimimobile.R;

public class TxtHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_dialog_txt)
    TextView mTxt;

    public TxtHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public TextView getTxt() {
        return mTxt;
    }
}
