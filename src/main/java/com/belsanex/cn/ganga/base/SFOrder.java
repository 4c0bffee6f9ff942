package com.belsanex.cn.ganga.base;

/**
 * An order made for a payment.
 */
public class SFOrder {
	/**
	 * Set by Charger.createOrder to 32 hex digits.
	 */
	public String orderId;
}
