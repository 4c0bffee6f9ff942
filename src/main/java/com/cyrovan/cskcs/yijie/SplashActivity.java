/*
 * Shows a splash screen on a white background. When the splash stops, it starts UnityEntry and
 * finishes itself, so Back does not return here.
 */
package com.cyrovan.cskcs.yijie;

import android.content.Intent;
import android.graphics.Color;

import com.belsanex.cn.ganga.helper.SFOnlineSplashActivity;

public class SplashActivity extends SFOnlineSplashActivity {
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, UnityEntry.class));
        finish();
    }
}
