/*
 * Quick-adapter version of the packaging rows. convert hands each row to bindPackage, which sets
 * the name label and loads the cached count into the entry. It uses the same "billcache" key
 * scheme as PackageAdapter, but it neither fills the count field nor watches it.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.utils.StringUtils;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.prefs.SharedPrefs;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DictionaryValue;

import java.util.List;

public class PackageAdapterNew extends BaseQuickAdapter<DictionaryValue, BaseViewHolder> {

    private List<DictionaryValue> packages;

    private SharedPrefs cache;

    @Override
    protected void convert(BaseViewHolder helper, DictionaryValue item) {
        bindPackage(helper, item);
    }

    protected void bindPackage(BaseViewHolder helper, DictionaryValue item) {
        // The position comes from the holder rather than from the item argument. The entry is then
        // reached through both getItem and packages, which is the same list that was passed to
        // super.
        final int position = helper.getAdapterPosition();
        if (!StringUtils.isEmpty(getItem(position).getDictValue())) {
            String keyNew = getItem(position).getDictValue() + getItem(position).getDictKey();
            helper.setText(R.id.tv_package_name, getItem(position).getDictValue());
            packages.get(position).setCount(cache.getString("remark_args" + keyNew, ""));
        }
    }

    protected PackageAdapterNew(List<DictionaryValue> packages, Context context) {
        super(R.layout.item_package, packages);
        this.packages = packages;
        cache = new SharedPrefs.Builder().name("billcache").build(context);
    }
}
