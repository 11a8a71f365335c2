package com.android.newscene.startBack;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Starts a scene screen from the background; where the start is refused, sends its full-screen pending intent. */
public class StartBackLauncher {

    public static void launch(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            PendingIntent pendingIntent = intent.getParcelableExtra("extra_fullscreen_pending_intent");
            if (pendingIntent != null) {
                try {
                    pendingIntent.send();
                } catch (PendingIntent.CanceledException ignored) {
                }
            }
        }
    }
}
