/*
 * Collects device identifiers and hardware facts, mostly by delegating to DeviceInfoUtils or
 * Build. Android id reads go through DevInfo's privacy controller. getUniqueId builds a
 * process-wide cached id from the Android id or, failing that, from a random UUID kept in SpUtils.
 * The did and OAID live in static caches seeded from SpUtils when the class loads, and they are
 * written back only when a new non-empty value differs.
 */
package com.bytedance.sdk.pai.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.pai.core.DevInfo;

import java.util.UUID;

public class DeviceUtils {
    private static int sequence;
    private static String deviceId;
    private static boolean initialized = false;
    /**
     * These two caches are read from SpUtils once, when the class loads.
     */
    private static String didCache = SpUtils.getInstance().getString("did", null);
    private static String oaidCache = SpUtils.getInstance().getString("oaid", null);


    public static String getAndroidId() {
        String id = getAndroidId2();
        return id == null ? "" : id;
    }

    public static String getAndroidId2() {
        // When the controller forbids reading the Android id, the controller's own value is used
        // instead; either source may give null.
        return DevInfo.getPrivacyController().isCanUseAndroidId() ?
                DeviceInfoUtils.getAndroidId() : DevInfo.getPrivacyController().getAndroidId();
    }

    public static String getImei() {
        return DeviceInfoUtils.getImei();
    }

    public static String getSimId() {
        return DeviceInfoUtils.getSimId();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getVendor() {
        return getManufacturer();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getNetworkType(Context context) {
        return DeviceInfoUtils.getNetworkType(context);
    }

    public static String getMacAddress() {
        return DeviceInfoUtils.getMacAddress();
    }

    public static String getDid2() {
        return AppLogHelper.getAppLog() == null ? null : AppLogHelper.getAppLog().getDid();
    }

    /**
     * The result is cached in deviceId for the life of the process, so once set it is not rebuilt
     * even if the Android id later appears. For example, an Android id of abc gives ouid_abc.
     */
    public static String getUniqueId() {
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = getAndroidId2();
            if (!TextUtils.isEmpty(androidId)) {
                deviceId = "ouid_" + androidId;
            }
        }

        // 没有 androidId 时使用持久化的随机 uuid
        if (TextUtils.isEmpty(deviceId)) {
            // The UUID is stored on first use, so later processes without an Android id get the
            // same uuid_ value.
            String uuid = SpUtils.getInstance().getString("uuid", null);
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                SpUtils.getInstance().putString("uuid", uuid);
            }
            if (!TextUtils.isEmpty(uuid)) {
                deviceId = "uuid_" + uuid;
            }
        }
        return deviceId;
    }

    public static String getDeviceIdFromAppLog() {
        return AppLogHelper.getAppLog() == null ? null : AppLogHelper.getAppLog().S0();
    }
    public static String getOaid() {
        // An empty cache is re-read from SpUtils, and null becomes an empty string, so callers
        // never get null.
        if (TextUtils.isEmpty(oaidCache)) {
            oaidCache = SpUtils.getInstance().getString("oaid", null);
        }
        return oaidCache == null ? "" : oaidCache;
    }

    public static void setOaid(String oaid) {
        // Empty and unchanged values are ignored, which avoids a preference write on every call.
        if (!TextUtils.isEmpty(oaid) && !oaid.equals(oaidCache)) {
            oaidCache = oaid;
            SpUtils.getInstance().putString("oaid", oaidCache);
        }
    }

    public static int getScreenDensity(Context context) {
        return DeviceInfoUtils.getScreenDensity(context);
    }

    public static void setDid(String did) {
        // Same rule as setOaid: only a new non-empty did replaces the cache and is persisted.
        if (!TextUtils.isEmpty(did) && !did.equals(didCache)) {
            didCache = did;
            SpUtils.getInstance().putString("did", didCache);
        }
    }
}
