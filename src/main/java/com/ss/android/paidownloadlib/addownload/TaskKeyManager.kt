/*
 * Keeps a process-wide map from task keys to download URLs, and finds booked clicks among
 * DownloadModelManager's models. Entries are stored only when both key and URL are non-empty.
 * Lookups by URL scan the whole map and return the first key found. isReservedScene and
 * generateTaskKey read the click models' orderType, where 1 marks a booked download.
 */
package com.ss.android.paidownloadlib.addownload

import com.ss.android.ad.api.download.AdDownloadInfo
import com.ss.android.paidownload.api.model.DownloadInfo
import com.ss.android.paidownloadlib.addownload.data.DownloadModelManager
import java.util.concurrent.ConcurrentHashMap

/**
 * The task keys download handlers are bound under: an ad that names a task key (its task-key
 * info) or a booked (order) download is keyed by it instead of its download URL.
 */
class TaskKeyManager private constructor() {
    companion object {
        private val instance = TaskKeyManager()

        @JvmStatic
        fun getInstance(): TaskKeyManager = instance
    }

    /**
     * Keyed by task key. One URL may be stored under several keys, and getTaskKeyByUrl then
     * returns whichever key the scan meets first.
     */
    private val urlsByKey = ConcurrentHashMap<String, String>()

    fun saveTaskKey(taskKey: String?, url: String?) {
        // Saving an existing key again replaces its URL.
        if (!taskKey.isNullOrEmpty() && !url.isNullOrEmpty()) urlsByKey[taskKey] = url
    }

    /** The key the ad's task-key info names ("task_key"), null when none. */
    fun getTaskKey(info: AdDownloadInfo): String? = info.taskKeyInfo?.optString("task_key")?.ifEmpty { null }

    /**
     * The cost grows with the map size. A null url matches nothing, because the stored values are
     * never null.
     */
    fun getTaskKeyByUrl(url: String?): String? = urlsByKey.entries.firstOrNull { it.value == url }?.key

    fun hasTaskKey(taskKey: String?): Boolean = taskKey != null && urlsByKey.containsKey(taskKey)

    fun removeTaskKey(taskKey: String?) {
        if (taskKey != null) urlsByKey.remove(taskKey)
    }

    fun removeTaskKeyByUrl(url: String?) {
        // Removes only the first key found for the URL; other keys for the same URL stay.
        getTaskKeyByUrl(url)?.let { urlsByKey.remove(it) }
    }

    /** The download is a booked (order) one, whose handler is keyed by the click's task key. */
    fun isReservedScene(info: DownloadInfo?): Boolean =
        info != null && (DownloadModelManager.getClickModel(info.getId())?.orderType ?: 0) == 1

    /** The task key of the booked click that downloads [url], null when there is none. */
    fun generateTaskKey(url: String?): String? =
        DownloadModelManager.getModelMap().values.firstOrNull { it.url == url && it.orderType == 1 }?.taskKey
}
