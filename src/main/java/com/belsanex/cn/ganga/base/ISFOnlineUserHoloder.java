package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.cyrovan.game.util.MetaData;

/**
 * Makes the SFOnlineUser of a channel login; product code and channel id are the app's settings.
 */
public final class ISFOnlineUserHoloder {
	private ISFOnlineUserHoloder() {
	}

	/**
	 * SF_PRODUCT_CODE is read as any type and turned to text, so 10001 gives "10001" and an absent
	 * entry gives "null". An absent SF_CHANNEL_ID gives an empty string.
	 */
	public static SFOnlineUser createUser(Activity activity, String channelUserId, String userId, String token) {
		return new SFOnlineUser(channelUserId, token,
				String.valueOf(MetaData.get(activity, "SF_PRODUCT_CODE")),
				MetaData.getString(activity, "SF_CHANNEL_ID", ""));
	}
}
