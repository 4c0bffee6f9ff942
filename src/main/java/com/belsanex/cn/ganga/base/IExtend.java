package com.belsanex.cn.ganga.base;

import android.content.Context;

/**
 * Role and game data reported to a channel.
 */
public interface IExtend {
	/**
	 * money is text; SFOnlineHelper always sends an empty string here.
	 */
	void setRoleData(Context context, String serverId, String serverName, String roleId, String roleName, String money);

	void setData(Context context, String key, Object data);
}
