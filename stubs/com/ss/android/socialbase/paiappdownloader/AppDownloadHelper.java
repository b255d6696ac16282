// Stand-in for the socialbase app downloader's AppDownloadHelper (which can't be had here): the app
// side of downloads: open a finished APK with the installer, open an installed app, tell an app's
// state from its package and file.
package com.ss.android.socialbase.paiappdownloader;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.socialbase.paidownloader.entity.DownloadFileInfo;
import com.ss.android.socialbase.paidownloader.model.DownloadConfig;

import org.json.JSONObject;

import java.io.File;

public class AppDownloadHelper {
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static volatile AppDownloadCallbacks.Callback callback;

    /** A notification click on a task: a finished APK opens in the installer. */
    public static boolean handleDownloadIntent(Context context, DownloadConfig config, Intent intent, boolean fromNotification) {
        if (context == null || config == null || config.getStatus() != -3) return false;
        File file = config.getTargetFile();
        if (!file.exists()) return false;
        Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), APK_MIME);
        return start(context, install);
    }

    /** Opens the installed app that json's "package_name" names. */
    public static boolean handleAppObject(Context context, JSONObject json) {
        if (context == null || json == null) return false;
        String pkg = json.optString("package_name");
        if (TextUtils.isEmpty(pkg)) return false;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
        return launch != null && start(context, launch);
    }

    /** App downloads work when something installs APKs. */
    public static boolean isSupported(Context context) {
        if (context == null) return false;
        Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///x.apk"), APK_MIME);
        return !context.getPackageManager().queryIntentActivities(install, 0).isEmpty();
    }

    /** Starts intent for the app; false when nothing handles it. */
    public static boolean handleAppIntent(Context context, Intent intent, JSONObject json, int flags, AppInfo appInfo) {
        return context != null && intent != null && start(context, intent);
    }

    public static AppInfo parseAppInfo(JSONObject json, DownloadFileInfo fileInfo) {
        return createAppInfo(json, fileInfo);
    }

    public static void setCallback(AppDownloadCallbacks.Callback cb) {
        callback = cb;
    }

    /** 1 installed, 0 downloaded (the file is there) but not installed, -1 neither. */
    public static int getStatus(DownloadFileInfo fileInfo) {
        if (fileInfo == null) return -1;
        Context context = com.ss.android.socialbase.paidownloader.downloader.Downloader.getInstance().getContext();
        if (context != null && !TextUtils.isEmpty(fileInfo.packageName)) {
            try {
                context.getPackageManager().getPackageInfo(fileInfo.packageName, 0);
                return 1;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return fileInfo.path != null && new File(fileInfo.path).exists() ? 0 : -1;
    }

    /** The app info from json ("package_name", "app_name"), the package falling back to the file's. */
    public static AppInfo createAppInfo(JSONObject json, DownloadFileInfo fileInfo) {
        AppInfo info = new AppInfo();
        if (json != null) {
            info.packageName = json.optString("package_name", null);
            info.appName = json.optString("app_name", null);
        }
        if (TextUtils.isEmpty(info.packageName) && fileInfo != null) info.packageName = fileInfo.packageName;
        return info;
    }

    private static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
