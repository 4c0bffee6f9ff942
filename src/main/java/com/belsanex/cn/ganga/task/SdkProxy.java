/*
 * A lazily created singleton that binds the channel parts to the Nox implementations and exposes
 * the activity stub, user manager and extend part directly. pay, charge and exit never run inline:
 * each posts a task to a Handler on the main looper, and those tasks reach the charger and exiter
 * through the package-level static getters. The built-in exiter shows nothing of its own and only
 * reports onNoExiterProvide to the listener.
 */
package com.belsanex.cn.ganga.task;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.yeshen.stub.NoxActivityStub;
import com.belsanex.cn.ganga.yeshen.stub.NoxExtend;
import com.belsanex.cn.ganga.yeshen.stub.NoxPayment;
import com.belsanex.cn.ganga.yeshen.stub.NoxUserManager;

/**
 * The app's one proxy: holds the Nox channel's parts and runs pay, charge and exit on the main
 * thread through their tasks.
 */
public final class SdkProxy {
	/** Handles the exit request; the Nox channel has none of its own. */
	public interface Exiter {
		void exit(Activity activity, SFOnlineExitListener listener);
	}

	private static SdkProxy instance;

	final String tag = "SdkProxy";
	public final IActivityStub activityStub = new NoxActivityStub();
	public final IUserManager userManager = new NoxUserManager();
	public final IExtend extend = new NoxExtend();
	private final Charger charger = new NoxPayment();
	private final Exiter exiter = new Exiter() {
		@Override
		public void exit(Activity activity, SFOnlineExitListener listener) {
			listener.onNoExiterProvide();
		}
	};
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The method is synchronized so that two threads making the first call together cannot each
	 * build a proxy and end up holding different parts.
	 */
	public static synchronized SdkProxy getInstance() {
		if (instance == null) {
			instance = new SdkProxy();
		}
		return instance;
	}

	/**
	 * The call returns before PayTask runs, and PayTask later runs on the main thread, so results
	 * reach the listener only after the looper gets to it.
	 */
	public void pay(Context context, PayInfo info) {
		this.handler.post(new PayTask(this, context, info));
	}

	public void charge(Context context, PayInfo info) {
		this.handler.post(new ChargeTask(this, context, info));
	}

	public void exit(Activity activity, SFOnlineExitListener listener) {
		this.handler.post(new ExitTask(this, activity, listener));
	}

	static Charger getCharger(SdkProxy proxy, Context context) {
		return proxy.charger;
	}

	static Exiter getExiter(SdkProxy proxy, Activity activity) {
		return proxy.exiter;
	}
}
