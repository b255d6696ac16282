// Stand-in for the socialbase download engine's notification manager (the engine core, which can't
// be had here): the engine shows no notifications here, so it cancels through the system service.
package com.ss.android.socialbase.paidownloader.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.ss.android.socialbase.paidownloader.downloader.Downloader;

public class DownloadNotificationManager {
    private static final DownloadNotificationManager INSTANCE = new DownloadNotificationManager();

    public static DownloadNotificationManager getInstance() { return INSTANCE; }

    public void cancelNotification(int id) {
        Context context = Downloader.getInstance().getContext();
        if (context == null) return;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(id);
    }
}
