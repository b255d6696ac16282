/*
 * Gson-mapped record of a device's identifiers, hardware, OS, network, locale and time facts, held
 * as a plain value object with public fields and no logic. Fields with @SerializedName read and
 * write under the key given; the rest use the Java field name itself as the key under Gson's
 * default naming. Primitive fields read as 0 when a key is absent, while the boxed fields marked
 * @Nullable stay null, so only those can tell "missing" apart from zero.
 */
package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class Device implements Serializable {
    /**
     * Fixed at 0, so Java serialization does not reject a stream merely because fields were added
     * or removed since it was written.
     */
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    public String did;

    @SerializedName(value = "android_id")
    public String androidId;

    public String idfv;

    public String ssid;

    public String mac;

    public String oaid;

    public String imei;

    public String model;

    public String vendor;

    @SerializedName(value = "os_version")
    public String osVersion;

    /**
     * os, carrier, connType, type and orientation are raw longs rather than enum constants, so any
     * number the server sends round-trips unchanged, and an unset value reads as 0.
     */
    public long os;

    @SerializedName(value = "screen_width")
    public int screenWidth;

    @SerializedName(value = "screen_height")
    public int screenHeight;

    public long carrier;

    @SerializedName(value = "carrier_name")
    public String carrierName;

    @SerializedName(value = "conn_type")
    public long connType;

    @SerializedName(value = "imei_md5")
    public String imeiMd5;

    /**
     * The CAID keys are upper-case with underscores and must match the wire exactly, because Gson
     * matches keys case-sensitively.
     */
    @SerializedName(value = "CAID_1")
    public String cAID1;

    @SerializedName(value = "rom_version")
    public String romVersion;

    public long type;

    public String imsi;

    @SerializedName(value = "disk_total")
    public long diskTotal;

    public long orientation;

    @SerializedName(value = "CAID_1_Version")
    public String cAID1Version;

    @SerializedName(value = "mem_total")
    public long memTotal;

    @SerializedName(value = "mb_time")
    public String mbTime;

    @SerializedName(value = "startup_time")
    public String startupTime;

    @SerializedName(value = "CAID_2")
    public String cAID2;

    @SerializedName(value = "CAID_2_Version")
    public String cAID2Version;

    @SerializedName(value = "device_type")
    public String deviceType;

    @SerializedName(value = "country_code")
    public String countryCode;

    @SerializedName(value = "sys_compiling_time")
    public String sysCompilingTime;

    @Nullable
    @SerializedName(value = "auth_status")
    public Integer authStatus;

    @Nullable
    public String dsaid;

    @Nullable
    public String language;

    @Nullable
    @SerializedName(value = "cpu_num")
    public Integer cpuNum;

    /**
     * Boxed list that stays null when the key is absent; an empty JSON array gives an empty list
     * instead.
     */
    @Nullable
    @SerializedName(value = "skadnetwork_versions")
    public java.util.List<String> skadnetworkVersions;

    @SerializedName(value = "local_tz_name")
    public String localTzName;

    @Nullable
    @SerializedName(value = "local_tz_time")
    public String localTzTime;

    @Nullable
    @SerializedName(value = "wifi_mac")
    public String wifiMac;

    @Nullable
    public String uuid;

    @Nullable
    @SerializedName(value = "open_udid")
    public String openUdid;

    @Nullable
    @SerializedName(value = "phone_name")
    public String phoneName;

    @Nullable
    @SerializedName(value = "power_on_time")
    public Integer powerOnTime;
}
