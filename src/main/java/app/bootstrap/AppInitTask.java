/*
 * Runs the deferred part of SDK start-up: it opens the writable database, creates the DataStore
 * and schedules a session event only in the main process. When monitoring is enabled, it also
 * creates the shared MonitorHolder and, at most once, a MonitorTask.
 */
package app.bootstrap;

import android.content.Context;

import core.MainHandler;
import datastore.DataStore;
import events.SessionEventTask;
import monitor.MonitorHolder;
import monitor.MonitorState;
import monitor.MonitorTask;
import process.ProcessUtils;
import storage.DatabaseHolder;
import storage.DatabaseOpenHelper;

public final class AppInitTask implements Runnable {

    public final boolean monitorEnabled;

    public final Context context;

    public AppInitTask(Context context, boolean monitorEnabled) {
        this.context = context;
        this.monitorEnabled = monitorEnabled;
    }

    @Override
    public final void run() {
        // 初始化存储模块
        DatabaseHolder databaseHolder = DatabaseHolder.getInstance();
        try {
            // If opening fails, the exception is swallowed and the database field keeps its
            // earlier value; the DataStore is still created.
            databaseHolder.database = new DatabaseOpenHelper(context).getWritableDatabase();
        } catch (Throwable t) {
        }
        databaseHolder.dataStore = new DataStore();
        // 仅在主进程中上报会话事件，判断失败时照常上报
        boolean mainProcess = true;
        // Any exception here, including one from a null sessionManager or process name, leaves
        // mainProcess true.
        try {
            Context sessionContext = AppGlobals.sessionManager.context;
            mainProcess = ProcessUtils.getProcessName().equals(context.getPackageName());
        } catch (Exception e) {
        }
        if (mainProcess) {
            MainHandler.getHandler().postDelayed(new SessionEventTask(context), 0);
        }
        if (monitorEnabled) {
            if (MonitorHolder.instance == null) {
                synchronized (MonitorHolder.class) {
                    if (MonitorHolder.instance == null) {
                        MonitorHolder.instance = new MonitorHolder(context);
                    }
                }
            }
            MonitorState state = MonitorHolder.instance.state;
            // 启动监测，只启动一次
            if (!state.started) {
                new MonitorTask(state);
                state.started = true;
            }
        }
    }
}
