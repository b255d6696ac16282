// Stand-in for the socialbase download engine's CdnStatsInfo (the engine core, which can't be had
// here): what the engine learned about the CDN answer of one download.
package com.ss.android.socialbase.paidownloader.model;

public class CdnStatsInfo {
    public boolean isTtnet;
    public int errorCode;
    public String errorMessage;
    public int responseCode;
    public boolean cacheHit;
    public String host;
    public String ip;

    public boolean isTtnet() { return isTtnet; }
    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
    public int getResponseCode() { return responseCode; }
    public boolean getCacheHit() { return cacheHit; }
    public String getHost() { return host; }
    public String getIp() { return ip; }
}
