// The PAI SDK's internal implementation (com.bytedance.sdk.pai.proguard.impl.SdkImpl); only the members PAISdk calls.
//  - init keeps the context, the setting file name and the config;
//  - start reads the setting file from the app's assets (app_id, secure_key), fills DevInfo,
//    sets up the RPC layer of AiApiService (RpcInitHelper: host, client filter, interceptor) and
//    the agent network layer (AISdkManager.init with this SDK's net config), starts AppLog
//    (AppLogManager.init with TokenConfigProvider's token config and the privacy controller of
//    PAISdkConfig; AppLogHelper.setupAppLog), loads the app
//    settings (AppSettings: stored ones, then a fetch of app/settings), joins the target-ad SDK
//    (TargetAdManager.init) once that succeeded, and reports the outcome;
//  - service() turns the PAI models into the ai_common ones and hands the chat to
//    AISdkManager.getNetService(), and the target-ad query to TargetAdManager; the AIGC calls go
//    to AigcApi, the speech recognition to PAIASRConnection and pay to PayProxy (initialised at start);
//  - factory() is the agent layer's widget factory (AIWidgetFactory, the bot chat screen).
// The host is the System property "pai.api.host" (read on every request), else
// https://api.sdk.example.
package com.bytedance.sdk.pai.proguard.impl;

import android.app.Application;
import android.content.Context;

import app.ai.net.AIWidgetFactory;

import com.alralin.sdk.ai_common.api.AISdkManager;
import com.alralin.sdk.ai_common.api.INetConfig;
import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIUnlockModel;
import com.alralin.sdk.ai_common.api.model.bot.AIBotChatConfig;
import com.alralin.sdk.ai_common.api.model.bot.AIBotContentType;
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessage;
import com.alralin.sdk.ai_common.api.model.bot.AIBotMessageType;
import com.alralin.sdk.ai_common.api.model.bot.AIBotRole;
import com.alralin.sdk.ai_common.api.model.bot.IAIBotChatCallback;
import com.bytedance.sdk.commonsdk.api.ICommonPrivacyController;
import com.bytedance.sdk.pai.IPAIPrivacyController;
import com.bytedance.sdk.pai.IPAIService;
import com.bytedance.sdk.pai.IPAIWidgetFactory;
import com.bytedance.sdk.pai.PAISdk;
import com.bytedance.sdk.pai.PAISdkConfig;
import com.bytedance.sdk.pai.core.DevInfo;
import com.bytedance.sdk.pai.core.init.pay.PayProxy;
import com.bytedance.sdk.pai.idl.RpcInitHelper;
import com.bytedance.sdk.pai.interfaces.IPAIAsrConnection;
import com.bytedance.sdk.pai.interfaces.IPAIAsrListener;
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener;
import com.bytedance.sdk.pai.interfaces.IPAITTSConfig;
import com.bytedance.sdk.pai.interfaces.IPAITTSConnection;
import com.bytedance.sdk.pai.model.PAIChatCompletionsReq;
import com.bytedance.sdk.pai.model.PAIFaceSwapImageModel;
import com.bytedance.sdk.pai.model.PAIFaceSwapRequest;
import com.bytedance.sdk.pai.model.PAIStyle;
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsModel;
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsReq;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleDetailReq;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListModel;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListReq;
import com.bytedance.sdk.pai.model.asr.PAIASRConfig;
import com.bytedance.sdk.pai.model.asr.PAIASRConnection;
import com.bytedance.sdk.pai.model.pay.PAIOrder;
import com.bytedance.sdk.pai.model.tts.PAIVoiceTypeListModel;
import com.bytedance.sdk.pai.model.tts.PAIVoiceTypeListReq;
import com.bytedance.sdk.pai.proguard.aigcapi.AigcApi;
import com.bytedance.sdk.pai.proguard.applog.AppLogManager;
import com.bytedance.sdk.pai.proguard.settings.AppSettings;
import com.bytedance.sdk.pai.proguard.targetad.TargetAdManager;
import com.bytedance.sdk.pai.proguard.token.TokenConfigProvider;
import com.bytedance.sdk.pai.targetad.PAITargetAdPrivacyController;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.ad.PAIAd;
import com.bytedance.sdk.pai.model.ad.PAIAdRequest;
import com.bytedance.sdk.pai.model.bot.PAIBotChatConfig;
import com.bytedance.sdk.pai.model.bot.PAIBotMessage;
import com.bytedance.sdk.pai.utils.AppLogHelper;
import com.bytedance.sdk.pai.utils.LogUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Process-wide singleton: init only records its arguments, start does all setup under a lock, and
 * the service and widget factory exist from construction, so they can be fetched before start.
 */
