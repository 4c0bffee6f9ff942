package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/**
 * One pay or charge request. unitPrice (in fen) and defaultCount are numeric strings.
 */
public class PayInfo {
	public boolean isCharge;
	/**
	 * Told the order number first, then success or failure.
	 */
	public SFOnlinePayResultListener payCallback;
	public String unitPrice;
	public String defaultCount;
	public String itemName;
}
