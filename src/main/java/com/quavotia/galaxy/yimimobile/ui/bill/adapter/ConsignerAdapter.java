/*
 * Lists sender or receiver contacts, one text line each, with the name and detailed address joined
 * by "、". A tap reports the contact together with the request position given at construction, not
 * the row's own index. The listener comes only from setOnItemSelectListener, so it has to be set
 * before a row is tapped.
 */
package com.quavotia.galaxy.yimimobile.ui.bill.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.ui.bill.model.response.IContactInfoSender;

import java.util.List;

/**
 * Description: 发货人/收货人地址的适配器
 */
public class ConsignerAdapter extends BaseQuickAdapter {
	private OnConsignerSelectListener listener;
	//请求的位置
	private int position;

	/**
	 * @param layoutResId 布局文件
	 * @param data        数据源 list
	 * @param position    请求的位置
	 */
	public ConsignerAdapter(int layoutResId, List<IContactInfoSender> data, int position) {
		super(layoutResId, data);
		// Every row's callback carries this same position.
		this.position = position;
	}

	protected void bindItem(BaseViewHolder helper, IContactInfoSender item) {
		helper.setText(R.id.tv_contract_address, item.getCustomerName() + "、" + item.getDetailedAddress());

		helper.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onConsignerSelect(item, position);
			}
		});
	}

	public void setOnItemSelectListener(OnConsignerSelectListener listener) {
		this.listener = listener;
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		// The base adapter is used untyped, so each item is cast here and the data list may hold
		// only IContactInfoSender entries.
		bindItem(helper, (IContactInfoSender) item);
	}

	public interface OnConsignerSelectListener {
		void onConsignerSelect(IContactInfoSender contactInfoSender, int position);
	}
}