public final class SdkImpl {
    /** System property naming the API host (scheme://host[:port]), e.g. a loopback stand-in. */
    public static final String HOST_PROPERTY = "pai.api.host";
    /**
     * Used by NetConfig.getHost when the property is unset; HostConfig prefers the RPC layer's
     * base URL, which NetConfig never reads, so the two hosts can differ.
     */
    public static final String DEFAULT_HOST = "https://api.sdk.example";
    /**
     * Handed to AISdkManager through NetConfig.getSdkName.
     */
    static final String SDK_NAME = "pai_sdk";

    private static final SdkImpl INSTANCE = new SdkImpl();

    public static SdkImpl getInstance() {
        return INSTANCE;
    }

    /**
     * These fields are written by init and start and read without the lock (startSuccess by
     * BotChatService), hence volatile.
     */
    private volatile Context context;
    private volatile String settingName;
    private volatile PAISdkConfig config;
    private volatile boolean startSuccess;
    /**
     * Both are built with the singleton, so the getters never return null; of the service's
     * methods only chatPAIBot checks startSuccess.
     */
    private final IPAIService service = new BotChatService();
    private final IPAIWidgetFactory widgetFactory = new AIWidgetFactory();

    private SdkImpl() {
    }

    /**
     * Only stores its arguments and may be called again, but once a start has succeeded the new
     * values are never used, because start then skips its setup.
     */
    public void init(Context application, String settingName, PAISdkConfig sdkConfig) {
        Context app = application.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        this.context = app != null ? app : application;
        this.settingName = settingName;
        this.config = sdkConfig;
    }

    /**
     * Synchronized so two callers can't run setup at once; the second waits and, if the first
     * succeeded, gets that outcome without repeating it. A failed start leaves startSuccess false,
     * so the next call reruns every step from the top, including steps that had finished before
     * the failure.
     */
    public synchronized void start(PAISdk.StartListener listener) {
        String msg = "";
        if (!startSuccess) {
            try {
                // Calling start before init lands here; the exception becomes the listener's
                // message, "PAISdk start failed: PAISdk.init must run before PAISdk.start".
                if (context == null) {
                    throw new IllegalStateException("PAISdk.init must run before PAISdk.start");
                }
                // Read first, so a missing or malformed setting file fails before any DevInfo
                // field or SDK layer is touched.
                JSONObject setting = readSetting(context, settingName);
                // DeviceIdUtils.getWifiMac and getMNC read DevInfo.context and return "" until
                // this line runs.
                DevInfo.context = context;
                DevInfo.debug = config != null && config.isDebug();
                // Missing keys give "", not a failure; the same values go into NetConfig below.
                DevInfo.sAppId = setting.optString("app_id", "");
                DevInfo.signKey = setting.optString("secure_key", "");
                // A context that isn't an Application is passed on as null.
                RpcInitHelper.init(context instanceof Application ? (Application) context : null);
                NetConfig netConfig = new NetConfig(setting.optString("app_id", ""),
                        setting.optString("secure_key", ""));
                AISdkManager.getInstance().init(context, netConfig);
                // Must be set before the next statement, which reads it back through
                // DevInfo.getPrivacyController for AppLogPrivacy; a null config leaves it null.
                DevInfo.privacyController = config != null ? config.getPrivacyController() : null;
                AppLogManager.init(context, TokenConfigProvider.createTokenConfig(),
                        new AppLogPrivacy(DevInfo.getPrivacyController()), DevInfo.debug,
                        TokenConfigProvider::createTokenConfig);
                AppLogHelper.setupAppLog();
                AppSettings.initSettings();
                PayProxy.initialize(context);
                // Set only after every step above returned normally; an exception in any of them
                // leaves it false and skips the target-ad step.
                startSuccess = true;
            } catch (Exception e) {
                // getMessage may be null, which gives "PAISdk start failed: null".
                msg = "PAISdk start failed: " + e.getMessage();
                LogUtil.error(msg);
            }
            if (startSuccess) {
                // The target-ad SDK joins once the start succeeded; its own failure doesn't undo it.
                try {
                    // An anonymous subclass with no overrides, so TargetAdManager gets only the
                    // controller's own default answers.
                    TargetAdManager.INSTANCE.init(new PAITargetAdPrivacyController() {
                    });
                } catch (Throwable e) {
                    // Catching Throwable covers Errors as well as Exceptions, and startSuccess
                    // stays true either way.
                    LogUtil.error("TargetAdManager init failed: " + e);
                }
            }
        }
        // Called on every start, also when setup was skipped after an earlier success (msg is then
        // ""); it runs on the calling thread while the lock is still held.
        if (listener != null) {
            listener.onStartComplete(startSuccess, msg);
        }
    }

