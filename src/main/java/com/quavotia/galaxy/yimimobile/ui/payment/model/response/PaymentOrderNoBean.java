/*
 * Models an order number response: a success flag, read through getSuccess rather than an
 * is-prefixed getter, and a list of DataBean entries that each hold one orderNo string.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.model.response;

import java.util.List;

public class PaymentOrderNoBean {


	private boolean success;
	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public boolean getSuccess() {
		return success;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}


	public static class DataBean {

		private String orderNo;

		public String getOrderNo() {
			return orderNo;
		}


		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}
	}
}
