/*
 * Sets up the video playback stack. Loading the class registers AppInfoHolder as the context
 * provider, posts a SettingsFetchTask to the main looper and starts the preload manager. init()
 * then does its steps in order. It raises engine logging in debug builds and hands app identity
 * and an uploader to the player and event manager. It configures and starts the DataLoader cache
 * and installs an event listener. Errors in either try block are swallowed so the later steps
 * still run.
 */
package app.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ad.tracking.AppInfo;

import app.params.Callback;
import app.params.Marker;
import app.util.CommonUtils;
import app.version.SettingsFetchTask;
import app.version.SettingsManager2;

import com.bytedance.vcloud.preload.MediaLoadManager;
import com.ss.ttvideoengine.log.VideoEventManager;

import engine.DataLoader;
import engine.EngineLogger;

import env.ContextRegistry;

import logging.Logger2;

import player.MediaPlayer2;

import preload.PreloadManager;

import appglobal.AppContextHolder;

import utils.FileUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * 短剧 VOD 管理器
 * 负责播放 SDK 的初始化
 */
public final class AdSdkManager {
    /**
     * Set only at the end of init(), so any later call returns at once.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static volatile AdSdkManager instance;

    static {
        ContextRegistry.getInstance().provider = new AppInfoHolder();
        // 读取单例以触发其类初始化
        SettingsManager2 settingsManager = SettingsManager2.instance;
        // The task runs 3000 ms after class loading, not immediately.
        new Handler(Looper.getMainLooper()).postDelayed(new SettingsFetchTask(), 3000L);
        PreloadManager.Holder.INSTANCE.start();
    }

    public static void init() {
        // 防重复初始化
        if (initialized.get()) return;
        
        if (AppContextHolder.INSTANCE.getConfig().isDebug()) {
            int flags = CommonUtils.logFlags;
            // Each line clears and then sets one bit, so bits 2 and 4 end up set whatever logFlags
            // held; for example, 1 becomes 3 and then 7.
            flags = (flags & ~2) | 2;
            flags = (flags & ~4) | 4;
            CommonUtils.logFlags = flags;

            EngineLogger.level = 1;
            MediaLoadManager mediaLoadManager = DataLoader.Holder.INSTANCE.mediaLoadManager;
            // Skipped when the loader has no MediaLoadManager.
            if (mediaLoadManager != null) {
                mediaLoadManager.b(1);
            }
        }

        // ========== 数据上报配置 ==========
        try {
            HashMap map = new HashMap<>();
            map.put("appid", Integer.valueOf(AppContextHolder.INSTANCE.getConfig().getAppId()));
            String appName;
            // Package info is loaded lazily under the AppInfo class lock, so the empty check and
            // the load happen together; the second block repeats this for the version name.
            synchronized (AppInfo.class) {
                if (TextUtils.isEmpty(AppInfo.appName)) {
                    AppInfo.loadPackageInfo();
                }
                appName = AppInfo.appName;
            }
            map.put("appname", appName);
            map.put("appchannel", "default_channel");
            String appVersion;
            synchronized (AppInfo.class) {
                if (TextUtils.isEmpty(AppInfo.versionName)) {
                    AppInfo.loadPackageInfo();
                }
                appVersion = AppInfo.versionName;
            }
            map.put("appversion", appVersion);

            MediaPlayer2.initAppInfo(AppContextHolder.INSTANCE.getContext(), map);
            
            Callback callback = new Callback() {
                @Override
                public final void onResult(String eventName, JSONObject metadata) {
                }
            };

            DataLoader.Holder.INSTANCE.uploader = callback;
            VideoEventManager.instance.setUploader(callback);
        } catch (Throwable th) {
             if (AppContextHolder.INSTANCE.getConfig().isDebug()) {
                 TextUtils.isEmpty("DJXVodManager");
             }
        }

        // ========== 缓存配置 ==========
        try {
            String cachePath = FileUtils.getCacheDir(AppContextHolder.INSTANCE.getContext()).getAbsolutePath();
            MediaPlayer2.setCacheDir(cachePath);

            DataLoader loader = DataLoader.Holder.INSTANCE;
            loader.setIntValue(1, 209715200);
            loader.setIntValue(3, 151000);
            loader.setIntValue(2, 151000);

            Context context = AppContextHolder.INSTANCE.getContext();
            ReentrantLock lock = loader.lock;
            // The context is assigned under the loader's own lock and before start() below, so the
            // loader already has it when it starts.
            lock.lock();
            try {
                loader.context = context;
            } finally {
                lock.unlock();
            }

            try {
                loader.start();
                CommonUtils.logWhenFlag1("TTVideoEngine", "DataLoader Start");
            } catch (Exception e) {
                CommonUtils.logWhenFlag1("TTVideoEngine", "DataLoader Start Fail");
                // Rethrown after logging so the outer catch ends the cache step while init still
                // continues.
                throw e;
            }
        } catch (Throwable th) {
             if (AppContextHolder.INSTANCE.getConfig().isDebug()) {
                 TextUtils.isEmpty("DJXVodManager");
             }
        }

        VideoEventManager.instance.setListener(new Marker() {
        });

        // Reached even if both configuration blocks failed, since their errors are swallowed.
        initialized.set(true);

        Logger2.log("DJXVodManager");
    }
}
