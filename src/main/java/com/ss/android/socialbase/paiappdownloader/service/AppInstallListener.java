/*
 * Receives notifications about installed packages, app events, download configs and package names.
 * The nested NoOpAppInstallListener, registered by AppDownloadServiceLoader as the default,
 * ignores every call.
 */
package com.ss.android.socialbase.paiappdownloader.service;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ss.android.socialbase.paiappdownloader.event.AppEvent;
import com.ss.android.socialbase.paidownloader.model.DownloadConfig;

import org.json.JSONObject;

public interface AppInstallListener {
    void onPackageInstalled(Context context, PackageInfo packageInfo, JSONObject jSONObject);

    void onAppEvent(AppEvent event);

    void onDownloadEvent(DownloadConfig config);

    void onPackageName(String packageName);

    /**
     * Every method body is empty, so events sent to the default listener are dropped.
     */
    class NoOpAppInstallListener implements AppInstallListener {
        @Override
        public void onPackageInstalled(Context context, PackageInfo packageInfo, JSONObject jSONObject) {
        }

        @Override
        public void onAppEvent(AppEvent event) {
        }

        @Override
        public void onDownloadEvent(DownloadConfig config) {
        }

        @Override
        public void onPackageName(String packageName) {
        }
    }


}
