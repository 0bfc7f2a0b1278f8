/*
 * Models a fee response as a success flag plus a list of DataBean entries, each carrying one
 * paymentFee as a double.
 */
package com.quavotia.galaxy.yimimobile.ui.payment.model.response;

import java.util.List;

public class PaymentFeeBean {

	private boolean success;
	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}


	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * One element of data; the fee is a primitive double, so an entry whose fee was never set
	 * reads as 0.0.
	 */
	public static class DataBean {

		private double paymentFee;

		public double getPaymentFee() {
			return paymentFee;
		}

		public void setPaymentFee(double paymentFee) {
			this.paymentFee = paymentFee;
		}
	}
}
