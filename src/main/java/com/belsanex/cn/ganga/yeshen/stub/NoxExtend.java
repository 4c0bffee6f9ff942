/*
 * IExtend implementation whose role-data and key-value hooks are both empty, so calls through it
 * have no effect here.
 */
package com.belsanex.cn.ganga.yeshen.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IExtend;

public final class NoxExtend
implements IExtend
{
	@Override
	public final void setRoleData(Context context, String serverId, String serverName, String roleId, String roleName, String money)
	{
	}

	@Override
	public final void setData(Context context, String key, Object data)
	{
	}
}
