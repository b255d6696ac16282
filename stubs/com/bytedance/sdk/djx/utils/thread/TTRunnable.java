// Stand-in for the djx library's task type (com.bytedance.sdk.djx.utils.thread, not served by any
// registry): a Runnable that TTExecutor runs.
package com.bytedance.sdk.djx.utils.thread;

public abstract class TTRunnable implements Runnable {
}
