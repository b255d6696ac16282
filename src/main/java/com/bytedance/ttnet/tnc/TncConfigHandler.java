/*
 * Applies a server-delivered network configuration JSON to several network managers and keeps a
 * parsed TncConfig snapshot of its "tnc_config" section. In the main process, handleConfigChanged
 * checks the response against the user's region settings. It then passes the whole JSON to the
 * host, route, request-control and network-control managers, parses the config and saves the raw
 * JSON, etag and abTest to shared preferences and to provider slots 4, 5 and 6. Other processes
 * call loadLocalConfigForOtherProcess to read those slots back and repeat the same hand-off. Every
 * parse also rebuilds HostConfigManager's shared host replace map.
 */
package com.bytedance.ttnet.tnc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.NetworkConfigParser;
import com.bytedance.frameworks.baselib.network.http.ext.config.host.HostConfigManager;
import com.bytedance.frameworks.baselib.network.http.ext.config.route.RouteConfigManager;
import com.bytedance.frameworks.baselib.network.http.region.RegionManager;
import com.bytedance.frameworks.baselib.network.http.util.ParamParser;
import com.bytedance.ttnet.TTReqController;

import app.util.CommonUtils;
import tncconfig.TncConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TncConfigHandler {
    /**
     * Only the main process handles updates; other processes load what it saved.
     */
    public final boolean isMainProcess;
    public final Context context;
    /**
     * Replaced whenever a parse yields a config, and reset to defaults if handling throws.
     */
    public TncConfig tncConfig;
    public String tncRegion = "";
    public String tncSource = "";
    /**
     * Not assigned from the response here; it is forwarded to HostConfigManager and saved, and
     * null becomes an empty string before saving.
     */
    public String abTest = "";

    public TncConfigHandler(Context ctx, boolean isMain) {
        this.context = ctx;
        this.isMainProcess = isMain;
        this.tncConfig = new TncConfig();
    }

    /**
     * Returns true only when the response passes the region check and parsing yields a non-null
     * config. A rejected response leaves the managers, fields and stored values untouched.
     */
    public final boolean handleConfigChanged(JSONObject response, TncManager.ConfigSource configSrc,
                                             String etag, String userRegions, long lastUpdateTime) {
        Context ctx = this.context;
        Logger.d("TNCConfigHandler", "handleConfigChanged");

        if (!isMainProcess) {
            if (Logger.debug()) {
                Logger.d("TNCConfigHandler", "handleConfigChanged: no mainProc");
            }
            return false;
        }

        boolean shouldAccept = true;

        // The region parameters must be exactly: region, source, force_accept
        if (!TextUtils.isEmpty(userRegions) && RegionManager.getInstance().isEnabled()) {
            // Once region control is enabled and userRegions is non-empty, the response is
            // rejected unless a rule below accepts it. A parse failure or a count other than three
            // keeps it rejected.
            shouldAccept = false;
            ArrayList<Pair<String, String>> paramsList = new ArrayList<>();
            if (ParamParser.parseParams(userRegions, "", "", paramsList)) {
                if (paramsList.size() == 3) {
                    // Entries are read by position: index 0 is the region, index 1 the source and
                    // index 2 the force flag. Only the third entry's key is checked by name.
                    String tncSrc = paramsList.get(1).second;
                    String tncRegionsOut = paramsList.get(0).second;
                    String forceAccept = paramsList.get(2).second;
                    // Acceptance is forced only when the third key is "force_accept" and its value
                    // is exactly "true". Otherwise the sources are compared.
                    if (!paramsList.get(2).first.equals("force_accept")
                            || !forceAccept.equals("true")) {

                        String userSrc = RegionManager.getInstance().getSource();
                        // For a user source of did or uid, both source and region must match. For
                        // example, user uid/X accepts tnc uid/X but rejects tnc did/X or uid/Y.
                        if (userSrc.equals("did") || userSrc.equals("uid")) {
                            if (tncSrc.equals(userSrc) && tncRegionsOut.equals(RegionManager.getInstance().getRegion())) {
                                shouldAccept = true;
                            }
                        } else if (!tncSrc.equals("did") && !tncSrc.equals("uid")) {
                            shouldAccept = true;
                        }

                        if (shouldAccept) {
                            this.tncRegion = tncRegionsOut;
                            this.tncSource = tncSrc;
                        }
                        Logger.d("TNCConfigHandler", "accept: "
                                + shouldAccept
                                + " tnc source: "
                                + tncSrc
                                + " tnc region: "
                                + tncRegionsOut
                                + " user source: "
                                + userSrc
                                + " user region: "
                                + RegionManager.getInstance().getRegion());
                    } else {
                        // A forced accept adopts the response's region and source without
                        // comparison.
                        this.tncRegion = tncRegionsOut;
                        this.tncSource = tncSrc;
                        shouldAccept = true;
                    }
                }
            }
        }

        if (!shouldAccept) {
            return false;
        } else {
            // The managers receive the full response before tnc_config is parsed. They are updated
            // even if the parse yields null.
            HostConfigManager.getInstance().onConfigUpdated(response, configSrc.value, etag, abTest, lastUpdateTime);
            RouteConfigManager.getInstance().onConfigUpdated(response);
            TTReqController.parseJson2Config(response);
            NetworkConfigParser.applyConfig(response);
            com.bytedance.frameworks.baselib.network.control.NetworkControlManager.getInstance().onConfigUpdated(response);

            TncConfig newConfig = null;
            String configStr = "";

            try {
                // Also clears and refills the host replace map.
                newConfig = parseTncConfig(response);
                if (Logger.debug()) {
                    Logger.d(
                            "TNCConfigHandler",
                            "handleConfigChanged, newConfig: " + (newConfig == null ? "null" : newConfig.toString())
                    );
                }

                if (newConfig != null) {
                    this.tncConfig = newConfig;
                    configStr = response.toString();
                }
            } catch (Throwable t) {
                t.printStackTrace();
                // On an exception, defaults are restored and an empty string is saved in place of
                // the JSON.
                this.tncConfig = new TncConfig();
                newConfig = null;
                configStr = "";
            }

            // An empty config string is stored when no usable config was parsed
            SharedPreferences.Editor editor = ctx.getSharedPreferences("ttnet_tnc_config", 0).edit();
            // Slot 4 is what loadLocalConfigForOtherProcess reads. An empty value there makes it
            // fall back to the default domain JSON.
            editor.putString("tnc_config_str", configStr).apply();
            CommonUtils.saveToProvider(ctx, 4, configStr);

            // An empty etag leaves the previously saved etag in place.
            if (!TextUtils.isEmpty(etag)) {
                editor.putString("ttnet_tnc_etag", etag).apply();
                CommonUtils.saveToProvider(ctx, 5, etag);
            }

            if (TextUtils.isEmpty(this.abTest)) {
                this.abTest = "";
            }

            editor.putString("ttnet_tnc_abtest", this.abTest).apply();
            CommonUtils.saveToProvider(ctx, 6, this.abTest);

            // True only when tnc_config parsing produced a config.
            return newConfig != null;
        }
    }

    /**
     * Builds a TncConfig from the "tnc_config" object. A missing object returns defaults, and any
     * JSON type error returns null. Because the host replace map is cleared first, a failure can
     * leave it empty or partly filled.
     */
    public static TncConfig parseTncConfig(JSONObject jsonObj) {
        try {
            HostConfigManager.getInstance().getHostReplaceMap().clear();
            JSONObject configObj = jsonObj.optJSONObject("tnc_config");
            TncConfig tncConfig = new TncConfig();
            if (configObj == null) {
                return tncConfig;
            }

            if (configObj.has("local_enable")) {
                // Any non-zero integer means enabled.
                tncConfig.localEnable = configObj.getInt("local_enable") != 0;
            }

            if (configObj.has("probe_enable")) {
                tncConfig.probeEnable = configObj.getInt("probe_enable") != 0;
            }

            if (configObj.has("local_host_filter")) {
                JSONArray array = configObj.getJSONArray("local_host_filter");
                // Used as a set: each non-empty host maps to 0. A present but empty array gives an
                // empty map, while an absent key gives null.
                HashMap hostFilter = new HashMap();
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); ++i) {
                        String host = array.getString(i);
                        if (!TextUtils.isEmpty(host)) {
                            hostFilter.put(host, 0);
                        }
                    }
                }

                tncConfig.localHostFilter = hostFilter;
            } else {
                tncConfig.localHostFilter = null;
            }

            if (configObj.has("host_replace_map")) {
                JSONObject hostReplaceObj = configObj.getJSONObject("host_replace_map");
                if (hostReplaceObj.length() > 0) {
                    Iterator<String> keys = hostReplaceObj.keys();

                    while (keys.hasNext()) {
                        String host = keys.next();
                        String replacement = hostReplaceObj.getString(host);
                        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(replacement)) {
                            // Entries with an empty host or replacement are skipped. The map only
                            // gains entries here after being cleared at the start.
                            HostConfigManager.getInstance().getHostReplaceMap().put(host, replacement);
                        }
                    }
                }
            }

            // Passing the current field as the fallback keeps the TncConfig default when a key is
            // absent or not numeric.
            tncConfig.reqToCnt = configObj.optInt("req_to_cnt", tncConfig.reqToCnt);
            tncConfig.reqToApiCnt = configObj.optInt("req_to_api_cnt", tncConfig.reqToApiCnt);
            tncConfig.reqToIpCnt = configObj.optInt("req_to_ip_cnt", tncConfig.reqToIpCnt);
            tncConfig.reqErrCnt = configObj.optInt("req_err_cnt", tncConfig.reqErrCnt);
            tncConfig.reqErrApiCnt = configObj.optInt("req_err_api_cnt", tncConfig.reqErrApiCnt);
            tncConfig.reqErrIpCnt = configObj.optInt("req_err_ip_cnt", tncConfig.reqErrIpCnt);
            tncConfig.updateInterval = configObj.optInt("update_interval", tncConfig.updateInterval);
            tncConfig.updateRandomRange =
                    configObj.optInt("update_random_range", tncConfig.updateRandomRange);
            // Kept as a raw string; it is not parsed here.
            tncConfig.httpCodeBlack = configObj.optString("http_code_black", tncConfig.httpCodeBlack);
            return tncConfig;
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    /**
     * Runs in any process without checking isMainProcess. It rebuilds state from the slots that
     * handleConfigChanged writes, tagged with the TTCACHE source and the given load time.
     */
    public final void loadLocalConfigForOtherProcess(long lastLoadLocalTime) {
        Context ctx = this.context;

        try {
            String jsonStr = CommonUtils.getTtnetProviderString(ctx, 4);
            if (TextUtils.isEmpty(jsonStr)) {
                // Also taken when the main process stored an empty string after a failed parse.
                jsonStr = getDefaultDomainJson();
            }

            if (TextUtils.isEmpty(jsonStr)) {
                Logger.d("TNCConfigHandler", "load local config failed.");
                return;
            }

            JSONObject configJson = new JSONObject(jsonStr);
            TncConfig localConfig = parseTncConfig(configJson);
            String etag = CommonUtils.getTtnetProviderString(ctx, 5);
            String localAbTest = CommonUtils.getTtnetProviderString(ctx, 6);
            // Etag and abTest may be empty if the main process never stored them.
            HostConfigManager.getInstance().onConfigUpdated(configJson, TncManager.ConfigSource.TTCACHE.value, etag, localAbTest, lastLoadLocalTime);
            RouteConfigManager.getInstance().onConfigUpdated(configJson);
            TTReqController.parseJson2Config(configJson);
            NetworkConfigParser.applyConfig(configJson);
            com.bytedance.frameworks.baselib.network.control.NetworkControlManager.getInstance().onConfigUpdated(configJson);
            if (Logger.debug()) {
                Logger.d(
                        "TNCConfigHandler",
                        "loadLocalConfigForOtherProcess, config: " + (localConfig == null ? "null" : localConfig.toString())
                );
            }

            // A null parse keeps the previous config, though the managers above were already
            // updated.
            if (localConfig != null) {
                this.tncConfig = localConfig;
            }
        } catch (Throwable t) {
            if (Logger.debug()) {
                Logger.d("TNCConfigHandler", "loadLocalConfigForOtherProcess, except: " + t.getMessage());
            }
        }
    }

    /**
     * Returns the "data" field of TncManager.defaultDomainJson. It returns null when that JSON is
     * empty, unparseable or lacks "data".
     */
    public static String getDefaultDomainJson() {
        if (TextUtils.isEmpty(TncManager.defaultDomainJson)) {
            Logger.d("TNCConfigHandler", "getGetDomainDefaultJson no existed");
            return null;
        } else {
            String result = null;

            try {
                // The "data" value is itself a JSON string. The caller parses it into the config
                // object.
                result = (new JSONObject(TncManager.defaultDomainJson)).getString("data");
                Logger.d("TNCConfigHandler", "use get domain default json.");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }
    }
}
