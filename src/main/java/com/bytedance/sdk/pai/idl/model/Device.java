package com.bytedance.sdk.pai.idl.model;

import androidx.annotation.Nullable;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

@RpcKeep
public class Device implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * Holds a class reference to the serializer type, apparently so that type is kept alongside
     * this model.
     */
    private static Class fieldTypeClassRef = e.class;

    public String did;

    @c(value = "android_id")
    public String androidId;

    public String idfv;

    public String ssid;

    public String mac;

    public String oaid;

    public String imei;

    public String model;

    public String vendor;

    @c(value = "os_version")
    public String osVersion;

    /**
     * Primitive numeric fields default to 0 when absent, so 0 cannot be told apart from "not set".
     */
    public long os;

    @c(value = "screen_width")
    public int screenWidth;

    @c(value = "screen_height")
    public int screenHeight;

    public long carrier;

    @c(value = "carrier_name")
    public String carrierName;

    @c(value = "conn_type")
    public long connType;

    @c(value = "imei_md5")
    public String imeiMd5;

    @c(value = "CAID_1")
    public String cAID1;

    @c(value = "rom_version")
    public String romVersion;

    /**
     * Kept as a raw long rather than a DeviceType, so values outside 0..3 pass through unchanged.
     */
    public long type;

    public String imsi;

    @c(value = "disk_total")
    public long diskTotal;

    public long orientation;

    @c(value = "CAID_1_Version")
    public String cAID1Version;

    @c(value = "mem_total")
    public long memTotal;

    @c(value = "mb_time")
    public String mbTime;

    @c(value = "startup_time")
    public String startupTime;

    @c(value = "CAID_2")
    public String cAID2;

    @c(value = "CAID_2_Version")
    public String cAID2Version;

    @c(value = "device_type")
    public String deviceType;

    @c(value = "country_code")
    public String countryCode;

    @c(value = "sys_compiling_time")
    public String sysCompilingTime;

    /**
     * Boxed and nullable so an absent status stays null instead of defaulting to 0.
     */
    @Nullable
    @c(value = "auth_status")
    public Integer authStatus;

    @Nullable
    public String dsaid;

    @Nullable
    public String language;

    @Nullable
    @c(value = "cpu_num")
    public Integer cpuNum;

    @Nullable
    @c(value = "skadnetwork_versions")
    public java.util.List<String> skadnetworkVersions;

    @c(value = "local_tz_name")
    public String localTzName;

    @Nullable
    @c(value = "local_tz_time")
    public String localTzTime;

    @Nullable
    @c(value = "wifi_mac")
    public String wifiMac;

    @Nullable
    public String uuid;

    @Nullable
    @c(value = "open_udid")
    public String openUdid;

    @Nullable
    @c(value = "phone_name")
    public String phoneName;

    @Nullable
    @c(value = "power_on_time")
    public Integer powerOnTime;
}
