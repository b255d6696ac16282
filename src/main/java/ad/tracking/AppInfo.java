/*
 * Reads the app's package name, version name and display label from the PackageManager into static
 * fields. Without an application context it returns at once, and any exception during the lookup
 * is swallowed, so fields that were already set stay as they were.
 */
package ad.tracking;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import appglobal.AppContextHolder;

public final class AppInfo {

    public static String packageName;

    public static String appName;

    public static String versionName;

    public static void loadPackageInfo() {
        Context context = AppContextHolder.INSTANCE.getContext();
        if (context == null) {
            return;
        }

        try {
            // 提前初始化 packageName
            String packageName_;
            // packageName is filled only while it is empty and is read back under the class lock,
            // so later calls reuse the first value.
            synchronized (AppInfo.class) {
                if (TextUtils.isEmpty(packageName) && context != null) {
                    try {
                        packageName = context.getPackageName();
                    } catch (Throwable t) {
                    }
                }
                packageName_ = packageName;
            }

            PackageManager packageManager = context.getPackageManager();

            // If the lookup throws here, versionName and appName keep their earlier values.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName_, 0);

            int versionCode = packageInfo.versionCode;

            String code = String.valueOf(versionCode);

            versionName = packageInfo.versionName;

            appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (Throwable t) {
        }
    }


}
