/*
 * Adapts one ad network's reward-video callbacks to the outer RewardVideoAd. Each callback reports
 * an event, updates shared tracking state and then forwards to the outer listener when one is set.
 * When SwitchConfig's pangle check is on and the slot's network name is "pangle", the show, close,
 * click, complete and skip callbacks first test PangleState and, if it is not ready, report a
 * failure and return without reaching the listener. onAdShow schedules a delayed check on the main
 * looper; onAdClosed and onVideoComplete cancel it and set the volatile closed and completed flags
 * that the static accessors expose.
 */
package com.bytedance.msdk.ads.reward;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.camera.core.internal.b;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.util.CollectPolicy;
import com.bytedance.msdk.util.SwitchConfig;

/**
 * Holds the outer ad for every forward and a Handler bound to the main looper, so the delayed
 * check runs on the main thread whichever thread delivers the callbacks.
 */
class RewardVideoAd$6 implements com.bytedance.msdk.common.listener.RewardVideoAdListener {
    final RewardVideoAd outer;
    /**
     * Set to true only by onAdClosed and never reset; volatile so a read through isClosed on
     * another thread sees the latest write.
     */
    private volatile boolean closed;
    /**
     * Set to true only by onVideoComplete and never reset; volatile for the same cross-thread
     * reads through isCompleted.
     */
    private volatile boolean completed;
    private final Handler mainHandler;

