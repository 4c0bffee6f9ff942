/*
 * Nox charger. pay and charge set isCharge, keep the PayInfo and call createOrder with this as the
 * DoAfter callback. After the order succeeds, a consume request is built from the item name, order
 * id, amount and the notify URL from YeshenConfig. NoxConsumeListener reports its result through
 * the stored PayInfo.
 */
package com.belsanex.cn.ganga.yeshen.stub;

import android.content.Context;
import android.util.Log;

import com.bignox.sdk.NoxSDKPlatform;
import com.nox.client.entity.KSConsumeEntity;
import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.yeshen.config.YeshenConfig;

import java.math.BigDecimal;

public final class NoxPayment extends Charger
implements DoAfter
{
	/**
	 * Holds the request from the latest pay or charge call; a new call replaces it, so callbacks
	 * read the request started last.
	 */
	PayInfo payInfo;

	@Override
	public final void pay(Context context, PayInfo payInfo)
	{
		payInfo.isCharge = false;
		this.payInfo = payInfo;
		createOrder(context, payInfo, this, null);
	}

	@Override
	public final void charge(Context context, PayInfo payInfo)
	{
		payInfo.isCharge = true;
		this.payInfo = payInfo;
		createOrder(context, payInfo, this, null);
	}

	@Override
	public final void afterFailed(String orderId, Exception e)
	{
		// An order-creation failure is passed on with only the order id, and is dropped when no
		// pay callback is set.
		if (this.payInfo.payCallback != null)
			this.payInfo.payCallback.onFailed(orderId);
	}

	@Override
	public final void afterSuccess(SFOrder payOrderDetail)
	{
		if (this.payInfo.isCharge)
			createConsumeOrder(payOrderDetail);
		else
			createConsumeOrder(payOrderDetail);
	}

	private void createConsumeOrder(SFOrder payOrderDetail)
	{
		// Amount in fen is unitPrice times defaultCount; for example, unitPrice 600 and
		// defaultCount 2 give 1200.
		Long orderCoin = SFMoney.createFromRMBFen(
				new BigDecimal(this.payInfo.unitPrice))
		.multiply(new BigDecimal(this.payInfo.defaultCount)).valueOfRMBFen()
				.longValue();
		KSConsumeEntity orderInfo = new KSConsumeEntity();
		orderInfo.setGoodsTitle(this.payInfo.itemName);
		orderInfo.setGoodsDesc(this.payInfo.itemName);
		orderInfo.setGoodsOrderId(payOrderDetail.orderId);
		orderInfo.setOrderCoin(orderCoin);
		String notifyurl = YeshenConfig.getInstance().notifyUrl;
		Log.e("yeshen", "notifyurl:" + notifyurl);
		orderInfo.setNotifyUrl(notifyurl);
		NoxSDKPlatform.getInstance().noxConsume(orderInfo,
				new NoxConsumeListener(this));
	}
}
