/*
 * Four constants naming a kind of thread, with no behaviour attached.
 */
package com.ss.android.socialbase.paidownloader.scheduling;

/**
 * 线程类型
 */
public enum ThreadType {
    MAIN,
    SUB,
    NOTIFICATION,
    NONE
}
