/*
 * Lists receiver contacts with name, phone, detailed address and a region line, and turns a tap
 * into the result of the hosting address screen. Both the region line and the returned region
 * names come from looking up the contact's area code in the district service. With three or more
 * entries, the first three names are used for the region line; otherwise the raw code is shown.
 * The context must be an AddressActivity, because a tap casts it, sets result code 518 with the
 * contact's fields and finishes it.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.service.basicdata.dao.DistrictDataService;
import com.quavotia.galaxy.yimimobile.service.basicdata.model.DistrictBean;
import com.quavotia.galaxy.yimimobile.ui.bill.activity.AddressActivity;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.ResContactInfoReceive;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * One district service is created per adapter and shared by binding and click handling.
     */
    DistrictDataService districtService;

    public ContractAdapter(List<ResContactInfoReceive.DataBean.RecordsBean> data, Context context) {
        super(R.layout.item_contract, data);
        this.context = context;
        districtService = new DistrictDataService();
    }


    protected void bindItem(BaseViewHolder helper, ResContactInfoReceive.DataBean.RecordsBean item) {
        helper.setText(R.id.name, item.getCustomerName());
        helper.setText(R.id.phone, item.getPhoneNumber());
        helper.setText(R.id.address, item.getDetailedAddress());
        // The area code is resolved to a district list. When it holds province, city and district,
        // the three names are joined.
        List<DistrictBean> districtBeans = districtService.getDistrictsByCode(item.getCustomerAddress());
        // For example, entries for a province, a city and a district render their three names
        // joined with no separator, while a null or shorter list shows the code itself.
        if (districtBeans != null && districtBeans.size() >= 3) {
            helper.setText(R.id.city, districtBeans.get(0).getName() + districtBeans.get(1).getName() + districtBeans.get(2).getName());
        } else {
            helper.setText(R.id.city, item.getCustomerAddress());
        }
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lookup runs again at tap time instead of reusing the list from binding.
                List<DistrictBean> districtBeans = districtService.getDistrictsByCode(item.getCustomerAddress());
                Intent intent = new Intent();
                intent.putExtra("detail_address", item.getDetailedAddress());
                intent.putExtra("customer_name", item.getCustomerName());
                // Missing levels become empty strings: with two entries, districtsName is "" while
                // provincesName and cityName are filled.
                intent.putExtra("provincesName", districtBeans.size() > 0 ? districtBeans.get(0).getName() : "");
                intent.putExtra("cityName", districtBeans.size() > 1 ? districtBeans.get(1).getName() : "");
                intent.putExtra("districtsName", districtBeans.size() > 2 ? districtBeans.get(2).getName() : "");
                // The raw area code is returned as well, so the caller keeps it even when some
                // names are empty.
                intent.putExtra("areaCode", item.getCustomerAddress());
                ((AddressActivity) context).setResult(518, intent);
                ((AddressActivity) context).finish();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be RecordsBean, which matches the constructor's list type.
        bindItem(helper, (ResContactInfoReceive.DataBean.RecordsBean) item);
    }
}