    public boolean isStartSuccess() {
        return startSuccess;
    }

    public IPAIWidgetFactory getWidgetFactory() {
        return widgetFactory;
    }

    public IPAIService getService() {
        return service;
    }

    /**
     * The name is an asset path; a missing asset throws an IOException and text that isn't a JSON
     * object throws a JSONException, both ending in start's catch.
     */
    private static JSONObject readSetting(Context context, String name) throws Exception {
        // null or "" fails here with "no SDK setting file named".
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("no SDK setting file named");
        }
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 at the end of the stream and, with a 4096-byte buffer, never 0, so
            // the loop stops only at the end.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded as UTF-8 only after the whole stream is read, so a multi-byte
            // character split across two reads stays intact.
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    /** What AppLog may read, from PAISdkConfig's privacy controller (operator info with the phone state). */
    static final class AppLogPrivacy implements ICommonPrivacyController {
        /**
         * Each flag is asked of this controller on every query, so a change in the app's
         * controller takes effect without a restart.
         */
        private final IPAIPrivacyController c;

        AppLogPrivacy(IPAIPrivacyController c) {
            this.c = c;
        }

        @Override public boolean isCanUseMac() { return c.isCanUseMac(); }
        @Override public boolean isCanUsePhoneState() { return c.isCanUsePhoneState(); }
        @Override public boolean isCanUseOAID() { return c.isCanUseOAID(); }
        @Override public boolean isCanUseAndroidId() { return c.isCanUseAndroidId(); }
        @Override public boolean isCanUseICCID() { return c.isCanUseICCID(); }
        @Override public boolean isCanUseSerialNumber() { return c.isCanUseSerialNumber(); }
        @Override public boolean isCanUseGAID() { return c.isCanUseGAID(); }
        @Override public boolean isCanUseOperatorInfo() { return c.isCanUsePhoneState(); }
    }

    /** The net config this SDK hands to AISdkManager. */
    static final class NetConfig implements INetConfig {
        private final String secureKey;
        /**
         * ConcurrentHashMap rejects null values, so appId must be non-null; start passes optString
         * results, which default to "". getCommonParams returns this live map, so a change by one
         * caller is seen by every later reader.
         */
        private final Map<String, String> commonParams = new ConcurrentHashMap<>();
        private final OkHttpClient client;

        NetConfig(String appId, String secureKey) {
            this.secureKey = secureKey;
            commonParams.put("app_id", appId);
            commonParams.put("sdk_version", PAISdk.getVersion());
            commonParams.put("device_platform", "android");
            // One client per NetConfig: 15 s to connect and 60 s for each read of a response;
            // write and call timeouts keep OkHttp's defaults.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }

        @Override
        public String getHost() {
            String host = System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
            return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        }

        @Override
        public String getSdkName() {
            return SDK_NAME;
        }

        @Override
        public String getSecureKey() {
            return secureKey;
        }

        @Override
        public Map<String, String> getCommonParams() {
            return commonParams;
        }

        @Override
        public OkHttpClient getOkhttpClient() {
            return client;
        }
    }

