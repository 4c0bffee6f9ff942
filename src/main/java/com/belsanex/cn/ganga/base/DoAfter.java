package com.belsanex.cn.ganga.base;

/**
 * What a Charger does once its order is made, or when making it fails.
 */
public interface DoAfter {
	void afterSuccess(SFOrder order);

	/**
	 * orderId is already made when this runs; e is what was thrown.
	 */
	void afterFailed(String orderId, Exception e);
}
