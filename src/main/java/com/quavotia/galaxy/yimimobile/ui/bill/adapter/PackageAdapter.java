/*
 * Backs a list of packaging entries, where each row shows an entry's name and an editable count.
 * The constructor pads the entry list. getView binds each row through a holder kept in the view's
 * tag and restores the row's count from the "billcache" preferences. A per-row text watcher then
 * copies each edit back into the entry object. The adapter reads that cache but never writes to
 * it.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;

import java.util.List;

public class PackageAdapter extends BaseAdapter {
    private List<DictionaryValue> packages;

    private SharedPrefs cache;

    private Context context;

    public PackageAdapter(List<DictionaryValue> packages, Context context) {
        this.packages = packages;
        // Pad to an even number of items with an empty entry
        if (this.packages != null && packages.size() > 0 ) {
            if ( (packages.size() % 2) != 0 ) {
                // The list that gets extended is the caller's own list, because the field holds
                // the same reference; five entries become six.
                packages.add(new DictionaryValue());
            }
        }

        // This preferences file is read by getView each time a row is bound, to restore the saved
        // counts.
        cache = new SharedPrefs.Builder().name("billcache").build(context);

        this.context = context;
    }

    public DictionaryValue getPackage(int position) {
        return packages.get(position);
    }

    public List<DictionaryValue> getPackages() {
        return packages;
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int i) {
        return getPackage(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_package, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still carries the watcher for the position it last showed. It is removed
        // before any setText call, so restoring this row's text cannot overwrite another entry's
        // count.
        if (viewHolder.mWatcher != null) {
            viewHolder.mEtPackageCount.removeTextChangedListener(viewHolder.mWatcher);
            viewHolder.mWatcher = null;
        }

        // Entries with an empty display value go to the else branch. They are set INVISIBLE, which
        // keeps their cell's space, and they get no watcher.
        if (!StringUtils.isEmpty(getPackage(position).getDictValue())) {
            viewHolder.mTvPackageName.setVisibility(View.VISIBLE);
            viewHolder.mEtPackageCount.setVisibility(View.VISIBLE);
            viewHolder.mTvPackageName.setText(getPackage(position).getDictValue());

            // The cache key is "remark_args" followed by the value and then the key. A value "Box"
            // with key "01" reads "remark_argsBox01" and defaults to an empty string.
            String keyNew = getPackage(position).getDictValue() + getPackage(position).getDictKey();
            viewHolder.mEtPackageCount.setText(cache.getString("remark_args" + keyNew, ""));
            // The entry's count is seeded directly from the cache, because the watcher is attached
            // only after this point and does not see the setText above.
            packages.get(position).setCount(cache.getString("remark_args" + keyNew, ""));

            viewHolder.mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes the text into the entry at the captured position; only in-memory
                    // state changes.
                    getPackage(position).setCount(s.toString());
                }
            };
            viewHolder.mEtPackageCount.addTextChangedListener(viewHolder.mWatcher);
        } else {
            viewHolder.mTvPackageName.setVisibility(View.INVISIBLE);
            viewHolder.mEtPackageCount.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Stored as the row's tag. mWatcher tracks the listener currently attached to the count field,
     * so that getView can detach it on reuse.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_package_name)
        TextView mTvPackageName;
        @BindView(R.id.et_package_count)
        EditText mEtPackageCount;
        TextWatcher mWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