    /** PAI models in, ai_common models out, then the agent network service. */
    final class BotChatService implements IPAIService {
        @Override
        public void chatPAIBot(PAIUnlockModel unlockModel, PAIBotChatConfig config, IAIBotChatCallback callback) {
            // The only method here that checks startSuccess; the others forward at once. The
            // rejection carries code -1 and is dropped when callback is null.
            if (!startSuccess) {
                if (callback != null) {
                    callback.onError(AIError.build(-1, "PAISdk is not started"));
                }
                return;
            }
            // A null unlock model or config is passed on as null rather than rejected; only the
            // unlock type and media consume id carry over.
            AIUnlockModel aiUnlock = unlockModel == null ? null
                    : new AIUnlockModel.Builder(unlockModel.getUnlockType())
                    .mediaConsumeId(unlockModel.getMediaConsumeId())
                    .build();
            // messages go through toAiMessages, so null entries are dropped and a null list stays
            // null.
            AIBotChatConfig aiConfig = config == null ? null
                    : new AIBotChatConfig.Builder()
                    .botId(config.getBotId())
                    .messages(toAiMessages(config.getMessages()))
                    .stream(config.getStream())
                    .build();
            // callback is handed on unchanged, so replies reach the caller straight from the agent
            // network service.
            AISdkManager.getInstance().getNetService().chatPAIBot(aiUnlock, aiConfig, callback);
        }

        @Override
        public void generateImage(PAIUnlockModel unlockModel, PAIText2ImageCompletionsReq req,
                IPAICallback<PAIText2ImageCompletionsModel> callback) {
            // The PAI models are passed to AigcApi unconverted and without a startSuccess check.
            AigcApi.generateImage(unlockModel, req, callback);
        }

        @Override
        public void chatCompletions(PAIUnlockModel unlockModel, PAIChatCompletionsReq req,
                IPAIChatCompletionsCallback callback) {
            AigcApi.chatCompletions(unlockModel, req, callback);
        }

        @Override
        public void fetchStyleList(PAIText2ImageStyleListReq req, IPAICallback<PAIText2ImageStyleListModel> callback) {
            AigcApi.fetchStyleList(req, callback);
        }

        @Override
        public void fetchStyleDetail(PAIText2ImageStyleDetailReq req, IPAICallback<PAIStyle> callback) {
            AigcApi.fetchStyleDetail(req, callback);
        }

        @Override
        public void fetchVoiceTypeList(PAIVoiceTypeListReq req, IPAICallback<PAIVoiceTypeListModel> callback) {
            AigcApi.fetchVoiceTypeList(req, callback);
        }

        @Override
        public void faceSwap(PAIFaceSwapRequest req, IPAICallback<PAIFaceSwapImageModel> callback) {
            AigcApi.faceSwap(req, callback);
        }

        @Override
        public IPAITTSConnection createTtsConnection(PAIUnlockModel unlockModel, IPAITTSConfig config,
                IPAITTSCompletionsListener listener) {
            return AigcApi.createTtsConnection(unlockModel, config, listener);
        }

        @Override
        public IPAIAsrConnection createAsrConnection(PAIUnlockModel unlockModel, PAIASRConfig config,
                IPAIAsrListener listener) {
            // A new connection on every call; nothing here keeps or closes it.
            return new PAIASRConnection(unlockModel, config, listener);
        }

        @Override
        public void pay(String url, IPAICallback<PAIOrder> callback) {
            // PayProxy.initialize runs in start; this call doesn't check that it has.
            PayProxy.pay(url, callback);
        }

        @Override
        public void queryTargetAd(PAIAdRequest request, IPAICallback<PAIAd> callback) {
            // TargetAdManager.INSTANCE.init runs in start only after the rest succeeded; this call
            // doesn't check that it has.
            TargetAdManager.INSTANCE.query(request, callback);
        }

        /**
         * Returns null for null, else a new list with one entry per non-null message, in input
         * order.
         */
        private List<AIBotMessage> toAiMessages(List<PAIBotMessage> messages) {
            if (messages == null) {
                return null;
            }
            List<AIBotMessage> result = new ArrayList<>();
            for (PAIBotMessage m : messages) {
                if (m == null) {
                    continue;
                }
                // A message with no role passes null to fromString.
                AIBotRole role = AIBotRole.fromString(m.getRole() == null ? null : m.getRole().getValue());
                // Only USER becomes QUESTION; every other role, including whatever fromString
                // gives for null, becomes ANSWER, and the content type is always TEXT. Example: a
                // USER message, a null entry and a message of another role give two messages,
                // QUESTION then ANSWER.
                result.add(new AIBotMessage.Builder()
                        .role(role)
                        .type(role == AIBotRole.USER ? AIBotMessageType.QUESTION : AIBotMessageType.ANSWER)
                        .content(m.getContent())
                        .contentType(AIBotContentType.TEXT)
                        .build());
            }
            return result;
        }
    }
}
