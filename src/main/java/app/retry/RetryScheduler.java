/*
 * Schedules a repeating task with back-off after failures, while subclasses supply the work, the
 * delays and the hooks. nextRun runs tryExecute once the due time has passed, records the attempt,
 * and returns the next due time in epoch milliseconds.
 */
package app.retry;

import android.app.Application;

import com.bytedance.apm.common.utility.NetworkUtils;

import org.json.JSONException;

public abstract class RetryScheduler {
	public int failCount;
	public long lastTime;
	public final DataLoaderManager context;
	public boolean paused;
	public volatile boolean resetPending;
	
	public RetryScheduler(DataLoaderManager manager) {
		context = manager;
	}
	
	public RetryScheduler(DataLoaderManager manager, long lastTime) {
		context = manager;
		this.lastTime = lastTime;
	}
	
	public final long nextRun() {
		long limit = computeNextTime();
		if (limit <= System.currentTimeMillis()) {
			boolean success;
			// An Exception counts as a failure, and any other Throwable is also counted before it
			// is rethrown.
			try {
				success = tryExecute();
			} catch (Exception e) {
				success = false;
			} catch (Throwable throwable) {
				lastTime = System.currentTimeMillis();
				failCount++;
				onAttemptFinished();
				throw throwable;
			}
			lastTime = System.currentTimeMillis();
			if (success) {
				failCount = 0;
			} else {
				failCount++;
			}
			onAttemptFinished();
			limit = computeNextTime();
		}
		return limit;
	}
	
	public abstract String onAttemptFinished();
	
	public abstract void prepare();
	
	public abstract boolean tryExecute() throws JSONException;
	
	public abstract long[] getBackoffIntervals();
	
	public abstract long getDefaultDelay();
	
	public final long computeNextTime() {
		RunConfig info = context.runConfig;
		long result = 0L;
		long base;
		// A FixedDelayScheduler waits its default delay after lastTime unless runConfig is absent
		// or blocked with a zero blockedSince.
		if (info != null && !(info.blocked && info.blockedSince == 0L) && this instanceof FixedDelayScheduler) {
			result = lastTime;
			base = getDefaultDelay();
		} else {
			prepare();
			Application application = context.application;
			// Refresh the cached network type at most every two seconds
			if (NetworkUtils.a == NetworkUtils.NetworkType.UNKNOWN) {
				NetworkUtils.a = NetworkUtils.b(application);
			}
			if (System.currentTimeMillis() - NetworkUtils.b > 2000L) {
				NetworkUtils.a = NetworkUtils.b(application);
				NetworkUtils.b = System.currentTimeMillis();
			}
			if (!NetworkUtils.a.isAvailable()) {
				return 15000L + System.currentTimeMillis();
			}
			// A pending reset makes the due time 0, so the next nextRun runs at once.
			if (resetPending) {
				lastTime = 0L;
				resetPending = false;
			} else if (failCount > 0) {
				long[] intervals = getBackoffIntervals();
				// intervals must be non-empty, and the index wraps. For example, with {1000, 5000,
				// 30000} a fourth failure picks 1000.
				result = intervals[(failCount - 1) % intervals.length];
			} else {
				result = getDefaultDelay();
			}
			base = lastTime;
		}
		return result + base;
	}
}
