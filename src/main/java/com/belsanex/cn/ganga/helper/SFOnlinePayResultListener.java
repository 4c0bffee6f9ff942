package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayResultListener {
	void onFailed(String message);

	void onSuccess(String message);

	/**
	 * Called first, from Charger.createOrder, before success or failure.
	 */
	void onOderNo(String orderNo);
}
