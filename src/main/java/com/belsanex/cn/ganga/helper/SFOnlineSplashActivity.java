/*
 * A splash screen that shows the numbered drawables in turn over a solid colour, two seconds each,
 * and then calls onSplashStop. onCreate sets a single ImageView as the whole content and starts
 * the chain, and each showNext posts the next step to the main looper.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Shows the drawables sfonlie_splash_image_0, _1, ... that exist, in turn, on the background
 * colour, then calls onSplashStop().
 */
public abstract class SFOnlineSplashActivity extends Activity {
	private static final long IMAGE_MILLIS = 2000;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ImageView image;
	private int next;

	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.image = new ImageView(this);
		this.image.setBackgroundColor(getBackgroundColor());
		setContentView(this.image);
		showNext();
	}

	private void showNext() {
		// The counter advances on every lookup, and a missing name gives id 0, which ends the
		// chain; with no _0 image, onSplashStop runs at once inside onCreate.
		int id = getResources().getIdentifier("sfonlie_splash_image_" + this.next++, "drawable", getPackageName());
		if (id == 0) {
			onSplashStop();
			return;
		}
		this.image.setImageResource(id);
		this.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showNext();
			}
		}, IMAGE_MILLIS);
	}
}
