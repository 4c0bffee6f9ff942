/*
 * Holds a signed-in channel user: the channel user id and token from the login, plus the product
 * code and channel id that ISFOnlineUserHoloder reads from manifest meta-data. The fields are
 * final and set only by the constructor.
 */
package com.belsanex.cn.ganga.helper;

/**
 * A user signed in through the channel.
 */
public class SFOnlineUser {
	private final String channelUserId;
	private final String token;
	private final String productCode;
	private final String channelId;

	public SFOnlineUser(String channelUserId, String token, String productCode, String channelId) {
		this.channelUserId = channelUserId;
		this.token = token;
		this.productCode = productCode;
		this.channelId = channelId;
	}

	public String getChannelUserId() {
		return this.channelUserId;
	}

	public String getToken() {
		return this.token;
	}

	public String getProductCode() {
		return this.productCode;
	}

	public String getChannelId() {
		return this.channelId;
	}
}
