/*
 * Receives the result of a Nox consume request and reports it through the pay callback of the
 * PayInfo last stored on the owning NoxPayment.
 */
package com.belsanex.cn.ganga.yeshen.stub;

import android.util.Log;

import com.bignox.sdk.common.listener.NoxEvent;
import com.bignox.sdk.payment.listener.OnConsumeListener;

final class NoxConsumeListener
implements OnConsumeListener
{
	private NoxPayment payment;

	NoxConsumeListener(NoxPayment payment)
	{
		this.payment = payment;
	}

	@Override
	public final void finish(NoxEvent noxEvent)
	{
		// Status 0 means success; any other status is logged with its code and sent to onFailed.
		if (noxEvent.getStatus() == 0) {
			this.payment.payInfo.payCallback.onSuccess("success");
			Log.e("yeshen", "支付成功");
		} else {
			this.payment.payInfo.payCallback.onFailed("fail");
			Log.e("yeshen", "支付失败  状态码：" + noxEvent.getStatus());
		}
	}
}
