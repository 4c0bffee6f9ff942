/*
 * Declares the lifecycle calls a channel adapter receives; SFOnlineHelper forwards onCreate,
 * onStop, onRestart, onPause, onResume and onDestroy to the one that SdkProxy holds.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

/**
 * The lifecycle hooks a channel adapter receives from the game's activity.
 */
public interface IActivityStub {
	void applicationInit(Activity activity);

	void onCreate(Activity activity);

	void onStop(Activity activity);

	void onPause(Activity activity);

	void onResume(Activity activity);

	void applicationDestroy(Activity activity);

	void onDestroy(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onRestart(Activity activity);

	void onNewIntent(Intent intent);
}
