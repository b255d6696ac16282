/*
 * Ensures the SettingsManager2 singleton exists and stores a query map on its SettingsStore. The
 * map holds the app id, app name, region and the version of each component class found. It then
 * clears the store's fetched flag and calls startGetSettings. The manager and store are static
 * singletons shared with SettingsManager2, and the query is assigned before the fetch is started.
 */
package app.version;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 构建设置请求参数并触发设置拉取。
 */
public final class SettingsFetchTask implements Runnable {

    @Override
    public final void run() {
        Context ctx = appglobal.AppContextHolder.INSTANCE.getContext();

        // 初始化 SettingsManager2 单例（若首次调用）
        synchronized (SettingsManager2.class) {
            // The check and the creation both happen under the class lock, so concurrent runs
            // build one manager; notifyListeners takes the same lock.
            if (SettingsManager2.instance == null) {
                SettingsManager2.instance = new SettingsManager2(ctx);
            }
        }

        SettingsManager2 mgr = SettingsManager2.instance;
        if (mgr != null) {
            // 构建设置请求参数
            HashMap<String, Object> params = new HashMap<>();
            // Long.parseLong throws NumberFormatException on a null or non-numeric app id, and
            // nothing here catches it, so the run ends before any fetch.
            params.put("aid", Long.parseLong(appglobal.AppContextHolder.INSTANCE.getConfig().getAppId()));
            String appName;
            // Under the AppInfo class lock, loadPackageInfo runs only while the name is still
            // empty, and the name is read under the same lock.
            synchronized (ad.tracking.AppInfo.class) {
                if (TextUtils.isEmpty(ad.tracking.AppInfo.appName)) {
                    ad.tracking.AppInfo.loadPackageInfo();
                }
                appName = ad.tracking.AppInfo.appName;
            }
            params.put("app_name", appName);
            params.put("region", "cn-north-1");
            // 各组件版本上报
            // 格式：integer，各段依次乘 100 累加（如 1.2.0 → 10200）
            for (VersionRegistry.VersionSource src : VersionRegistry.sources) {
                // A component is skipped if its class is absent, it lacks a public static
                // VERSION_NAME, or a segment is not numeric (e.g. "1.2.0-beta"); only versions
                // that parse get a key.
                try {
                    String cls = src.packageName + "." + src.className;
                    Field f = Class.forName(cls).getField("VERSION_NAME");
                    f.setAccessible(true);
                    String versionStr = (String) f.get(null);
                    if (!TextUtils.isEmpty(versionStr)) {
                        params.put(src.versionFieldName, parseVersionInt(versionStr));
                    }
                } catch (Exception ignored) {
                }
            }

            HashMap<String, Object> query = new HashMap<>();
            query.put("TTVideoSettingFetchQuery", params);
            // The params are nested one level down, under the TTVideoSettingFetchQuery key, before
            // the map is placed on the store.
            mgr.settingsStore.query = query;
        }

        // 触发设置拉取
        SettingsManager2 current = SettingsManager2.instance;
        // The store is read again through the singleton, and fetched is set false just before
        // every startGetSettings call.
        if (current != null) {
            settingscore.SettingsStore store = current.settingsStore;
            store.fetched = false;
            store.startGetSettings();
        }
    }

    // ─── 版本解析工具 ──────────────────────────────────────────────────────────

    /**
     * 将点分版本字符串转换为整数。
     * 规则：各段依次乘 100 后累加，如 "1.2.0" → (1*100+2)*100+0 = 10200。
     */
    private static int parseVersionInt(String versionStr) {
        // Null or empty input yields 0.
        if (versionStr == null || versionStr.isEmpty()) return 0;
        String[] parts = versionStr.split("\\.");
        // A string of dots such as "." splits into an empty array, so it also yields 0.
        if (parts.length <= 0) return 0;
        int result = 0;
        // Segment count matters: "1.2" gives 102 while "1.2.0" gives 10200. A segment of 100 or
        // more overlaps the next, so "1.100" gives 200, the same as "2.0".
        for (int i = 0; i < parts.length; i++) {
            // A non-digit segment throws NumberFormatException, which reaches the caller's catch
            // and drops that component.
            int part = Integer.parseInt(parts[i]);
            if (i == 0) {
                result = part;
            } else {
                result = result * 100 + part;
            }
        }
        return result;
    }
}
