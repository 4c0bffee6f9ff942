package com.cyrovan.cskcs.yijie;

import android.content.Intent;

import com.belsanex.cn.ganga.helper.SFOnlineSplashActivity;

public class SplashActivity extends SFOnlineSplashActivity {
    @Override
    public int getBackgroundColor() {
        // Returning -1 gives the int 0xFFFFFFFF, which is opaque white as an ARGB color.
        return -1;
    }

    @Override
    public void onSplashStop() {
        // The game activity is started before this one finishes, so the splash never returns to an
        // empty task.
        startActivity(new Intent(this, UnityEntry.class));
        finish();
    }
}
