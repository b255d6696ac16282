/*
 * Five constants naming where a task is placed in the queue.
 */
package com.ss.android.socialbase.paidownloader.scheduling;

/**
 * 下载任务放入队列位置的样式
 */
public enum EnqueueType {
    ENQUEUE_NONE,
    ENQUEUE_HEAD,
    ENQUEUE_TAIL,
    NEW_ENQUEUE_NORMAL,
    NEW_ENQUEUE_IMMEDIATE
}
