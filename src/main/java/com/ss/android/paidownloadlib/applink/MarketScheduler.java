/*
 * After a delay, decides whether the store should be opened for a click and hands a boolean to the
 * callback. Clicks that MarketGuard blocks, or that AdMarketChecker finds ineligible, get the
 * default result from DownloaderGlobalConfig. All other clicks get the result of
 * AdMarketChecker.check.
 */
package com.ss.android.paidownloadlib.applink;

import androidx.annotation.NonNull;

import com.ss.android.adcore.download.click.ClickModel;
import com.ss.android.paidownloadlib.ThreadHelper;
import com.ss.android.socialbase.paidownloader.config.DownloaderGlobalConfig;

public class MarketScheduler {
    /**
     * 延迟执行商店检验，结果通过回调返回
     */
    public void scheduleOpen(@NonNull final ClickModel click, @NonNull final OpenCallback callback, int delayTime) {
        // All checks run inside the task posted with delayTime, so they read the click's state at
        // that later time.
        ThreadHelper.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The guard is checked before eligibility; both refusals produce the same
                // configured default.
                if (MarketGuard.isBlocked(click)) {
                    callback.onResult(DownloaderGlobalConfig.getInstance().getDefaultMarketResult());
                } else if (!AdMarketChecker.isEligible(click)) {
                    callback.onResult(DownloaderGlobalConfig.getInstance().getDefaultMarketResult());
                } else {
                    AdMarketChecker.check(click, new ResultCallback() {
                        @Override
                        public void onResult(final boolean result) {
                            callback.onResult(result);
                        }
                    });
                }
            }
        }, delayTime);
    }
}
