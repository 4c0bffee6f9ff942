// Stand-in for the Nox channel SDK (a sign-in and billing service that no registry serves): a
// consume (payment) request.
package com.nox.client.entity;

public class KSConsumeEntity {
	private String goodsTitle;
	private String goodsDesc;
	private String goodsOrderId;
	private Long orderCoin;
	private String notifyUrl;

	public void setGoodsTitle(String goodsTitle) {
		this.goodsTitle = goodsTitle;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setGoodsOrderId(String goodsOrderId) {
		this.goodsOrderId = goodsOrderId;
	}

	public void setOrderCoin(Long orderCoin) {
		this.orderCoin = orderCoin;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	@Override
	public String toString() {
		return "goodsOrderId=" + this.goodsOrderId + " goodsTitle=" + this.goodsTitle + " goodsDesc=" + this.goodsDesc
				+ " orderCoin=" + this.orderCoin + " notifyUrl=" + this.notifyUrl;
	}
}
