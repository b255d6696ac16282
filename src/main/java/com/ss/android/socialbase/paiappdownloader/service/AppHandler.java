/*
 * Defines the contract for handling app-related download work: JSON app objects, app and download
 * intents, building AppInfo from JSON plus a DownloadFileInfo, reporting a status code, and
 * holding a callback. The nested DefaultAppHandler is what AppDownloadServiceLoader registers when
 * nothing else is loaded. Its boolean methods all return false, getStatus returns -1, and both
 * AppInfo factories return a fresh empty AppInfo. Callers of the fallback therefore get no
 * handling but never a null AppInfo.
 */
package com.ss.android.socialbase.paiappdownloader.service;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.paiappdownloader.AppDownloadCallbacks;
import com.ss.android.socialbase.paiappdownloader.AppInfo;
import com.ss.android.socialbase.paidownloader.model.DownloadConfig;
import com.ss.android.socialbase.paidownloader.entity.DownloadFileInfo;

import org.json.JSONObject;

public interface AppHandler {

    boolean handleAppObject(Context context, JSONObject jSONObject);

    boolean isSupported(Context context);

    boolean handleAppIntent(Context context, Intent intent, JSONObject jSONObject, int i, AppInfo appInfo);

    AppInfo parseAppInfo(JSONObject jSONObject, DownloadFileInfo downloadFileInfo);

    boolean handleDownloadIntent(Context context, DownloadConfig downloadConfig, Intent intent, boolean z);

    int getStatus(DownloadFileInfo downloadFileInfo);

    AppInfo createAppInfo(JSONObject jSONObject, DownloadFileInfo downloadFileInfo);

    void setCallback(AppDownloadCallbacks.Callback callback);

    /**
     * Fallback with no behaviour, registered by AppDownloadServiceLoader when loadServices returns
     * false.
     */
    class DefaultAppHandler implements AppHandler {
        @Override
        public boolean handleAppObject(Context context, JSONObject jSONObject) {
            return false;
        }

        @Override
        public boolean isSupported(Context context) {
            return false;
        }

        @Override
        public boolean handleAppIntent(Context context, Intent intent, JSONObject jSONObject, int i, AppInfo appInfo) {
            return false;
        }

        @Override
        public AppInfo parseAppInfo(JSONObject jSONObject, DownloadFileInfo downloadFileInfo) {
            // A new empty AppInfo rather than null, so callers can use the result without a null
            // check.
            return new AppInfo();
        }

        @Override
        public boolean handleDownloadIntent(Context context, DownloadConfig downloadConfig, Intent intent, boolean z) {
            return false;
        }

        @Override
        public int getStatus(DownloadFileInfo downloadFileInfo) {
            // -1 is the only status this fallback reports, whatever file info is passed.
            return -1;
        }

        @Override
        public AppInfo createAppInfo(JSONObject jSONObject, DownloadFileInfo downloadFileInfo) {
            // Like parseAppInfo, returns a fresh empty object on each call instead of sharing one
            // instance.
            return new AppInfo();
        }

        @Override
        public void setCallback(AppDownloadCallbacks.Callback callback) {

        }
    }
}
