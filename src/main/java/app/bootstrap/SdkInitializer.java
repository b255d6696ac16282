/*
 * Starts the SDK once per process and offers a deprecated event hook. init fills AppGlobals and
 * synchronously creates the session, network and optional stats components, then posts an
 * AppInitTask to the main handler for the remaining work. logEvent wraps a name in a StatsTask and
 * runs it through b.b when that is set.
 */
package app.bootstrap;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.dk.v.dk.yp.b;
import core.MainHandler;
import core.SessionManager;
import network.NetworkMonitor;
import perf.PerfReporter;
import stats.StatsCollector;
import stats.StatsTask;

public final class SdkInitializer {

    public static boolean initialized;

    /**
     * 初始化SDK
     *
     * @param context       上下文
     * @param configSource  配置源
     * @param performance   性能指标开关
     * @param collectConfig 配置收集开关
     * @param monitor       崩溃和卡顿信息的监测和扫描开关
     */
    public static synchronized void init(@NonNull Context context,
                                         @NonNull ConfigSource configSource,
                                         boolean performance,
                                         boolean collectConfig,
                                         boolean monitor) {
        // Later calls return at once, whatever arguments they pass; the method is synchronized, so
        // two first calls cannot both initialize.
        if (initialized) {
            return;
        }
        // @NonNull is not enforced at runtime, so a null context is rejected here explicitly.
        if (context == null) {
            throw new IllegalArgumentException("context must be not null.");
        }

        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        AppGlobals.startTime = System.currentTimeMillis();
        AppGlobals.appContext = context;
        // 创建SessionId管理模块
        AppGlobals.sessionManager = new SessionManager(context, configSource);
        // 初始化网络监测
        if (NetworkMonitor.instance == null) {
            NetworkMonitor.instance = new NetworkMonitor(context);
        }

        // The collector is created when either flag is on, but it gets a PerfReporter only when
        // performance is on.
        if (performance || collectConfig) {
            if (StatsCollector.instance == null) {
                StatsCollector.instance = new StatsCollector();
            }
            StatsCollector statsCollector = StatsCollector.instance;
            if (performance) {
                PerfReporter reporter = new PerfReporter(context);
                statsCollector.reporter = reporter;
            }
        }

        // AppGlobals is filled above before the task is posted, since AppInitTask reads
        // sessionManager when it runs.
        initialized = true;

        MainHandler.getHandler().post(new AppInitTask(context, monitor));
    }

    @Deprecated
    public static void logEvent(String name) {
        if (name == null) {
            return;
        }
        if (b.a == null) {
            synchronized (b.class) {
                if (b.a == null) {
                    b.a = new b();
                }
            }
        }
        StatsTask task = new StatsTask(name);
        // 交给共享线程池执行
        if (b.b != null) {
            b.b.execute(task);
        }
    }
}
