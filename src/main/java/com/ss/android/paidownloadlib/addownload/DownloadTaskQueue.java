/*
 * Keeps a bounded list of running downloads and an ordered backlog, and moves tasks between them
 * as users start, pause, resume or cancel downloads and as downloads finish or fail. The handlers
 * edit two shared static collections and two counters kept by hand. They send analytics events
 * around each change, with a snapshot of both queues, and store the task ids in SharedPreferences
 * through persistTaskLists. A task the queue itself evicts or promotes gets a type 11 event built
 * by buildTaskJson. At start-up, startEnableCheck polls an option and then either rebuilds the
 * queues from cached models and downloader statuses or restores them from the stored id lists.
 */
package com.ss.android.paidownloadlib.addownload;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.ss.android.download.api.config.ConcurrencyDefaults;
import com.ss.android.paidownloadad.api.model.ClickModel;
import com.ss.android.paidownload.api.settings.OptionsProvider;
import com.ss.android.paidownloadlib.PaiDownloadLibrary;
import com.ss.android.paidownloadlib.ThreadHelper;
import com.ss.android.paidownloadlib.addownload.storage.ModelCacheManager;
import com.ss.android.paidownloadlib.addownload.storage.SpHelper;
import com.ss.android.paidownloadlib.event.EventReporter;
import com.ss.android.paidownloadlib.monitor.ExceptionMonitor;
import com.ss.android.paidownloadlib.util.DownloadLogger;
import com.ss.android.paidownloadlib.util.ExtJsonUtils;
import com.ss.android.socialbase.paidownloader.constants.DownloadStatus;
import com.ss.android.socialbase.paidownloader.downloader.Downloader;
import com.ss.android.socialbase.paidownloader.model.DownloadInfo;
import com.ss.android.socialbase.paidownloader.setting.DownloadSetting;
import com.ss.android.socialbase.paidownloader.utils.DownloadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A singleton over static state. downloadingTasks holds the tasks allowed to run, and its index 0
 * is the one evicted when a new task needs a slot. waitingTasks is a deque whose head is the next
 * task promoted, unless that head has status 1, which blocks promotion. manualPausedCount and
 * failedCount are not computed from the deque, so every handler that moves a paused or failed task
 * adjusts them itself.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DownloadTaskQueue {

    // 下载中链表
    private final static CopyOnWriteArrayList<ClickModel> downloadingTasks =
            new CopyOnWriteArrayList<>();
    // 等待链表
    private final static ConcurrentLinkedDeque<ClickModel> waitingTasks =
            new ConcurrentLinkedDeque<>();

    // 手动暂停下载数
    private final static AtomicInteger manualPausedCount = new AtomicInteger(0);
    // 下载失败数量
    private final static AtomicInteger failedCount = new AtomicInteger(0);

    // 实验专项参数
    private static final AtomicBoolean optOpen = new AtomicBoolean(false);
    // 调试参数
    private static final String logTag = "r";

    /**
     * volatile so that the double-checked lazy init in getInstance publishes a fully built object
     * to other threads.
     */
    private volatile static DownloadTaskQueue instance = null;

    /**
     * Private, so instances come only from getInstance; the queue state itself is static and is
     * shared regardless.
     */
    private DownloadTaskQueue() {

    }

    public static DownloadTaskQueue getInstance() {
        if (instance == null) {
            synchronized (PaiDownloadLibrary.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new DownloadTaskQueue();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the enable poll after 5000 ms on the ThreadHelper scheduler; EnableCheckRunnable then
     * decides whether the queue gets set up.
     */
    public void startEnableCheck() {
        ThreadHelper.getInstance().scheduleDelayed(new EnableCheckRunnable(), 5000L);
    }

    /**
     * A linear search of downloadingTasks by model id. With shouldRemove it removes and returns
     * the match; otherwise it returns the match in place. It returns null when no entry has that
     * id, and the size guard only skips the loop for an empty list.
     */
    private ClickModel takeDownloadingTask(long modelId, boolean shouldRemove) {
        if (downloadingTasks.size() > 0) {
            for (int i = 0; i < downloadingTasks.size(); i++) {
                if (downloadingTasks.get(i) != null && downloadingTasks.get(i).getId() == modelId) {
                    if (shouldRemove) {
                        return downloadingTasks.remove(i);
                    } else {
                        return downloadingTasks.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The same lookup over waitingTasks. It uses the deque iterator so that a match can be removed
     * in place while the other entries keep their order, and it returns null when the id is
     * absent.
     */
    private ClickModel takeWaitingTask(long modelId, boolean shouldRemove) {
        Iterator<ClickModel> iterator = waitingTasks.iterator();
        while (iterator.hasNext()) {
            ClickModel clickModel = iterator.next();
            if (null != clickModel && clickModel.getId() == modelId) {
                if (shouldRemove) {
                    iterator.remove();
                }
                return clickModel;
            }
        }
        return null;
    }

    /**
     * 处理点击开始
     */
    public void handleDownloadStart(ClickModel clickModel) {
        // Puts clickModel into downloadingTasks, first evicting the oldest running task to the
        // head of waitingTasks once the limit for this download is reached. Example: limit 2,
        // downloading [A,B], waiting [C]. A is removed from index 0, gets an event 11 and is
        // pushed to the front, giving downloading [B,new] and waiting [A,C]. The counters are left
        // unchanged.
        DownloadLogger.INSTANCE.log(logTag, "handleDownloadStart", "handleClickStart");

        final int maxConcurrentSize = readMaxConcurrency(clickModel.getDownloadId());
        ClickModel temp = null;

        // Scene 101 tags every event this handler sends; this before event snapshots the queues
        // prior to any change.
        sendTaskEvent(101, null, "bdal_download_task_before_replace", clickModel);

        DownloadLogger.INSTANCE.log(logTag, "handleDownloadStart", "current max concurrent size is: " + maxConcurrentSize);

        if (downloadingTasks.size() >= maxConcurrentSize) {
            // A non-positive limit skips eviction, so the task is still added and the list can
            // grow past that limit.
            if (maxConcurrentSize > 0) {
                temp = downloadingTasks.remove(0);
                // With size at or above a positive limit the list is non-empty, so remove(0)
                // returns null only for a null entry at the head. In that case the handler reports
                // code 502 and returns without adding clickModel or persisting.
                if (null == temp) {
                    try {
                        JSONObject params = new JSONObject();
                        params.putOpt("download_task_fail_code", 502);
                        params.putOpt("download_task_fail_info", "get removed task model from downloading list error");
                        sendTaskEvent(101, params, "bdal_download_task_handle_failed", clickModel);
                        DownloadLogger.INSTANCE.log(logTag, "handleDownloadStart", "handle click pause downloading list is: " + describeDownloadingQueue());
                        DownloadLogger.INSTANCE.log(logTag, "handleDownloadStart", "handle click pause waiting list is: " + describeWaitingQueue());
                        DownloadLogger.INSTANCE.log(logTag, "handleDownloadStart", "handle click pause manual paused task size is: " + DownloadTaskQueue.manualPausedCount.get());
                        DownloadLogger.INSTANCE.log(logTag, "handleDownloadStart", "handle click pause failed task size is: " + DownloadTaskQueue.failedCount.get());
                        // The return sits inside the try, so an exception while building this
                        // failure event lets execution fall through and still add clickModel.
                        return;
                    } catch (Exception e) {
                        ExceptionMonitor.getInstance().report(e, "send task queue click pause fail event error");
                    }
                } else {
                    JSONObject param = buildTaskJson(temp);
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadStart", "do call back package is :" + temp.getPackageName());
                    AppContextHolder.getEventSender().send(EventFactory.getInstance().create(temp.getEventKey(), 11), param);
                    // addFirst puts the evicted task ahead of everything already waiting,
                    // manual-paused tasks included, so it is the first candidate when a slot
                    // frees.
                    waitingTasks.addFirst(temp);
                }
            }
        }
        downloadingTasks.add(clickModel);
        // The ids are captured now, so the stored lists match the state that the after event below
        // describes.
        persistTaskLists();
        JSONObject params = new JSONObject();
        try {
            params.putOpt("added_downloading_task", clickModel.getPackageName());
            if (null != temp) {
                params.putOpt("added_waiting_task", temp.getPackageName());
            } else {
                // putOpt skips null values, so the after event has no added_waiting_task key when
                // nothing was evicted.
                params.putOpt("added_waiting_task", null);
            }
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadStart", "handle click start downloading list is: " + describeDownloadingQueue());
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadStart", "handle click start waiting list is: " + describeWaitingQueue());
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadStart", "handle click start manual paused task size is: " + DownloadTaskQueue.manualPausedCount.get());
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadStart", "handle click start failed task size is: " + DownloadTaskQueue.failedCount.get());
        } catch (Exception e) {
            ExceptionMonitor.getInstance().report(e, "send task queue click start event error");
        }
        sendTaskEvent(101, params, "bdal_download_task_after_replaced", clickModel);
    }

    /**
     * 处理点击暂停
     */
    public void handleDownloadPause(ClickModel currentPausedModel) {
        // Moves the paused task from downloadingTasks to the tail of waitingTasks with status 1,
        // counts it, and then tries to fill the freed slot from the head of waitingTasks. Example:
        // downloading [A,B], waiting [C], pause A. Waiting becomes [C,A], and C has status 0, so
        // it is promoted, giving downloading [B,C] and waiting [A]. If waiting was empty before
        // the pause, its head is A itself with status 1, so nothing is promoted.
        DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "handleClickPause");

        sendTaskEvent(102, null, "bdal_download_task_before_replace", currentPausedModel);
        ClickModel downloadingModel = takeDownloadingTask(currentPausedModel.getId(), true);
        ClickModel waitingTop = null;
        if (downloadingModel != null) {
            // Status 1 is what the promotion checks in this class refuse, and cancel treats any
            // status other than 0 as a manual pause when choosing which counter to lower.
            downloadingModel.setStatus(1);
            waitingTasks.addLast(downloadingModel);
            manualPausedCount.incrementAndGet();
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "add manual paused task and manualTaskSize: " + manualPausedCount.get());
            waitingTop = waitingTasks.peekFirst();
            if (waitingTop != null) {
                // failedCount is lowered when failed plus paused equals the waiting size plus one.
                // Example: failed 1, paused 1 after the increment above, waiting size 1, so 1 + 1
                // == 1 + 1 and failed drops to 0. This runs before, and regardless of, the status
                // check on the head.
                if (failedCount.get() > 0 && failedCount.get() + manualPausedCount.get() == waitingTasks.size() + 1) {
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "remove failed task and failedTaskSize: " + failedCount.decrementAndGet());
                }
                if (waitingTop.getStatus() != 1) {
                    waitingTasks.removeFirst();
                    downloadingTasks.add(waitingTop);
                    JSONObject param = buildTaskJson(waitingTop);
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "do call back package is:" + waitingTop.getPackageName());
                    AppContextHolder.getEventSender().send(EventFactory.getInstance().create(waitingTop.getEventKey(), 11), param);
                } else {
                    // The head is paused, so the freed slot stays empty and downloadingTasks
                    // shrinks by one until a later handler promotes something.
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "the first task in waiting list is manual paused");
                }
            } else {
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "Get model from waiting list error");
            }
            persistTaskLists();
            JSONObject params = new JSONObject();
            try {
                params.putOpt("added_waiting_task", currentPausedModel.getPackageName());
                if (null != waitingTop) {
                    params.putOpt("added_downloading_task", waitingTop.getStatus() != 1 ? waitingTop.getPackageName() : null);
                } else {
                    // 0 is non-null, so putOpt records the key in this case, unlike the null cases
                    // in the other handlers.
                    params.putOpt("added_downloading_task", 0);
                }
            } catch (Exception e) {
                ExceptionMonitor.getInstance().report(e, "send task queue click pause event error");
            }
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "-----------handle click pause downloading list is: " + describeDownloadingQueue());
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "-----------handle click pause waiting list is: " + describeWaitingQueue());
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "-----------handle click pause manual paused task size is: " + DownloadTaskQueue.manualPausedCount.get());
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "-----------handle click pause failed task size is: " + DownloadTaskQueue.failedCount.get());
            sendTaskEvent(102, params, "bdal_download_task_after_replaced", currentPausedModel);
        } else {
            // The task was not running, so nothing moves, no counter changes and nothing is
            // persisted; only the 502 failure event is sent.
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "get removed task model from downloading list error");
            try {
                JSONObject params = new JSONObject();
                params.putOpt("download_task_fail_code", 502);
                params.putOpt("download_task_fail_info", "get removed task model from downloading list error");
                sendTaskEvent(102, params, "bdal_download_task_handle_failed", currentPausedModel);
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "-----------handle click pause downloading list is: " + describeDownloadingQueue());
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "-----------handle click pause waiting list is: " + describeWaitingQueue());
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "-----------handle click pause manual paused task size is: " + DownloadTaskQueue.manualPausedCount.get());
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadPause", "-----------handle click pause failed task size is: " + DownloadTaskQueue.failedCount.get());
            } catch (Exception e) {
                ExceptionMonitor.getInstance().report(e, "send task queue click pause fail event error");
            }
        }
    }

    /**
     * 处理继续下载，包括等待中点击继续操作
     */
    public void handleDownloadContinue(ClickModel currentContinueModel) {
        // Resumes a task by taking it out of waitingTasks and appending it to downloadingTasks,
        // evicting index 0 to the head of waitingTasks when the limit is reached. A task that is
        // already running gets only the before event, and the method returns. Example: limit 2,
        // downloading [B,C], waiting [A(paused),D], continue A. A leaves waiting and the paused
        // count drops; B is evicted, giving downloading [C,A] and waiting [B,D].
        DownloadLogger.INSTANCE.log(logTag, "handleDownloadContinue", "handleClickContinue");
        sendTaskEvent(103, null, "bdal_download_task_before_replace", currentContinueModel);

        // The lookup is read-only, so a continue on a running task leaves that task where it is.
        ClickModel tempModel = takeDownloadingTask(currentContinueModel.getId(), false);
        if (null != tempModel) {
            return;
        }

        final int maxConcurrentSize = readMaxConcurrency(currentContinueModel.getDownloadId());
        DownloadLogger.INSTANCE.log(logTag, "handleDownloadContinue", "current max concurrent size is: " + maxConcurrentSize);
        // 点击过立即下载，一直处于waiting状态的中间任务模型从waiting链表中删除
        ClickModel waitToRemoved = takeWaitingTask(currentContinueModel.getId(), true);

        if (null != waitToRemoved) {
            // The resumed task is marked status 0 before it enters downloadingTasks. If it is
            // later displaced to the head of waiting, it can then be promoted again.
            waitToRemoved.setStatus(0);
            ClickModel temp = null;
            boolean isDownloadingExceed = false;
            // Exactly one of the two counters is decremented, to reflect the resumed task
            // leaving waiting.
            if (failedCount.get() > 0 && failedCount.get() + manualPausedCount.get() == waitingTasks.size() + 1) {
                // Example: failed 1, paused 1, waiting size 1 after the removal gives 1 + 1 == 1 +
                // 1, so failed drops to 0 and paused stays 1. With failed at 0 the paused count
                // always takes the decrement.
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadContinue", "remove failed task and failedTaskSize: " + failedCount.decrementAndGet());
            } else {
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadContinue", "remove manual paused task and manualTaskSize: " + manualPausedCount.decrementAndGet());
            }
            if (downloadingTasks.size() >= maxConcurrentSize) {
                // The evicted task gets an event 11 and goes to the head of waiting, as in
                // handleDownloadStart.
                temp = downloadingTasks.remove(0);
                isDownloadingExceed = true;
                JSONObject params = buildTaskJson(temp);
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadContinue", "do call back package is:" + temp.getPackageName());
                AppContextHolder.getEventSender().send(EventFactory.getInstance().create(temp.getEventKey(), 11), params);
                waitingTasks.addFirst(temp);
            }
            downloadingTasks.add(waitToRemoved);
            persistTaskLists();
            JSONObject params = new JSONObject();
            try {
                // temp is assigned exactly when isDownloadingExceed is set, so the ternary reads
                // its package only after an eviction.
                params.putOpt("added_waiting_task", isDownloadingExceed ? temp.getPackageName() : null);
                params.putOpt("added_downloading_task", currentContinueModel.getPackageName());
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadContinue", "-----------handle click continue downloading list is: " + describeDownloadingQueue());
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadContinue", "-----------handle click continue waiting list is: " + describeWaitingQueue());
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadContinue", "-----------handle click continue manual paused task size is: " + DownloadTaskQueue.manualPausedCount.get());
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadContinue", "-----------handle click continue failed task size is: " + DownloadTaskQueue.failedCount.get());
            } catch (Exception e) {
                ExceptionMonitor.getInstance().report(e, "send task queue click continue event error");
            }
            sendTaskEvent(103, params, "bdal_download_task_after_replaced", currentContinueModel);

        } else {
            // Not running and not waiting: the handler reports 501 and changes no state.
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadContinue", "get removed task model from waiting list error");
            try {
                JSONObject params = new JSONObject();
                params.putOpt("download_task_fail_code", 501);
                params.putOpt("download_task_fail_info", "get removed task model from waiting list error");
                sendTaskEvent(103, params, "bdal_download_task_handle_failed", currentContinueModel);
            } catch (Exception e) {
                ExceptionMonitor.getInstance().report(e, "send task queue click continue fail event error");
            }
        }
    }

    /**
     * 处理任务下载完成
     */
    public void handleDownloadFinish(ClickModel currentFinishedModel) {

        // Drops the finished task from downloadingTasks. When the head of waitingTasks is not
        // manually paused, it promotes that head into the freed slot with an event 11. Example:
        // downloading [A,B], waiting [C,D], A finishes, giving downloading [B,C] and waiting [D].
        // A paused head leaves the slot empty, and the rest of the deque is not scanned.
        DownloadLogger.INSTANCE.log(logTag, "handleDownloadFinish", "handleDownloadFinish");
        sendTaskEvent(104, null, "bdal_download_task_before_replace", currentFinishedModel);
        ClickModel tempModel = takeDownloadingTask(currentFinishedModel.getId(), true);
        if (null != tempModel) {
            ConcurrentLinkedDeque<ClickModel> ctasks = DownloadTaskQueue.waitingTasks;
            boolean hasAddTask = false;
            ClickModel temp = null;

            if (!ctasks.isEmpty() && ctasks.peekFirst() != null && ctasks.peekFirst().getStatus() != 1) {
                // The size is taken before removeFirst, so this check has no +1. Example: failed
                // 1, paused 0, waiting [F] of size 1 gives 1 + 0 == 1, so failed drops to 0 as F
                // is promoted.
                if (failedCount.get() > 0 && failedCount.get() + manualPausedCount.get() == ctasks.size()) {
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadFinish", "remove failed task and failedTaskSize: " + failedCount.decrementAndGet());
                }
                temp = ctasks.removeFirst();
                downloadingTasks.add(temp);

                JSONObject params = buildTaskJson(temp);
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadFinish", "do call back package is :" + temp.getPackageName());
                AppContextHolder.getEventSender().send(EventFactory.getInstance().create(temp.getEventKey(), 11), params);
                hasAddTask = true;
            }
            persistTaskLists();
            JSONObject params = new JSONObject();
            try {
                // The key is left out when nothing was promoted, since putOpt skips null values.
                params.putOpt("added_downloading_task", hasAddTask ? temp.getPackageName() : null);
                params.putOpt("removed_task", tempModel.getPackageName());
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadFinish", "-----------handle download finish downloading list is: " + describeDownloadingQueue());
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadFinish", "-----------handle download finish waiting list is: " + describeWaitingQueue());
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadFinish", "-----------handle download finish manual paused task size is: " + DownloadTaskQueue.manualPausedCount.get());
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadFinish", "-----------handle download finish failed task size is: " + DownloadTaskQueue.failedCount.get());
            } catch (Exception e) {
                ExceptionMonitor.getInstance().report(e, "send task queue download finish event error");
            }
            sendTaskEvent(104, params, "bdal_download_task_after_replaced", currentFinishedModel);

        } else {
            // An unknown task changes nothing and reports 502.
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadFinish", "get removed task model from downloading list error");
            try {
                JSONObject params = new JSONObject();
                params.putOpt("download_task_fail_code", 502);
                params.putOpt("download_task_fail_info", "get removed task model from downloading list error");
                sendTaskEvent(104, params, "bdal_download_task_handle_failed", currentFinishedModel);
            } catch (Exception e) {
                ExceptionMonitor.getInstance().report(e, "send task queue download finish fail event error");
            }
        }
    }

    /**
     * 处理任务点击取消
     */
    public void handleDownloadCancel(ClickModel currentCancelModel) {
        // Removes the task from whichever collection holds it. From downloadingTasks, it promotes
        // a non-paused waiting head as handleDownloadFinish does; from waitingTasks, it only
        // adjusts the counters. Example: waiting [P(status 1),C], cancel P. Status 1 is not 0, so
        // the paused count drops by one and waiting becomes [C].
        DownloadLogger.INSTANCE.log(logTag, "handleDownloadCancel", "handleClickCancel");
        sendTaskEvent(105, null, "bdal_download_task_before_replace", currentCancelModel);
        ClickModel removedModel = takeDownloadingTask(currentCancelModel.getId(), true);
        ClickModel temp = null;
        if (removedModel != null) {
            ConcurrentLinkedDeque<ClickModel> ctasks = DownloadTaskQueue.waitingTasks;
            boolean hasAddTaskToDownloading = false;
            // With an empty waiting deque, no "after_replaced" event is sent, even though the task
            // was removed.
            if (!ctasks.isEmpty()) {
                temp = ctasks.peekFirst();
                // A paused head keeps its place, but the after event below is still sent, without
                // added_downloading_task.
                if (temp != null && temp.getStatus() != 1) {
                    // The size is read before removeFirst, hence no +1, as in
                    // handleDownloadFinish.
                    if (failedCount.get() > 0 && failedCount.get() + manualPausedCount.get() == ctasks.size()) {
                        DownloadLogger.INSTANCE.log(logTag, "handleDownloadCancel", "remove failed task and failedTaskSize: " + failedCount.decrementAndGet());
                    }
                    ClickModel temp2 = ctasks.removeFirst();
                    downloadingTasks.add(temp2);
                    JSONObject params = buildTaskJson(temp);
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadCancel", "do call back package is:" + temp.getPackageName());
                    AppContextHolder.getEventSender().send(EventFactory.getInstance().create(temp.getEventKey(), 11), params);
                    hasAddTaskToDownloading = true;
                }
                JSONObject params = new JSONObject();
                try {
                    params.putOpt("removed_task_queue", "downloading_queue");
                    params.putOpt("added_downloading_task", hasAddTaskToDownloading ? temp.getPackageName() : null);
                    params.putOpt("removed_task", removedModel.getPackageName());

                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadCancel", "-----------handle click cancel downloading list is: " + describeDownloadingQueue());
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadCancel", "-----------handle click cancel waiting list is: " + describeWaitingQueue());
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadCancel", "-----------handle click cancel manual paused task size is: " + DownloadTaskQueue.manualPausedCount.get());
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadCancel", "-----------handle click cancel failed task size is: " + DownloadTaskQueue.failedCount.get());

                } catch (Exception e) {
                    ExceptionMonitor.getInstance().report(e, "send task queue click cancel event error");
                }
                sendTaskEvent(105, params, "bdal_download_task_after_replaced", currentCancelModel);
            }
            // Persisted in this branch even when waiting was empty and no after event went out.
            persistTaskLists();

        } else {
            removedModel = takeWaitingTask(currentCancelModel.getId(), true);
            if (null != removedModel) {
                // Any status other than 0 counts as a manual pause here. A status 0 task may
                // instead lower failedCount, and the +1 accounts for the task already taken out of
                // the deque.
                if (removedModel.getStatus() != 0) {
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadCancel", "remove manual paused task and manualTaskSize:" + DownloadTaskQueue.manualPausedCount.decrementAndGet());
                } else {
                    if (failedCount.get() > 0 && failedCount.get() + manualPausedCount.get() == DownloadTaskQueue.waitingTasks.size() + 1) {
                        DownloadLogger.INSTANCE.log(logTag, "handleDownloadCancel", "remove failed task and failedTaskSize: " + failedCount.decrementAndGet());
                    }
                }
                persistTaskLists();
                JSONObject params = new JSONObject();
                try {
                    params.putOpt("removed_task_queue", "waiting_queue");
                    // The flag reads 0 for status 0 and 1 for any other status, matching the
                    // counter chosen above.
                    params.putOpt("remove_manual_paused_task", removedModel.getStatus() == 0 ? 0 : 1);
                    params.putOpt("removed_task", removedModel.getPackageName());
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadCancel", "-----------handle click cancel downloading list is: " + describeDownloadingQueue());
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadCancel", "-----------handle click cancel waiting list is: " + describeWaitingQueue());
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadCancel", "-----------handle click cancel manual paused task size is: " + DownloadTaskQueue.manualPausedCount.get());
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadCancel", "-----------handle click cancel failed task size is: " + DownloadTaskQueue.failedCount.get());
                } catch (Exception e) {
                    ExceptionMonitor.getInstance().report(e, "send task queue click cancel event error");
                }
                sendTaskEvent(105, params, "bdal_download_task_after_replaced", currentCancelModel);
            } else {
                // Found in neither collection: the handler reports 503 and changes no state.
                DownloadLogger.INSTANCE.log(logTag, "handleDownloadCancel", "get canceled task model error");
                try {
                    JSONObject params = new JSONObject();
                    params.putOpt("download_task_fail_code", 503);
                    params.putOpt("download_task_fail_info", "get canceled task model error");
                    sendTaskEvent(105, params, "bdal_download_task_handle_failed", currentCancelModel);
                } catch (Exception e) {
                    ExceptionMonitor.getInstance().report(e, "send task queue click cancel fail event error");
                }
            }
        }

    }

    /**
     * 处理下载失败
     */
    public void handleDownloadFailed(ClickModel currentFailedModel) {
        // Routes a failed task by network state. With network, a running failure frees its slot
        // for a non-paused waiting head and is placed by addFailedToWaiting, which counts it. A
        // waiting failure is taken out and, unless paused, put back the same way. Without network,
        // every running task is appended to waitingTasks, and no counter changes.
        DownloadLogger.INSTANCE.log(logTag, "handleDownloadFailed", "handleDownloadFailed");
        sendTaskEvent(106, null, "bdal_download_task_before_replace", currentFailedModel);
        ConcurrentLinkedDeque<ClickModel> ctasks;
        ClickModel removedTask = null;
        ClickModel addedTask = null;
        boolean isFromDownloading = false;
        boolean isFromWaiting = false;
        boolean hasAddTask = false;
        // Checked once, up front; the branch chosen here also fixes which keys the after event
        // carries.
        boolean isNetAvailable = DownloadUtils.isNetworkAvailable(AppContextHolder.getContext());
        if (isNetAvailable) {
            removedTask = takeDownloadingTask(currentFailedModel.getId(), true);
            if (null != removedTask) {
                // When no waiting task is promoted, the failed task is still re-queued, counted
                // and persisted below.
                if (!waitingTasks.isEmpty()) {
                    isFromDownloading = true;
                    ctasks = DownloadTaskQueue.waitingTasks;
                    addedTask = ctasks.peekFirst();
                    if (null != addedTask && addedTask.getStatus() != 1) {
                        // Measured before removeFirst, so there is no +1 here, as in
                        // handleDownloadFinish.
                        if (failedCount.get() > 0 && failedCount.get() + manualPausedCount.get() == ctasks.size()) {
                            DownloadLogger.INSTANCE.log(logTag, "handleDownloadFailed", "remove failed task and failedTaskSize: " + failedCount.decrementAndGet());
                        }
                        ClickModel temp = ctasks.removeFirst();
                        downloadingTasks.add(temp);
                        // 将处理的失败任务从下载链表中加入到等待链表
                        addFailedToWaiting(removedTask);

                        // The event 11 goes to the promoted task, not to the failed one.
                        JSONObject params = buildTaskJson(addedTask);
                        DownloadLogger.INSTANCE.log(logTag, "handleDownloadFailed", "--------------do call back package is :" + addedTask.getPackageName());
                        AppContextHolder.getEventSender().send(EventFactory.getInstance().create(addedTask.getEventKey(), 11), params);

                        persistTaskLists();

                        hasAddTask = true;
                    }
                }
                if (!hasAddTask) {
                    addFailedToWaiting(removedTask);
                    persistTaskLists();
                }
            } else {
                // Not running: the task is removed from waitingTasks here, before its status is
                // looked at.
                removedTask = takeWaitingTask(currentFailedModel.getId(), true);
                if (removedTask == null) {
                    DownloadLogger.INSTANCE.log(logTag, "handleDownloadFailed", "get download failed task model error");
                    try {
                        JSONObject params = new JSONObject();
                        params.putOpt("download_task_fail_code", 504);
                        params.putOpt("download_task_fail_info", "get download failed task model error");
                        sendTaskEvent(106, params, "bdal_download_task_handle_failed", currentFailedModel);
                    } catch (Exception e) {
                        ExceptionMonitor.getInstance().report(e, "send task queue download fail event error");
                    }
                    return;
                }
                // Only a task whose status is not 1 is put back, through addFailedToWaiting, which
                // also raises failedCount; persisting likewise happens only in that case.
                if (removedTask.getStatus() != 1) {
                    addFailedToWaiting(removedTask);
                    persistTaskLists();
                }
                isFromWaiting = true;
            }
        } else {
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadFailed", "all network is failed");
            // Draining from index 0 appends the running tasks to the tail of waitingTasks in their
            // running order; null entries are dropped.
            while (downloadingTasks.size() > 0) {
                removedTask = downloadingTasks.get(0);
                downloadingTasks.remove(0);
                if (null != removedTask) {
                    DownloadTaskQueue.waitingTasks.add(removedTask);
                }
            }
        }

        JSONObject params = new JSONObject();
        try {
            if (isFromDownloading) {
                params.putOpt("failed_task_source", "downloading_queue");
                if (hasAddTask) {
                    // addedTask is the waiting head that was promoted, so this key holds that
                    // task's package.
                    params.putOpt("added_waiting_task", addedTask.getPackageName());
                }
            } else {
                if (isFromWaiting) {
                    params.putOpt("failed_task_source", "waiting_queue");
                    params.putOpt("remove_manual_paused_task", removedTask.getStatus() == 0 ? 0 : 1);
                } else if (!isNetAvailable) {
                    // With network, a running failure while waiting was empty sets neither flag,
                    // so that event carries no failed_task_source and no network_available key.
                    params.putOpt("network_available", 0);
                }
            }
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadFailed", "-----------handle download failed downloading list is: " + describeDownloadingQueue());
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadFailed", "-----------handle download failed waiting list is: " + describeWaitingQueue());
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadFailed", "-----------handle download failed manual paused task size is: " + DownloadTaskQueue.manualPausedCount.get());
            DownloadLogger.INSTANCE.log(logTag, "handleDownloadFailed", "-----------handle download failed failed task size is: " + DownloadTaskQueue.failedCount.get());
        } catch (Exception e) {
            ExceptionMonitor.getInstance().report(e, "send task queue download failed event error");
        }
        sendTaskEvent(106, params, "bdal_download_task_after_replaced", currentFailedModel);

    }


    /**
     * An inner class, so that run can hand DownloadTaskQueue.this to triggerInitOptQueue. It
     * checks the option at most 10 times, sleeping 5000 ms between checks, so it gives up about 45
     * s after starting. The first value of 1 triggers setup once and ends the loop; the sleep
     * blocks the thread running this task.
     */
    public class EnableCheckRunnable implements Runnable {
        private EnableCheckRunnable() {
        }

        @Override
        public void run() {
            int count = 10;
            while (count > 0) {
                OptionsProvider setting = DownloadServiceLocator.get(OptionsProvider.class);
                // optInt falls back to 0, so a missing provider or key counts as disabled for this
                // round.
                if (setting != null && setting.getOptions().optInt("enable_download_task_queue", 0) == 1) {
                    triggerInitOptQueue(DownloadTaskQueue.this);
                    break;
                }
                count--;
                // Breaking at zero skips the useless sleep after the tenth check.
                if (count == 0) {
                    break;
                }
                SystemClock.sleep(5000);
            }
        }
    }

    /**
     * A comparator helper that puts larger timestamps first: it returns 1 when the first value is
     * smaller and -1 when it is larger. Example: compareTimes(100, 200) is 1, so the item with 200
     * sorts ahead of the one with 100.
     */
    private int compareTimes(long upTime, long ctime) {
        long iterator = upTime - ctime;
        if (iterator < 0) {
            return 1;
        } else if (iterator > 0) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * The global limit from OptionsProvider, used only when rebuilding in initTaskQueue. A missing
     * provider or a 0 value falls back to the library default, and a negative value is returned as
     * is.
     */
    private int getMaxConcurrency() {
        OptionsProvider setting = DownloadServiceLocator.get(OptionsProvider.class);
        int maxConcurrency = 0;
        if (setting != null) {
            maxConcurrency = setting.getOptions().optInt("max_concurrency_thread_count", 0);
        }
        if (maxConcurrency == 0) {
            maxConcurrency = ConcurrencyDefaults.DEFAULT_MAX_CONCURRENCY;
        }
        return maxConcurrency;
    }

    public static void initTaskQueueOf(DownloadTaskQueue downloadTaskQueue) {
        downloadTaskQueue.initTaskQueue();
    }

    /**
     * Rebuilds both collections from cached models whose package check passes and whose create
     * time is positive, classing each one by the downloader's status. Running ones are sorted
     * newest-created first; the first maxConcurrency fill downloadingTasks, and the rest go to the
     * head of waitingTasks with an event 11. Failed ones follow, newest first, then the paused
     * group, most recently updated first. Counters are incremented here, not reset, and both
     * collections are appended to as they stand.
     */
    private void initTaskQueue() {
        final int maxConcurrency = getMaxConcurrency();
        List<ClickModel> downloadingCandidates = new ArrayList<>();
        List<ClickModel> waitingCandidates = new ArrayList<>();
        List<ClickModel> failedCandidates = new ArrayList<>();

        for (ClickModel model : ModelCacheManager.getInstance().getModelMap().values()) {
            if (model != null
                    && AppLinkIntentHelper.checkAppPackage(model.getAppPackage())
                    && model.getCreateTime() > 0
            ) {
                DownloadInfo downloadInfo =
                        Downloader.getInstance(AppContextHolder.getContext()).getDownloadInfo(model.getDownloadId());
                int downloadStatus = downloadInfo.getStatus();
                if (DownloadStatus.isDownloading(downloadStatus)) {
                    downloadingCandidates.add(model);
                } else if (-2 == downloadStatus || -5 == downloadStatus) {
                    DownloadLogger.INSTANCE.log(logTag, "doTaskQueueInit", "add manual pause task and manualTaskSize: " + manualPausedCount.incrementAndGet());
                    waitingCandidates.add(model);
                } else if (DownloadStatus.isFailed(downloadStatus)
                        || (DownloadUtils.isRetryableFailure(downloadStatus, downloadInfo.getCurBytes(), downloadInfo.getTotalBytes())
                        && !ExtJsonUtils.isFailedTaskExcluded(model))) {
                    DownloadLogger.INSTANCE.log(logTag, "doTaskQueueInit", "add failed task and failedTaskSize: " + failedCount.incrementAndGet());
                    failedCandidates.add(model);
                }
            }
        }
        sortTasks(downloadingCandidates, 1);
        sortTasks(failedCandidates, 1);
        sortTasks(waitingCandidates, 4);
        // Overflow example: maxConcurrency 2, candidates [N1,N2,N3,N4] newest first. N1 and N2
        // run; N3 and then N4 are pushed to the front, so waiting starts [N4,N3], with the oldest
        // at the head.
        for (ClickModel cur : downloadingCandidates) {
            if (cur != null) {
                if (downloadingTasks.size() < maxConcurrency) {
                    downloadingTasks.add(cur);
                } else {
                    waitingTasks.addFirst(cur);
                    DownloadLogger.INSTANCE.log(logTag, "doTaskQueueInit", "in init stage and do call back package is:" + cur.getPackageName());
                    JSONObject params = buildTaskJson(cur);
                    AppContextHolder.getEventSender().send(EventFactory.getInstance().create(cur.getEventKey(), 11), params);
                }
            }
        }

        // Failed tasks go behind the overflowed running tasks and ahead of the paused group added
        // next.
        for (ClickModel cur : failedCandidates) {
            if (cur != null) {
                waitingTasks.addLast(cur);
            }
        }
        DownloadLogger.INSTANCE.log(logTag, "doTaskQueueInit", "recover from close to open downloading list is: " + describeDownloadingQueue());

        for (ClickModel cur : waitingCandidates) {
            if (cur != null) {
                waitingTasks.addLast(cur);
            }
        }
        DownloadLogger.INSTANCE.log(logTag, "doTaskQueueInit", "recover from close to open waiting list is: " + describeWaitingQueue());
        persistTaskLists();
    }

    /**
     * Builds a comma-separated list of package---formattedGameId entries, skipping null entries,
     * and cuts the trailing comma. It returns null for an empty list or one holding only nulls,
     * which makes putOpt drop the queue key from events. Example: two tasks give
     * pkgA---x,pkgB---y.
     */
    private String describeDownloadingQueue() {
        StringBuilder sb = new StringBuilder();
        CopyOnWriteArrayList<ClickModel> cityes = DownloadTaskQueue.downloadingTasks;
        if (!cityes.isEmpty()) {
            for (ClickModel model : cityes) {
                if (null != model) {
                    sb.append(model.getPackageName()).append("---").append(AppLinkIntentHelper.formatGameId(model.getGameId())).append(",");
                }
            }
            String result = null;
            if (sb.length() > 0) {
                result = sb.substring(0, sb.length() - 1);
            }
            return result;
        }
        return null;
    }

    /**
     * The same format for waitingTasks. ConcurrentLinkedDeque rejects null elements, so a
     * non-empty deque always yields at least one entry before the trailing comma is cut.
     */
    private String describeWaitingQueue() {
        StringBuilder sb = new StringBuilder();
        ConcurrentLinkedDeque<ClickModel> cityes = DownloadTaskQueue.waitingTasks;
        if (!cityes.isEmpty()) {
            for (ClickModel model : cityes) {
                if (null != model) {
                    sb.append(model.getPackageName()).append("---").append(AppLinkIntentHelper.formatGameId(model.getGameId())).append(",");
                }
            }
            String result = sb.substring(0, sb.length() - 1);
            return result;
        }
        return null;
    }


    /**
     * The limit used by the handlers, read from the per-download DownloadSetting; 0 or a missing
     * key gives the library default. Example: a setting of 3 caps downloadingTasks at 3 in start
     * and continue.
     */
    private int readMaxConcurrency(int downloadId) {
        int dialogInterval = DownloadSetting.obtain(downloadId).optInt("max_concurrency_thread_count", 0);
        final int maxConcurrentSize = dialogInterval == 0 ? ConcurrencyDefaults.DEFAULT_MAX_CONCURRENCY : dialogInterval;
        return maxConcurrentSize;
    }

    /**
     * A static bridge to compareTimes: 1, -1 or 0, with the larger timestamp ordered first.
     */
    public static int compareTimesOf(DownloadTaskQueue downloadTaskQueue, long downloading, long waiting) {
        return downloadTaskQueue.compareTimes(downloading, waiting);
    }

    /**
     * These getters return the current size or value of shared static state, read without any lock
     * around the set.
     */
    public static int getDownloadingCount() {
        return downloadingTasks.size();
    }

    public static int getWaitingCount() {
        return waitingTasks.size();
    }

    public static int getManualPausedCount() {
        return manualPausedCount.get();
    }

    public static int getFailedCount() {
        return failedCount.get();
    }


    /**
     * Adds the sizes of both collections, both counters, the queue descriptions, the scene code
     * and the current package to params, creating params when it is null, and sends it through
     * EventReporter under tag. Callers pass scenes 101 to 106 for start, pause, continue, finish,
     * cancel and failure. Any exception is reported to ExceptionMonitor rather than thrown, so a
     * failed event does not abort the handler.
     */
    private void sendTaskEvent(int scene, JSONObject params, String tag, ClickModel currentModel) {
        try {
            if (params == null) {
                params = new JSONObject();
            }
            params.putOpt("downloading_num", downloadingTasks.size());
            params.putOpt("waiting_num", waitingTasks.size());
            params.putOpt("failed_num", failedCount.get());
            params.putOpt("manual_paused_num", manualPausedCount.get());
            params.putOpt("downloading_queue", describeDownloadingQueue());
            params.putOpt("waiting_queue", describeWaitingQueue());
            params.putOpt("download_task_replaced_scene", scene);
            params.putOpt("current_handle_task", currentModel.getPackageName());
            EventReporter.getInstance().sendEvent(tag, params, currentModel);

        } catch (Exception e) {
            ExceptionMonitor.getInstance().report(e, "send user event error in DownloadTaskQueue and scene is " + scene);
        }
    }

    /**
     * A stable sort: flag 1 orders by create time and flag 4 by update time, both newest first
     * through compareTimes. Any other flag treats all entries as equal and keeps the input order.
     */
    private void sortTasks(List<ClickModel> candidates, int flag) {
        Collections.sort(candidates, new Comparator<ClickModel>() {
            @Override
            public int compare(ClickModel o1, ClickModel o2) {
                switch (flag) {
                    case 1:
                        return compareTimes(o1.getCreateTime(), o2.getCreateTime());
                    case 4:
                        return compareTimes(o1.getUpdateTime(), o2.getUpdateTime());
                }
                return 0;
            }
        });
    }

    /**
     * The payload sent with event 11 for a task the queue moves. A failing put is printed, and the
     * partly filled object is still returned.
     */
    private JSONObject buildTaskJson(ClickModel clickModel) {
        JSONObject param = new JSONObject();
        try {
            param.putOpt("download_url", clickModel.getDownloadUrl());
            param.putOpt("package_name", clickModel.getPackageName());
            param.putOpt("game_id", AppLinkIntentHelper.parseGameId(clickModel.getGameId()));
            param.putOpt("nativeDownloadModel", clickModel.getNativeModel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * 将失败的任务加入等待链表：存在手动暂停任务时放到队头，否则放到队尾
     */
    private void addFailedToWaiting(ClickModel failedModel) {
        // While any pause is counted, the loop drains the whole deque onto a stack from the tail,
        // so popping it back restores the old order behind the failed task. Example: waiting
        // [A,B,C], paused 1. The stack takes C, B, A; F is added, then A, B, C, giving [F,A,B,C].
        // With paused 0 the loop is skipped and F goes to the tail; failedCount rises by one in
        // both cases.
        Stack<ClickModel> temp = new Stack<>();
        while (manualPausedCount.get() > 0 && DownloadTaskQueue.waitingTasks.size() > 0) {
            temp.push(waitingTasks.removeLast());// 从队尾弹出
        }
        waitingTasks.addLast(failedModel);
        while (!temp.isEmpty()) {
            waitingTasks.addLast(temp.pop());
        }
        DownloadLogger.INSTANCE.log(logTag, "addFailedInWaitingList", "add failed task and failedTaskSize: " + failedCount.incrementAndGet());
        temp.clear();
    }


    public static void callPersistOptOpen(DownloadTaskQueue downloadTaskQueue) {
        downloadTaskQueue.persistOptOpen();
    }

    /**
     * Writes the optOpen flag as 1 or 0 on a ThreadHelper thread using apply, so the caller does
     * not wait for the disk.
     */
    private void persistOptOpen() {
        ThreadHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sp = SpHelper.getSharedPreferences("sp_opt_download_task_queue", 0);
                if (sp != null) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("download_task_queue_opt_open", DownloadTaskQueue.optOpen.get() ? 1 : 0);
                    editor.apply();
                }
            }
        });
    }

    /** Told once the persisted queue switch has been read. */
    private interface OptOpenCallback {
        void onLoaded();
    }

    /**
     * Reads the stored flag on a background thread and sets optOpen from it, treating anything but
     * 1 as off. The callback runs on that same thread, and only when the preferences object was
     * obtained.
     */
    private void loadOptOpen(final OptOpenCallback callback) {

        ThreadHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sp = SpHelper.getSharedPreferences("sp_opt_download_task_queue", 0);
                if (sp != null) {
                    int openFlag = sp.getInt("download_task_queue_opt_open", 0);
                    DownloadTaskQueue.optOpen.set(openFlag == 1);
                    DownloadLogger.INSTANCE.log(logTag, "getDownloadTaskQueueOptOpenFromSP", "-------------real get Download Task Queue open-----------" + DownloadTaskQueue.optOpen.get());
                    callback.onLoaded();
                }
            }
        });
    }

    public static void triggerInitOptQueue(DownloadTaskQueue downloadTaskQueue) {
        downloadTaskQueue.initOptQueue();
    }

    /**
     * Chooses between a first-time rebuild and a restore. When the stored flag is off, it turns
     * the flag on, persists it and schedules initTaskQueue after 10000 ms. When the flag is on, it
     * instead reloads, after the same delay, the id lists that persistTaskLists saved.
     */
    private void initOptQueue() {
        loadOptOpen(new OptOpenCallback() {
            @Override
            public void onLoaded() {
                if (!DownloadTaskQueue.optOpen.get()) {
                    DownloadTaskQueue.optOpen.set(true);
                    ThreadHelper.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DownloadTaskQueue.initTaskQueueOf(DownloadTaskQueue.this);
                        }
                    }, 10000);
                    callPersistOptOpen(DownloadTaskQueue.this);
                } else if (DownloadTaskQueue.optOpen.get()) {
                    ThreadHelper.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferences sp = SpHelper.getSharedPreferences("sp_opt_download_task_queue", 0);
                            if (sp != null) {
                                try {
                                    // The ids were stored as JSON numbers and are read back with
                                    // getString, which gives their text form for Long.parseLong.
                                    // Any exception ends the restore at that point and keeps the
                                    // entries already added.
                                    JSONArray jsonArray = new JSONArray(sp.getString("downloading_task_list", ""));
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String id = jsonArray.getString(i);
                                        if (!TextUtils.isEmpty(id)) {
                                            // Models are appended to the live static lists in
                                            // their saved order, after whatever those lists
                                            // already hold.
                                            DownloadTaskQueue.getDownloadingTasks().add(ModelCacheManager.getInstance().getModel(Long.parseLong(id)));
                                        }
                                    }
                                    DownloadLogger.INSTANCE.log(logTag, "realInitDownloadTaskQueue", "downloading queue is: " + getDownloadingDescription(DownloadTaskQueue.this));
                                    jsonArray = new JSONArray(sp.getString("waiting_task_list", ""));
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String id = jsonArray.getString(i);
                                        if (!TextUtils.isEmpty(id)) {
                                            DownloadTaskQueue.getWaitingTasks().add(ModelCacheManager.getInstance().getModel(Long.parseLong(id)));
                                        }
                                    }
                                    DownloadLogger.INSTANCE.log(logTag, "realInitDownloadTaskQueue", "waiting queue is: " + getWaitingDescription(DownloadTaskQueue.this));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 10000);
                }
            }

        });
    }

    /**
     * Takes the id snapshot on the calling thread, so the write posted to ThreadHelper stores the
     * lists as they were at this call, even if they change before it runs. Null entries are
     * skipped. Example: downloading [A with id 7] and an empty waiting deque store "[7]" and "[]".
     */
    private void persistTaskLists() {
        JSONArray downloadingTaskIdArray = new JSONArray();
        for (ClickModel downloadingClickModel : downloadingTasks) {
            if (downloadingClickModel != null) {
                downloadingTaskIdArray.put(downloadingClickModel.getId());
            }
        }
        final String downloadingTaskIdListStr = downloadingTaskIdArray.toString();

        JSONArray waitingTaskIdArray = new JSONArray();
        for (ClickModel waitingClickModel : waitingTasks) {
            if (waitingClickModel != null) {
                waitingTaskIdArray.put(waitingClickModel.getId());
            }
        }
        final String waitingTaskIdListStr = waitingTaskIdArray.toString();

        ThreadHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sp = SpHelper.getSharedPreferences("sp_opt_download_task_queue", 0);
                if (sp != null) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("downloading_task_list", downloadingTaskIdListStr);
                    editor.putString("waiting_task_list", waitingTaskIdListStr);
                    editor.apply();
                }
            }
        });
    }

    /**
     * Returns the live AtomicBoolean, so a caller can read or change the flag directly.
     */
    public static AtomicBoolean getOptOpen() {
        return optOpen;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static String getDownloadingDescription(DownloadTaskQueue downloadTaskQueue) {
        return downloadTaskQueue.describeDownloadingQueue();
    }

    public static String getWaitingDescription(DownloadTaskQueue downloadTaskQueue) {
        return downloadTaskQueue.describeWaitingQueue();
    }

    /**
     * Returns the live static collections as raw types; anything added through them skips the
     * counters and persistence.
     */
    public static CopyOnWriteArrayList getDownloadingTasks() {
        return downloadingTasks;
    }

    public static ConcurrentLinkedDeque getWaitingTasks() {
        return waitingTasks;
    }
}
