// Stand-in for the socialbase download engine's NotificationHelper (the engine core, which can't be
// had here): the stand-in engine shows no notifications, so every update clears the task's one.
package com.ss.android.socialbase.paidownloader.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.ss.android.socialbase.paidownloader.model.DownloadInfo;

public class NotificationHelper {
    /** Updates the notification of info for status (-5: the task was restored); here it is cleared. */
    public static void a(Context context, Object listener, DownloadInfo info, Object extra, int status) {
        if (context == null || info == null) return;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(info.getId());
    }
}
