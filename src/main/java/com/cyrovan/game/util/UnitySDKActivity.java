/*
 * Base activity that bridges a platform SDK to the Unity game. Subclasses implement the abstract
 * login, pay, logout, exit and role hooks and report outcomes through the static Send methods,
 * which pass strings to the Unity object "Main Camera". Most results are followed by an OnResume
 * message, and a shake caught by the listener made in onCreate is sent as OnShake.
 */
package com.cyrovan.game.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UnitySDKActivity extends UnityPlayerActivity {

	ShakeListener mShakeListener = null;

	public abstract void Init(String appInfo);

	/**
	 * Defaults to 0; subclasses can override it to report another value.
	 */
	public int getSubVandor() {
		return 0;
	}

	public abstract void StartLogin();// 调用登陆
	
	public abstract void SubmitLoginInfo(String userInfoString); // 提交登录信息到SDK

	public abstract void Logout();// 调用注销

	public abstract void StartPay(int diamond, String itemid, String info);// 充值接口

	public abstract void Exit();// 退出SDK游戏

	public abstract void AppExit();// 退出app

	public abstract void RoleUpgrade(String roleData); // 角色升级时间回调

	public static void UnitySend(String method, String value) {
		UnityPlayer.UnitySendMessage("Main Camera", method, value);
	}

	/**
	 * Queues the action on the main thread, so it runs later there rather than inline, even when
	 * called from the main thread.
	 */
	public static void Run(Runnable action) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(action);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mShakeListener = new ShakeListener(this);
		mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
			@Override
			public void onShake() {
				UnitySend("OnShake", "");
			}
		});
	}

	@Override
	protected void onResume() {
		// Unity hears of the resume before the superclass resumes the player.
		UnitySend("OnResume", "");
		super.onResume();
	}

	// -------------------------------------------------
	public static void SendLoginFaild() {
		JSONObject loginResult = new JSONObject();
		try {
			// Code 2 marks failure and 1 success in the OnLogin payload.
			loginResult.put("code", 2);
			loginResult.put("info", "LoginFail");
			UnitySend("OnLogin", loginResult.toString());
			UnitySend("OnResume", "");
		}

		catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	public static void SendLoginSuccess(String openId, JSONObject userInfo) {
		JSONObject loginResult = new JSONObject();
		try {
			loginResult.put("code", 1);
			loginResult.put("welcome", openId);
			// User info goes in as a serialized string, not a nested object, so the receiver must
			// parse it twice.
			loginResult.put("info", userInfo.toString());
			UnitySend("OnLogin", loginResult.toString());
			UnitySend("OnResume", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void SendPayResult(String orderInfo) {
		UnitySend("OnPay", orderInfo);
		UnitySend("OnResume", "");
	}

	public static void SendLogoutResult(String user) {
		JSONObject logoutResult = new JSONObject();
		try {
			logoutResult.put("info", "Logout");
			UnitySend("OnSDKLogout", logoutResult.toString());
			UnitySend("OnResume", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the other results, both exit messages are sent without a following OnResume.
	 */
	public static void SendSdkExitResult(String skipInfo) {
		UnitySend("OnSDKExit", skipInfo);
	}

	public static void SendSdkExitResultSkip(String skipInfo) {
		UnitySend("OnSDKExitResultSkip", skipInfo);
	}

}
