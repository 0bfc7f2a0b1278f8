/*
 * Holds a list of DispatchSoonExtend entries under the field data, exposed only through a plain
 * getter and setter pair.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.model.response;

import com.quavotia.galaxy.yimimobile.ui.payment.model.DispatchSoonExtend;

import java.util.List;

public class GiveMeListResponseBean {


	private List<DispatchSoonExtend> data;

	public List<DispatchSoonExtend> getData() {
		return data;
	}

	public void setData(List<DispatchSoonExtend> data) {
		this.data = data;
	}
}
