// Stand-in for the Unity engine's activity (not the engine itself): a plain Activity with no
// player view.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
