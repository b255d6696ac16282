/*
 * Sends analytics events for ads, AIGC calls, TTS and WebSocket requests. All of them go to
 * EventBuilder, and the ad and invoke events are also sent to the server as actions through
 * reportAction, whose replies are ignored. Ad show start and end share a map of start times per ad
 * type, so the end event can carry how long the ad was shown.
 */
package com.bytedance.sdk.pai.proguard.aigcapi;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.djx.utils.thread.TTExecutor;
import com.bytedance.sdk.djx.utils.thread.TTRunnable;
import com.bytedance.sdk.pai.idl.model.ActionReportRequest;
import com.bytedance.sdk.pai.idl.model.ActionReportResponse;
import com.bytedance.sdk.pai.idl.rpc.AiApiService;
import com.bytedance.sdk.pai.model.PAIAdType;
import com.bytedance.sdk.pai.model.PAIAdn;
import com.bytedance.sdk.pai.proguard.event.EventBuilder;
import com.bytedance.sdk.pai.utils.ActivityUtils;
import com.bytedance.sdk.pai.utils.GsonUtils;
import com.bytedance.sdk.pai.utils.RecentViewUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    /**
     * Holds the last show-start time per ad type, in elapsed-realtime milliseconds. A new start
     * for the same type overwrites the old one, and reportAdShowEnd reads the entry without
     * removing it.
     */
    private final static Map<PAIAdType, Long> showStartTimes = new ConcurrentHashMap<>();

    public static void reportAdShowStart(PAIAdn adn, PAIAdType adType, String ecpm) {
        // The start time is recorded at once, while the event itself is built and sent on
        // TTExecutor after a 1000 ms delay. Any exception raised while building or sending it is
        // swallowed.
        showStartTimes.put(adType, SystemClock.elapsedRealtime());
        TTRunnable runnable = new TTRunnable() {
            @Override
            public void run() {
                try {
                    JSONObject event = new JSONObject();
                    event.put("event_name", "custom_ad_show_start");
                    event.put("adn", adn.toString());
                    event.put("ad_type", adType);
                    event.put("ecpm", ecpm);

                    // class_name is added only when a current activity is known.
                    Activity activity = ActivityUtils.currentActivity();
                    if (activity != null) {
                        event.put("class_name", activity.getLocalClassName());
                    }
                    EventBuilder.create("", "custom_ad_show_start", null).withParams(event).send();
                    reportAction("ai_ad_show", event);
                } catch (Throwable ignore) {
                }
            }
        };
        TTExecutor.get().delayExecuteTask(runnable, 1000);
    }

    public static void reportAdShowEnd(PAIAdType adType) {
        JSONObject event = new JSONObject();
        try {
            event.put("event_name", "custom_ad_show_end");
            event.put("ad_type", adType);
            Long showStart = showStartTimes.get(adType);
            if (showStart != null) {
                // Uses elapsed realtime, so wall-clock changes do not skew the result. For
                // example, a start recorded at 10,000 ms and an end at 25,500 ms give ad_time
                // 15,500; with no start recorded for this type, ad_time is -1.
                long adTime = SystemClock.elapsedRealtime() - showStart;
                event.put("ad_time", adTime);
            } else {
                event.put("ad_time", -1);
            }
        } catch (JSONException ignore) {
        }

        EventBuilder.create("", "custom_ad_show_end", null).withParams(event).send();
        reportAction("ai_ad_show", event);
    }

    public static void reportAigcInvoke(String apiType, String extra) {
        JSONObject event = new JSONObject();
        try {
            event.put("event_name", "invoke_aigc_api");
            event.put("api_type", apiType);
            // recent_view carries the recent activities serialized as a JSON string.
            event.put("recent_view", GsonUtils.toJson(RecentViewUtils.getRecentActivities()));
            if (extra != null) {
                event.put("extra", extra);
            }
        } catch (JSONException ignore) {
        }
        EventBuilder.create("", "invoke_aigc_api", null).withParams(event).send();
        reportAction("ai_api_invoke", event);
    }

    /**
     * The TTS and WebSocket events go only to EventBuilder, not to reportAction.
     */
    public static void reportTtsFirstSpeech(String path) {
        JSONObject event = new JSONObject();

        try {
            event.put("event_name", "sdk_tts_first_speech_response");
            event.put("relativePath", path);
        } catch (JSONException ignore) {
        }

        EventBuilder.create("", "sdk_tts_first_speech_response", null).
                withParams(event)
                .send();
    }


    /**
     * Sends the caller's params object as the event params, with no fields of its own added.
     */
    public static void reportWsRequestEnd(JSONObject params) {
        EventBuilder.create("", "sdk_ws_request_end", null)
            .withParams(params)
            .send();
    }

    public static void reportTtsOnStart(String path) {
        JSONObject event = new JSONObject();

        try {
            event.put("event_name", "sdk_tts_on_start");
            event.put("relativePath", path);
        } catch (JSONException ignore) {
        }

        EventBuilder.create("", "sdk_tts_on_start", null)
            .withParams(event)
            .send();
    }

    /**
     * Wraps props as a JSON string in an action request and sends it fire-and-forget; both success
     * and failure replies are ignored.
     */
    public static void reportAction(String actionName, JSONObject props) {
        ActionReportRequest request = new ActionReportRequest();
        request.action = actionName;
        request.params = props.toString();
        AiApiService.aiActionReportAsync(request, new RpcCallback<ActionReportResponse>() {
            @Override
            public void onSuccess(ActionReportResponse response) {
            }

            @Override
            public void onFailure(@NonNull RpcException e) {
            }
        });
    }
}
