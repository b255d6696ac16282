// Stand-in for the socialbase download engine's PermissionConfig (the engine core, which can't be had
// here): whether downloads check storage permission (on unless the engine's settings turn it off).
package com.ss.android.socialbase.paidownloader.util;

import com.ss.android.socialbase.paidownloader.setting.DownloadSetting;

public class PermissionConfig {
    public static boolean isStorageCheckEnabled() {
        return DownloadSetting.b().optInt("disable_storage_permission_check", 0) != 1;
    }
}
