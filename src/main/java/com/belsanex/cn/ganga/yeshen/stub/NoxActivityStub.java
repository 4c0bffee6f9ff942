/*
 * Lifecycle hooks that tie an activity to the Nox SDK platform. onCreate builds an app entity from
 * the appId and appKey in YeshenConfig and starts platform initialization, with NoxInitListener
 * receiving the result. Pause, resume and destroy are forwarded to the platform singleton, and the
 * other hooks do nothing. isProbeClassAvailable lets the init listener decide whether to report
 * the init outcome.
 */
package com.belsanex.cn.ganga.yeshen.stub;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bignox.sdk.NoxSDKPlatform;
import com.nox.client.entity.KSAppEntity;
import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.yeshen.config.YeshenConfig;

public final class NoxActivityStub
implements IActivityStub
{
	/**
	 * Class name kept as character codes and turned into a string by IUtils.bytesToString before
	 * it is loaded.
	 */
	private static final byte[] probeClassBytes = { 99, 111, 109, 46, 115, 110, 111, 119, 102, 
			105, 115, 104, 46, 99, 110, 46, 103, 97, 110, 103, 97, 46, 98, 97, 115, 
			101, 46, 73, 73, 110, 105, 116, 76, 105, 115, 116, 101, 110, 101, 114 };

	// True when the class named by probeClassBytes can be loaded by the activity's class loader.
	static boolean isProbeClassAvailable(Activity activity)
	{
		try {
			if (activity.getClassLoader().loadClass(IUtils.bytesToString(probeClassBytes)) != null) {
				return true;
			}
		} catch (Exception e) {
			// A ClassNotFoundException from loadClass lands here, so the method returns false
			// instead of throwing.
			Log.w("yeshen", IUtils.bytesToString(probeClassBytes) + " not found");
		}
		return false;
	}

	@Override
	public final void applicationInit(Activity activity)
	{
	}

	@Override
	public final void onCreate(Activity activity)
	{
		KSAppEntity appEntity = new KSAppEntity();
		String appId = YeshenConfig.getInstance().appId;
		String appKey = YeshenConfig.getInstance().appKey;
		appEntity.setAppId(appId);
		appEntity.setAppKey(appKey);

		// The outcome arrives later in NoxInitListener.finish, which reports it and, on success,
		// registers the logout listener.
		NoxSDKPlatform.init(appEntity, activity, new NoxInitListener(activity));
	}

	@Override
	public final void onStop(Activity activity)
	{
	}

	@Override
	public final void onPause(Activity activity)
	{
		NoxSDKPlatform.getInstance().noxPause();
	}

	@Override
	public final void onResume(Activity activity)
	{
		NoxSDKPlatform.getInstance().noxResume();
	}

	@Override
	public final void applicationDestroy(Activity activity)
	{
	}

	@Override
	public final void onDestroy(Activity activity)
	{
		NoxSDKPlatform.getInstance().noxDestroy();
	}

	@Override
	public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
	{
	}

	@Override
	public final void onRestart(Activity activity)
	{
	}

	@Override
	public final void onNewIntent(Intent intent)
	{
	}
}