    public RewardVideoAd$6(RewardVideoAd rewardVideoAd) {
        outer = rewardVideoAd;
        closed = false;
        completed = false;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // Schedules the post-show check on the main thread after the configured delay.
    private void postTimeoutCheck() {
        // Posting through mainHandler lets cancelPending remove the runnable, so a close or
        // completion before the delay elapses stops the check from running.
        mainHandler.postDelayed(new RewardVideoAd$6$2(this), com.bytedance.msdk.setting.global.SettingManager.getInstance().getShowTimeout());
    }

    /**
     * Static accessor for closed, which only onAdClosed sets to true.
     */
    public static boolean isClosed(RewardVideoAd$6 instance) {
        return instance.closed;
    }

    @Override
    public void onAdShow() {
        // The check is posted before the pangle test below, so it is scheduled even when the show
        // is rejected and the method returns early.
        postTimeoutCheck();
        String showInfo;
        if (SwitchConfig.isPangleCheckEnabled()) {
            com.bytedance.msdk.adn.NetworkAdSlot adSlot = outer.adSlot;
            if (adSlot != null && "pangle".equals(adSlot.getAdnName())) {
                // A Pangle ad fails with error 40063 when the Pangle state check does not pass.
                if (!pangle.PangleState.isReady()) {
                    // The close, click, complete and skip callbacks test this blocked flag later,
                    // so once a show is rejected the outer listener gets none of those calls while
                    // the pangle check stays on.
                    outer.setBlocked(true);
                    AdError error = new AdError(40063, AdError.messageFor(40063));
                    String info = b.b();
                    BaseAd owner = outer;
                    // The rejected show ends in notifyShowFail, like onAdShowFail, but its report
                    // passes null collected info and a zero cost instead of a measured value.
                    com.bytedance.msdk.report.EventReporter.reportShowFail(owner.adSlot, owner.requestConfig, error, 1, 0, null, 0L, info);
                    RewardVideoAd.notifyShowFail(outer, error);
                    return;
                }
                // showInfo is gathered only for a pangle slot that passed the check and only when
                // the show-info switch is on; in every other case it stays null and reaches
                // reportShow as null.
                if (SwitchConfig.isShowInfoEnabled()) {
                    showInfo = b.b();
                } else {
                    showInfo = null;
                }
            } else {
                showInfo = null;
            }
        } else {
            showInfo = null;
        }
        // The outer listener hears about the show before any reward verification, counting or
        // reporting below.
        if (RewardVideoAd.getListener(outer) != null) {
            RewardVideoAd.getListener(outer).onAdShow();
        }
        if (RewardVideoAd.getRewardManager(outer).isEnabled()) {
            // The callback is installed before start so it is in place when verification begins
            // for this request config and slot.
            RewardVideoAd.getRewardManager(outer).setCallback(new RewardVideoAd$6$1(this));
            com.bytedance.msdk.core.admanager.reward.RewardVerifyManager rewardManager = RewardVideoAd.getRewardManager(outer);
            BaseAd owner = outer;
            rewardManager.start(owner.requestConfig, owner.adSlot);
        }
        // Concatenating with "" turns the unit id into a String key for the recorder.
        com.bytedance.msdk.core.stats.ShowRecorder.getInstance().recordShow("" + outer.adUnitId);
        // The log line and the per-unit show count both read the slot, so both are skipped when
        // adSlot is null.
        if (outer.adSlot != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(com.bytedance.msdk.common.log.LogHelper.prefix(outer.adUnitId, "show_listen"));
            builder.append("adSlotId\uff1a");
            android.support.v4.media.a_2.i(outer.adSlot, builder, "\uff0c\u5e7f\u544a\u7c7b\u578b\uff1a");
            com.bytedance.msdk.common.log.Logger.d("TTMediationSDK",
                    builder.append(com.bytedance.msdk.adn.AdTypeNames.getName(outer.adSlot.getAdType())).toString());
            com.bytedance.msdk.core.stats.ShowCountManager showCountManager = com.bytedance.msdk.core.stats.ShowCountManager.getInstance();
            BaseAd owner = outer;
            showCountManager.addShowCount(owner.adUnitId, owner.adSlot.getLoadSort());
        }
        RewardVideoAd owner1 = outer;
        owner1.applyShowConfig(owner1.showConfig);
        RewardVideoAd owner2 = outer;
        owner2.onShown(owner2.adSlot);
        com.bytedance.msdk.adn.NetworkAdSlot adSlot = outer.adSlot;
        if (adSlot != null) {
            String adnSlotId = adSlot.getAdnSlotId();
            BaseAd owner = outer;
            com.bytedance.msdk.core.frequency.ShowFrequency.record(adnSlotId, owner.adUnitId, owner.adSlot.getLoadSort());
        }
        long currentTimeMillis = System.currentTimeMillis();
        long collectCost;
        String collectedInfo;
        // Collection time is measured in milliseconds around the call; for example a start of 1000
        // and an end of 1003 give collectCost 3. A disabled policy gives null info and -1, marking
        // that nothing was collected.
        if (CollectPolicy.isEnabled(outer.adSlot)) {
            collectedInfo = androidx.core.content.a_2.c();
            collectCost = System.currentTimeMillis() - currentTimeMillis;
        } else {
            collectedInfo = null;
            collectCost = -1L;
        }
        BaseAd owner = outer;
        com.bytedance.msdk.report.EventReporter.reportShow(owner.adSlot, owner.requestConfig, 0, collectedInfo, collectCost, showInfo, false);
        // Marks the unit as shown and updates its show count in AdStateTracker before the cache is
        // told the ad was shown.
        com.bytedance.msdk.core.state.AdStateTracker.markShow(outer.adUnitId);
        com.bytedance.msdk.core.state.AdStateTracker.updateShowCount(outer.adUnitId);
        if (outer.adSlot != null) {
            com.bytedance.msdk.core.event.EventTracker.track(1, outer.requestConfig.getRequestType(), outer.adSlot.getCodeId(), outer.adSlot.getPlatformId());
        }
        BaseAd owner3 = outer;
        com.bytedance.msdk.core.cache.AdCache.handleShown(owner3.adUnitId, owner3.adSlot);
    }

    @Override
    public void onAdShowFail(@NonNull AdError error) {
        // Uses the same timing as onAdShow, so the failure report carries either the measured
        // collection cost or -1 when the policy is off. The outer ad then learns of the failure
        // through notifyShowFail.
        long currentTimeMillis = System.currentTimeMillis();
        String collectedInfo;
        long collectCost;
        if (CollectPolicy.isEnabled(outer.adSlot)) {
            collectedInfo = androidx.core.content.a_2.c();
            collectCost = System.currentTimeMillis() - currentTimeMillis;
        } else {
            collectedInfo = null;
            collectCost = -1L;
        }
        BaseAd owner = outer;
        com.bytedance.msdk.report.EventReporter.reportShowFail(owner.adSlot, owner.requestConfig, error, 1, 0, collectedInfo, collectCost);
        RewardVideoAd.notifyShowFail(outer, error);
    }

    @Override
    public void onRewardVerify(@NonNull com.bytedance.msdk.api.reward.RewardItem rewardItem) {}

    @Override
    public void onAdClosed() {
        // Cancelling first stops the delayed show check from running after the ad has closed;
        // closed is then set for readers of isClosed.
        cancelPending();
        closed = true;
        if (SwitchConfig.isPangleCheckEnabled()) {
            com.bytedance.msdk.adn.NetworkAdSlot adSlot = outer.adSlot;
            if (adSlot != null && "pangle".equals(adSlot.getAdnName())) {
                // A failed check returns before stopTracking and the listener, so the only effect
                // is an event report with a flag of 1 and the collected info.
                if (!pangle.PangleState.isReady()) {
                    String info = b.b();
                    BaseAd owner = outer;
                    com.bytedance.msdk.report.EventReporter.reportEvent(owner.adSlot, owner.requestConfig, 3, 1, 0, info);
                    return;
                }
                BaseAd owner = outer;
                com.bytedance.msdk.report.EventReporter.reportEvent(owner.adSlot, owner.requestConfig, 3, 0, 0, null);
            }
            // While the pangle check is on, this blocked test applies to every slot, not only
            // pangle slots, because a show rejected in onAdShow set it.
            if (!outer.isBlocked()) {
                outer.stopTracking();
                if (RewardVideoAd.getRewardManager(outer).isEnabled()) {
                    RewardVideoAd.getRewardManager(outer).handleClose();
                }
                if (RewardVideoAd.getListener(outer) != null) {
                    RewardVideoAd.getListener(outer).onAdClosed();
                }
            }
            return;
        }
        // With the check off the blocked flag is ignored. Close always stops tracking, lets the
        // reward manager handle the close when it is enabled, and forwards to the listener.
        outer.stopTracking();
        if (RewardVideoAd.getRewardManager(outer).isEnabled()) {
            RewardVideoAd.getRewardManager(outer).handleClose();
        }
        if (RewardVideoAd.getListener(outer) != null) {
            RewardVideoAd.getListener(outer).onAdClosed();
        }
    }

    @Override
    public void onAdClick() {
        String clickInfo;
        if (SwitchConfig.isPangleCheckEnabled()) {
            com.bytedance.msdk.adn.NetworkAdSlot adSlot = outer.adSlot;
            if (adSlot != null && "pangle".equals(adSlot.getAdnName())) {
                if (!pangle.PangleState.isReady()) {
                    String info = b.b();
                    BaseAd owner = outer;
                    com.bytedance.msdk.report.EventReporter.reportEvent(owner.adSlot, owner.requestConfig, 5, 1, 0, info);
                    return;
                }
                if (SwitchConfig.isClickInfoEnabled()) {
                    clickInfo = b.b();
                } else {
                    clickInfo = null;
                }
            } else {
                clickInfo = null;
            }
            // In the check-on branch the listener call waits until after the pangle test and
            // honours blocked; with the check off the listener is called at once.
            if (!outer.isBlocked() && RewardVideoAd.getListener(outer) != null) {
                RewardVideoAd.getListener(outer).onAdClick();
            }
        } else {
            if (RewardVideoAd.getListener(outer) != null) {
                RewardVideoAd.getListener(outer).onAdClick();
            }
            clickInfo = null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long collectCost;
        String collectedInfo;
        if (CollectPolicy.isEnabled(outer.adSlot)) {
            collectedInfo = androidx.core.content.a_2.c();
            collectCost = System.currentTimeMillis() - currentTimeMillis;
        } else {
            collectedInfo = null;
            collectCost = -1L;
        }
        // The click is marked in AdStateTracker after the listener has been notified and before
        // the click report.
        com.bytedance.msdk.core.state.AdStateTracker.markClick(outer.adUnitId);
        BaseAd owner = outer;
        com.bytedance.msdk.adn.NetworkAdSlot adSlot = owner.adSlot;
        // hasClicked is read only when adSlot is non-null, so a null slot reports false instead of
        // failing.
        com.bytedance.msdk.report.EventReporter.reportClick(adSlot, owner.requestConfig, 0, collectedInfo, collectCost, clickInfo, adSlot != null && adSlot.hasClicked());
    }

    @Override
    public void onVideoComplete() {
        // Same cancellation as onAdClosed, so whichever of close or completion arrives first stops
        // the delayed check.
        cancelPending();
        completed = true;
        if (SwitchConfig.isPangleCheckEnabled()) {
            com.bytedance.msdk.adn.NetworkAdSlot adSlot = outer.adSlot;
            if (adSlot != null && "pangle".equals(adSlot.getAdnName())) {
                if (!pangle.PangleState.isReady()) {
                    String info = b.b();
                    BaseAd owner = outer;
                    com.bytedance.msdk.report.EventReporter.reportEvent(owner.adSlot, owner.requestConfig, 2, 1, 0, info);
                    return;
                }
                BaseAd owner = outer;
                com.bytedance.msdk.report.EventReporter.reportEvent(owner.adSlot, owner.requestConfig, 2, 0, 0, null);
            }
            if (!outer.isBlocked()) {
                outer.stopTracking();
                // When isCompleteNotified returns true for the outer ad, the listener's
                // onVideoComplete is skipped, so it is not delivered a second time through this
                // path.
                if (!RewardVideoAd.isCompleteNotified(outer) && RewardVideoAd.getListener(outer) != null) {
                    RewardVideoAd.getListener(outer).onVideoComplete();
                }
            }
            return;
        }
        outer.stopTracking();
        if (!RewardVideoAd.isCompleteNotified(outer) && RewardVideoAd.getListener(outer) != null) {
            RewardVideoAd.getListener(outer).onVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {
        // Follows the close pattern, except that the reward manager gets handleSkip and the
        // listener gets onSkippedVideo. A skip neither cancels the delayed check nor sets either
        // flag.
        if (SwitchConfig.isPangleCheckEnabled()) {
            com.bytedance.msdk.adn.NetworkAdSlot adSlot = outer.adSlot;
            if (adSlot != null && "pangle".equals(adSlot.getAdnName())) {
                if (!pangle.PangleState.isReady()) {
                    String info = b.b();
                    BaseAd owner = outer;
                    com.bytedance.msdk.report.EventReporter.reportEvent(owner.adSlot, owner.requestConfig, 1, 1, 0, info);
                    return;
                }
                BaseAd owner = outer;
                com.bytedance.msdk.report.EventReporter.reportEvent(owner.adSlot, owner.requestConfig, 1, 0, 0, null);
            }
            if (!outer.isBlocked()) {
                outer.stopTracking();
                if (RewardVideoAd.getRewardManager(outer).isEnabled()) {
                    RewardVideoAd.getRewardManager(outer).handleSkip();
                }
                if (RewardVideoAd.getListener(outer) != null) {
                    RewardVideoAd.getListener(outer).onSkippedVideo();
                }
            }
            return;
        }
        outer.stopTracking();
        if (RewardVideoAd.getRewardManager(outer).isEnabled()) {
            RewardVideoAd.getRewardManager(outer).handleSkip();
        }
        if (RewardVideoAd.getListener(outer) != null) {
            RewardVideoAd.getListener(outer).onSkippedVideo();
        }
    }

    @Override
    public void onVideoError() {
        // All handling of a video error is left to the outer ad; nothing is reported and no flag
        // changes here.
        outer.handleVideoError();
    }

    public void cancelPending() {
        // A null token removes every pending callback and message on this Handler, not only the
        // runnable posted by postTimeoutCheck.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static accessor for completed, which only onVideoComplete sets to true.
     */
    public static boolean isCompleted(RewardVideoAd$6 instance) {
        return instance.completed;
    }
}
