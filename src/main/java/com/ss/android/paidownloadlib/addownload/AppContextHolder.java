package com.ss.android.paidownloadlib.addownload;

import android.content.Context;

import com.ss.android.paidownload.api.callback.DownloadCallback;
import com.ss.android.paidownload.api.config.AppLogger;
import com.ss.android.paidownload.api.config.PermissionChecker;
import com.ss.android.paidownload.api.config.RetainPushHandler;
import com.ss.android.paidownload.api.model.LoggerConfig;
import com.ss.android.paidownload.api.provider.NetworkClient;

/** The context (null until init) and the services the host gives the download library. */
public class AppContextHolder {
    private static volatile Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    /** The same context as getContext(). */
    public static Context get() {
        return context;
    }

    /** The host's logger, null when it gave none. */
    public static AppLogger getLogger() {
        return DownloadServiceLocator.get(AppLogger.class);
    }

    /** The host's own permission checks, null when it gave none (the library's built-in ones apply). */
    public static PermissionChecker getPermissionChecker() {
        return DownloadServiceLocator.get(PermissionChecker.class);
    }

    /** The host's network for the library's requests, null when it gave none. */
    public static NetworkClient getNetwork() {
        return DownloadServiceLocator.get(NetworkClient.class);
    }

    /** The host's network as the retention managers post through it, null when the host gave none. */
    public static DownloadNetworkFactory getDownloadNetworkFactory() {
        NetworkClient network = getNetwork();
        return network != null ? new DownloadNetworkFactory(network) : null;
    }

    /** Where the library's exceptions are recorded. */
    public static com.ss.android.paidownloadlib.monitor.ExceptionMonitor getMonitor() {
        return com.ss.android.paidownloadlib.monitor.ExceptionMonitor.getInstance();
    }

    /** The host's ad settings JSON, empty when it gave none. */
    public static org.json.JSONObject getAdSettings() {
        com.ss.android.paidownload.api.config.AdSettings settings = DownloadServiceLocator.get(com.ss.android.paidownload.api.config.AdSettings.class);
        org.json.JSONObject json = settings != null ? settings.getSettings() : null;
        return json != null ? json : new org.json.JSONObject();
    }

    /** Records the ads' download states (the library's event manager). */
    public static com.ss.android.paidownloadlib.event.DownloadEventManager getDownloadController() {
        return com.ss.android.paidownloadlib.event.DownloadEventManager.getInstance();
    }

    /** The host's retention push handler, null when it gave none. */
    public static RetainPushHandler getPushHandler() {
        return DownloadServiceLocator.get(RetainPushHandler.class);
    }

    private static final EventFactory.Sender EVENT_SENDER = new EventFactory.Sender();

    /** Sends the library's task events to the host. */
    public static EventFactory.Sender getEventSender() {
        return EVENT_SENDER;
    }

    /** The host's callback told of app-link clicks, null when it gave none. */
    public static DownloadCallback getClickCallback() {
        return DownloadServiceLocator.get(DownloadCallback.class);
    }

    /** The host's download config, null when it gave none. */
    public static LoggerConfig getDownloadConfig() {
        return DownloadServiceLocator.get(LoggerConfig.class);
    }
}
