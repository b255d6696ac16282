/*
 * Reads optional developer settings once, from a pai_dev_config.properties file in the app's
 * external "pai_dev" files folder, the first time DebugProperties is touched. Static getters
 * expose those settings and fall back to null or false when the file or a key is absent.
 * initDebugConfig only forces that class to load, so calling it early fixes when the file is read.
 * encryptHeaderValue stands apart: it encrypts a value using a fresh random 16-character string
 * and puts that string in front of the Base64 output.
 */
package com.bytedance.sdk.pai.proguard.debug;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.djx.net.utils.AES;
import com.bytedance.sdk.pai.utils.DebugLogger;
import com.bytedance.sdk.pai.utils.KeyUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class DebugConfig {
   
    
    public static void initDebugConfig() {
        DebugProperties.init();
    }
    
    public static String encryptHeaderValue(String text) {
        // A new 16-character alphanumeric string is made per call, handed to AES.encrypt and also
        // kept as the plain prefix of the result, so a reader can split off the first 16
        // characters to recover it.
        String markEntry = KeyUtils.randomAlphanumeric(16);
        byte[] encryptedBytes = AES.encrypt(text, markEntry);
        
        // Base64.DEFAULT wraps long output and ends it with a newline, so the returned value can
        // contain line breaks.
        return markEntry + Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
    }
    
    /**
     * 只在存在 pai_dev_config.properties 文件时加载调试配置
     */
    public static class DebugProperties {
        /**
         * Stays null when the file is missing or fails to load; every getter below tolerates that
         * and returns its default.
         */
        private static Properties CONFIG;
        private static String path = "";
        
        static {
            try {
                // getExternalFilesDir can return null, which makes this line throw; the empty
                // catch leaves path empty so the fallback below is used.
                path = util.AppContextHolder.appContext.getExternalFilesDir("pai_dev").getAbsolutePath();
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(path)) {
                // Fallback is built from the package name under the shared-storage app-data
                // folder.
                path = "storage/emulated/0/Android/data/" + util.AppContextHolder.appContext.getPackageName() + "/files/pai_dev";
            }
            try {
                File file = new File(path, "pai_dev_config.properties");
                if (file.exists() && file.isFile()) {
                    CONFIG = new Properties();
                    CONFIG.load(new FileInputStream(file));
                    DebugLogger.log("DebugInfo", "CONFIG: " + CONFIG.toString());
                }
            } catch (Exception e) {
            }
        }
        
        /**
         * The body is empty; calling it still runs the static block above the first time, since
         * that is when Java initializes the class.
         */
        public static void init() {
        }
        
        public static String getHost() {
            String host = null;
            try {
                host = CONFIG.getProperty("host", null);
            } catch (Throwable e) {
            }
            return host;
        }
        
        public static boolean isApplogPrintEnabled() {
            try {
                return Boolean.parseBoolean(CONFIG.getProperty("applog_print", "false"));
            } catch (Throwable e) {
                return false;
            }
        }
        
        public static Map<String, String> getPbHeaders() {
            try {
                // Both pb_use and pb_env must be non-empty, e.g. pb_use=abc and pb_env=dev give
                // the headers x-use-abc: 1 and x-tt-env: dev; otherwise the result is null rather
                // than an empty map.
                String usePoint = CONFIG != null ? CONFIG.getProperty("pb_use", null) : null;
                String envValue = CONFIG != null ? CONFIG.getProperty("pb_env", null) : null;
                if (!TextUtils.isEmpty(usePoint) && !TextUtils.isEmpty(envValue)) {
                    Map<String, String> pbHeaders = new HashMap();
                    pbHeaders.put("x-use-" + usePoint, "1");
                    pbHeaders.put("x-tt-env", envValue);
                    return pbHeaders;
                }
            } catch (Throwable e) {
            }
            
            return null;
        }
        
        public static boolean isDebugMode() {
            try {
                return Boolean.parseBoolean(CONFIG.getProperty("is_debug", "false"));
            } catch (Throwable e) {
                return false;
            }
        }
        public static boolean isEncryptDisabled() {
            try {
                return Boolean.parseBoolean(CONFIG.getProperty("disable_encrypt", "false"));
            } catch (Throwable e) {
                return false;
            }
        }
    }
    
}
