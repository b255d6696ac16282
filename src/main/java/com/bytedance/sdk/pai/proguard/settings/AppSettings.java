/*
 * Connects the SDK's remote settings to a SettingsManager obtained for the stored context under
 * the name "paisdk_setting_cfg". initSettings asks the manager to load settings and hands it the
 * remote fetch as a callback, while refreshSettings runs that fetch directly. The fetch reports
 * success or failure back to the manager.
 */
package com.bytedance.sdk.pai.proguard.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.setting.OnSettingsUpdateListener;
import com.bytedance.sdk.djx.setting.SettingsManager;
import com.bytedance.sdk.pai.core.DevInfo;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.proguard.callback.ResultCallback;

public final class AppSettings {


    public static void addSettingsListener(OnSettingsUpdateListener listener) {
        SettingsManager smanager = createSettingsManager();
        smanager.registerListener(listener);

    }
    public static SettingsManager getSettingsManager() {
        return createSettingsManager();

    }
    private static SettingsManager createSettingsManager(){
        // DevInfo.context must be set before any method here runs, since every path goes through
        // this call.
        return SettingsManager.getInstance(DevInfo.context, "paisdk_setting_cfg");
    }

    private static void fetchRemoteSettings() {
        SettingsApi.fetchSettings(new ResultCallback<SettingsResponse>() {
            @Override
            public void onSuccess(SettingsResponse response) {
                getSettingsManager().onApiSuccess(response);
            }

            @Override
            public void onFailure(@NonNull PAIError error, @Nullable SettingsResponse response) {
                // Only the error is passed on; any response that came with the failure is dropped.
                getSettingsManager().onApiFailure(error);
            }
        });
    }

    public static void refreshSettings() {
        fetchRemoteSettings();
    }
    public static void initSettings(){
        SettingsManager smanager = createSettingsManager();
        smanager.loadSettings(false, AppSettings::fetchRemoteSettings);
    }
}
