// Stand-in for the Nox channel SDK (a sign-in and billing service that no registry serves; not the
// service itself). Each call is written with its values to the Android log under the tag "NoxSDK".
// Login signs in a local account that it makes; billing answers unpaid unless a test's own call
// sets it paid.
package com.bignox.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bignox.sdk.common.listener.NoxEvent;
import com.bignox.sdk.common.listener.OnInitListener;
import com.bignox.sdk.login.listener.OnLoginListener;
import com.bignox.sdk.login.listener.OnLogoutListener;
import com.bignox.sdk.payment.listener.OnConsumeListener;
import com.nox.client.entity.KSAppEntity;
import com.nox.client.entity.KSConsumeEntity;
import com.nox.client.entity.KSUserEntity;

import java.security.SecureRandom;
import java.util.Base64;

public final class NoxSDKPlatform {
	private static final String TAG = "NoxSDK";
	private static final int INIT_SUCCESS = 1005;
	private static final int INIT_FAILED = 1006;
	private static final int FAILED = 1;

	private static NoxSDKPlatform instance;
	private static int nextLoginStatus = 0;
	private static boolean paid = false;

	private final SecureRandom random = new SecureRandom();
	private OnLogoutListener logoutListener;
	private KSUserEntity user;

	public static void init(KSAppEntity app, Context context, OnInitListener listener) {
		Log.i(TAG, "init appId=" + app.getAppId() + " appKey=" + app.getAppKey());
		instance = new NoxSDKPlatform();
		boolean configured = !TextUtils.isEmpty(app.getAppId()) && !TextUtils.isEmpty(app.getAppKey());
		listener.finish(new NoxEvent(configured ? INIT_SUCCESS : INIT_FAILED, null));
	}

	public static NoxSDKPlatform getInstance() {
		return instance;
	}

	public void noxPause() {
		Log.i(TAG, "noxPause");
	}

	public void noxResume() {
		Log.i(TAG, "noxResume");
	}

	public void noxDestroy() {
		Log.i(TAG, "noxDestroy");
	}

	public void registerLogoutListener(OnLogoutListener listener) {
		Log.i(TAG, "registerLogoutListener");
		this.logoutListener = listener;
	}

	public void noxLogin(OnLoginListener listener) {
		int status = nextLoginStatus;
		nextLoginStatus = 0;
		if (status == 0) {
			this.user = new KSUserEntity();
			this.user.setUid(String.valueOf(10000000 + this.random.nextInt(90000000)));
			byte[] token = new byte[18];
			this.random.nextBytes(token);
			this.user.setAccessToken(Base64.getEncoder().encodeToString(token));
			Log.i(TAG, "noxLogin status=0 uid=" + this.user.getUid() + " accessToken=" + this.user.getAccessToken());
		} else {
			Log.i(TAG, "noxLogin status=" + status);
		}
		listener.finish(new NoxEvent(status, status == 0 ? this.user : null));
	}

	public void noxLogout(OnLogoutListener listener) {
		int status = this.user != null ? 0 : FAILED;
		this.user = null;
		Log.i(TAG, "noxLogout status=" + status);
		listener.finish(new NoxEvent(status, null));
	}

	public void noxConsume(KSConsumeEntity order, OnConsumeListener listener) {
		int status = paid ? 0 : FAILED;
		Log.i(TAG, "noxConsume " + order + " status=" + status);
		listener.finish(new NoxEvent(status, order));
	}

	/** For a test: the next login answers this status (1116 is a cancel). */
	public static void setNextLoginStatus(int status) {
		nextLoginStatus = status;
	}

	/** For a test: consume requests answer paid (true) or unpaid (false, the default). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** For a test: a logout made on the SDK's side, told to the registered logout listener. */
	public void logoutFromSdk() {
		this.user = null;
		Log.i(TAG, "logout from the SDK's side");
		if (this.logoutListener != null) {
			this.logoutListener.finish(new NoxEvent(0, null));
		}
	}
}
