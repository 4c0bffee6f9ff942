/*
 * Shows a two-button alert and reports which button was tapped to the Unity object
 * "AndroidDialog". The handlers call OnPosivite or OnNegative with the dialog title as the
 * message, so Unity can tell dialogs apart by their title.
 */
package com.cyrovan.game.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

public class Dialog {
    /**
     * The builder is set up on the calling thread, and only create and show are posted. Alert
     * therefore returns before the dialog appears.
     */
    public static void Alert(Context context, final String title, String info, String posTitle, String negTitle) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(info);
        builder.setTitle(title);
        builder.setPositiveButton(posTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each handler dismisses the dialog first and then notifies Unity. The title is
                // final so the handlers can capture it.
                dialog.dismiss();
                UnityPlayer.UnitySendMessage("AndroidDialog", "OnPosivite", title);
            }
        });
        builder.setNegativeButton(negTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UnityPlayer.UnitySendMessage("AndroidDialog", "OnNegative", title);
            }
        });
        // Dialogs must be shown on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                builder.create().show();
            }
        });
    }
}
