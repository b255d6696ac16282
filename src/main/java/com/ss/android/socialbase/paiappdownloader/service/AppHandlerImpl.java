/*
 * Implements AppHandler by forwarding each of the eight methods, with the same arguments and
 * return value, to the matching static method of AppDownloadHelper. The class holds no fields, so
 * all behaviour and any state it has lives in AppDownloadHelper. Separate instances therefore act
 * the same. The fallback in AppDownloadServiceLoader registers DefaultAppHandler, not this class.
 */
package com.ss.android.socialbase.paiappdownloader.service;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.paiappdownloader.AppDownloadCallbacks;
import com.ss.android.socialbase.paiappdownloader.AppDownloadHelper;
import com.ss.android.socialbase.paiappdownloader.AppInfo;
import com.ss.android.socialbase.paidownloader.model.DownloadConfig;
import com.ss.android.socialbase.paidownloader.entity.DownloadFileInfo;

import org.json.JSONObject;

public class AppHandlerImpl implements AppHandler{
    @Override
    public boolean handleDownloadIntent(Context context, DownloadConfig downloadConfig, Intent intent, boolean z) {
        return AppDownloadHelper.handleDownloadIntent(context,downloadConfig, intent, z);
    }

    @Override
    public boolean handleAppObject(Context context, JSONObject jSONObject) {
        return AppDownloadHelper.handleAppObject(context,jSONObject);
    }

    @Override
    public boolean isSupported(Context context) {
        return AppDownloadHelper.isSupported(context);
    }

    @Override
    public boolean handleAppIntent(Context context, Intent intent, JSONObject jSONObject, int i, AppInfo appInfo) {
        return AppDownloadHelper.handleAppIntent(context, intent, jSONObject, i, appInfo);
    }

    @Override
    public AppInfo parseAppInfo(JSONObject jSONObject, DownloadFileInfo downloadFileInfo) {
        return AppDownloadHelper.parseAppInfo(jSONObject, downloadFileInfo);
    }

    @Override
    public void setCallback(AppDownloadCallbacks.Callback callback) {
        // Goes to a static method, so the callback is not tied to this instance, and another
        // instance calling it affects the same helper.
        AppDownloadHelper.setCallback(callback);
    }

    @Override
    public int getStatus(DownloadFileInfo downloadFileInfo) {
        return AppDownloadHelper.getStatus(downloadFileInfo);
    }

    @Override
    public AppInfo createAppInfo(JSONObject jSONObject, DownloadFileInfo downloadFileInfo) {
        return AppDownloadHelper.createAppInfo(jSONObject, downloadFileInfo);
    }
}
