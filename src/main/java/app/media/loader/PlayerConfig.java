/*
 * Plain holder of media-loader settings whose public fields start at fixed defaults. Its one
 * method, parseMdlConfig, reads a single key from jsonConfig into enableMdlProto. No other code
 * here moves values between fields, so every other setting changes only when a caller assigns it
 * directly.
 */
package app.media.loader;

import org.json.JSONObject;

/**
 * MDL 配置参数及默认值。
 */
public final class PlayerConfig {
    public int retryIntervalSeconds = 120;
    public int prefetchEnabled = 0;
    public int maxBitrate = Integer.MAX_VALUE;
    public int minBitrate = Integer.MAX_VALUE;
    public int dnsCacheEnabled = 0;
    public int proxyEnabled = 0;
    public int retryEnabled = 0;
    public int compressionEnabled = 0;
    public int statsEnabled = 0;
    public int logEnabled = 0;
    public int verifyEnabled = 0;
    public int maxConcurrentTasks = 5;
    /**
     * 314572800 bytes is 300 × 1024 × 1024, i.e. 300 MiB. Because the field is an int, it can hold
     * at most about 2 GiB.
     */
    public int cacheSizeBytes = 314572800;
    public int maxRetryCount = 5;
    public int threadCount = 5;
    public int mode = 0;
    public String proxyHost = null;
    public int type = 0;
    public int priority = 1;
    /**
     * 1209600 seconds is 14 × 86400, i.e. fourteen days.
     */
    public int cacheTtlSeconds = 1209600;
    public int sslEnabled = 1;
    public int keepAliveEnabled = 1;
    public int errorCode = 0;
    public int retryCount = 0;
    public int flags = 0;
    public int bufferSize = 0;
    public int timeoutMillis = 0;
    public int probeIntervalSeconds = 120;
    public int offset = 0;
    public int level = 2;
    public int sampleRate = 0;
    public int poolSize = 3;
    public int bitrateMode = 1;
    public int adaptiveMode = 0;
    public String configName = null;
    public int connectionLimit = 0;
    public int readTimeoutMillis = 0;
    public int writeTimeoutMillis = 0;
    public int pauseThresholdMillis = 0;
    public int resumeThresholdMillis = 0;
    public int chunkSize = 0;
    public int bufferCount = 0;
    public int maxSegments = -1;
    public int lastSegmentIndex = -1;
    public int startupDelay = 0;
    public String deviceId = null;
    public String userAgent = null;
    public int seekMode = 0;
    /**
     * The three timeouts default to 10 s, 20 s and 3.5 s in milliseconds.
     */
    public int connectTimeoutMillis = 10000;
    public int fallbackMode = 0;
    public int responseTimeoutMillis = 20000;
    public int headerTimeoutMillis = 3500;
    public int pollIntervalMillis = 1000;
    public int maxRedirects = 3;
    /**
     * 60000 ms is one minute.
     */
    public int idleTimeoutMillis = 60000;
    public int minBufferMillis = 0;
    public int maxBufferMillis = 0;
    public int bufferStallMillis = 5000;
    public String jsonConfig = null;       // JSON 配置字符串
    public int enableMdlProto = 0;   // 是否启用 MDL 协议
    public int dropCount = 0;
    public int maxFailures = 3;
    public int lastErrorCode = 0;
    public int startPosition = 0;
    public int minFrames = 0;
    public int hostFlag = 0;
    public String playUrl = null;
    public int speedLevel = 2;
    public int switchCount = 0;
    public int cdnIndex = 0;
    public int backupIndex = 0;
    public String cdnHost = null;
    public String authToken = null;
    public String region = null;
    public String sign = null;
    public int logLevel = 0;
    public int shardCount = 1;
    public int reportIntervalMillis = 500;
    public int mdlVersion = 0;
    public int livePollCount = 0;
    public int liveDelay = 0;
    public int speedTestCount = 0;
    public int cacheHitCount = 0;
    public int cacheMissCount = 0;
    public int totalBytes = 0;
    public int errorCountLimit = 0;
    public String sessionId = null;
    public String traceId = null;
    public String extraJson = null;
    public int dynamicFlag = 0;
    /**
     * 3600 seconds is one hour, much shorter than the fourteen-day cacheTtlSeconds above.
     */
    public int cacheExpireSeconds = 3600;
    public int pauseCount = 0;
    public int seekCount = 0;
    public int networkType = 0;
    public int bandwidthProbe = 0;
    public int lastBitrate = 0;
    public int stallCount = 0;
    public int bufferTimeout = 0;
    public int maxCdnRetry = 3;
    public int dnsMode = 0;
    /**
     * This is the only long field, so a millisecond timestamp fits here without overflow.
     */
    public long lastUpdateTime = 0;

    /** 从 JSON 配置字符串读取 enable_mdl_proto */
    public final void parseMdlConfig() {
        // Any parse or type error is caught, so enableMdlProto keeps its previous value. This
        // covers a malformed jsonConfig and a value that is not a number.
        try {
            // With a null jsonConfig the method does nothing.
            if (jsonConfig != null) {
                JSONObject config = new JSONObject(jsonConfig);
                // isNull is true both when the key is absent and when it holds JSON null, and
                // either case keeps the current value; e.g. {"enable_mdl_proto":1} sets it to 1.
                if (!config.isNull("enable_mdl_proto")) {
                    this.enableMdlProto = config.getInt("enable_mdl_proto");
                    String msg = "mdl live json enable_mdl_proto:" + enableMdlProto;
                    String.format("<%s>%s", "ttmn", msg);
                }
            }
        } catch (Exception e) {
            String msg = "parse json config fail:" + e.toString();
            String.format("<%s>%s", "ttmn", msg);
        }
    }
}
