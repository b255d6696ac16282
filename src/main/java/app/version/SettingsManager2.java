/*
 * Connects the shared SettingsStore with a new SettingsLoader. The constructor reuses or creates
 * the store singleton, sets the store's static host and creates a loader. It then registers itself
 * in the loader's listener list under the write lock. When notifyListeners runs, the loader's
 * settings are cached in a static field and passed to every registered VersionCallback, all under
 * the class lock that SettingsFetchTask also uses to create the instance.
 */
package app.version;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置管理：持有 SettingsStore / SettingsLoader 引用，
 * 收到新设置后通知已注册的 VersionCallback。
 */
public final class SettingsManager2 implements settingscore.SettingsListener {

    // ─── 静态单例与监听器 ───────────────────────────────────────────────────────

    /** 全局单例，按需惰性初始化。 */
    public static SettingsManager2 instance;

    /** 外部注册的版本回调监听器列表。 */
    public static final ArrayList<VersionCallback> listeners = new ArrayList<>();

    /** 缓存的最新设置结果。 */
    public static JSONObject cachedSettings = null;

    // ─── 持有的组件引用 ─────────────────────────────────────────────────────────

    /** 设置存储层。 */
    public final settingscore.SettingsStore settingsStore;

    /** 设置加载器。 */
    public final settingscore.SettingsLoader settingsLoader;

    // ─── 构造方法 ───────────────────────────────────────────────────────────────

    /**
     * 获取 SettingsStore 单例、初始化 SettingsLoader，并注册监听器。
     *
     * @param context 上下文，供设置层使用
     */
    public SettingsManager2(Context context) {
        // 获取或创建 SettingsStore 单例
        synchronized (settingscore.SettingsStore.class) {
            // The check runs under the store class lock, so concurrent constructors end up sharing
            // one store.
            if (settingscore.SettingsStore.instance == null) {
                settingscore.SettingsStore.instance = new settingscore.SettingsStore(context);
            }
            this.settingsStore = settingscore.SettingsStore.instance;
        }

        // 设置请求域名
        settingscore.SettingsStore.host = "vas-hl-x.snssdk.com";

        settingscore.SettingsLoader loader = null;
        // If create throws JSONException, settingsLoader stays null and this manager is never
        // added to a loader's listener list.
        try {
            // 创建 SettingsLoader
            loader = settingscore.SettingsLoader.create(context);
            loader.enabled = false;

            // 获取写锁，将本实例注册为 settings 更新监听器
            ReentrantReadWriteLock rwLock = loader.lock;
            rwLock.writeLock().lock();
            loader.listeners.add(this);
            rwLock.writeLock().unlock();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.settingsLoader = loader;
    }

    // ─── SettingsListener 实现 ──────────────────────────────────────────────────

    /**
     * 收到新设置数据后由 SettingsLoader 调用。
     * 将结果缓存并逐一通知所有已注册的监听器。
     */
    @Override
    public final void notifyListeners() {
        synchronized (SettingsManager2.class) {
            // The static cache is overwritten on every call, even with null, so a null result
            // clears the earlier settings and stops the call.
            cachedSettings = settingsLoader.settings;
            if (cachedSettings == null) {
                return;
            }

            // 调用 toString()，结果未使用
            cachedSettings.toString();

            if (listeners == null) {
                return;
            }

            // Callbacks run in list order while the SettingsManager2 class lock is held, so a slow
            // callback also delays SettingsFetchTask's singleton check.
            for (VersionCallback cb : listeners) {
                cb.onResult(cachedSettings);
            }
        }
    }
}
