package com.belsanex.cn.ganga.base;

import android.content.Context;

import java.util.UUID;

/**
 * A channel's payment. createOrder makes the order, reports its number to the pay callback and
 * hands it to doAfter.
 */
public abstract class Charger {
	public abstract void pay(Context context, PayInfo payInfo);

	public abstract void charge(Context context, PayInfo payInfo);

	/**
	 * The order id is a random UUID without its dashes, 32 hex digits. An exception from onOderNo
	 * or from afterSuccess reaches afterFailed with that id.
	 */
	protected void createOrder(Context context, PayInfo payInfo, DoAfter doAfter, Object extra) {
		SFOrder order = new SFOrder();
		order.orderId = UUID.randomUUID().toString().replace("-", "");
		try {
			payInfo.payCallback.onOderNo(order.orderId);
			doAfter.afterSuccess(order);
		} catch (Exception e) {
			doAfter.afterFailed(order.orderId, e);
		}
	}
}
