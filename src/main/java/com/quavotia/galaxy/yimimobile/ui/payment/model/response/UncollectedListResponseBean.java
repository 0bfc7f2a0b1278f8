/*
 * Adds a list of DispatchSoonExtend entries, stored in data, on top of whatever ResModel already
 * carries; only the getter and setter touch the list.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.model.response;

import com.quavotia.galaxy.net.model.ResModel;
import com.quavotia.galaxy.yimimobile.ui.payment.model.DispatchSoonExtend;

import java.util.List;

public class UncollectedListResponseBean extends ResModel {


	private List<DispatchSoonExtend> data;

	public List<DispatchSoonExtend> getData() {
		return data;
	}

	public void setData(List<DispatchSoonExtend> data) {
		this.data = data;
	}


}
