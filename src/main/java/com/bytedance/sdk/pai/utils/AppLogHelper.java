/*
 * Reaches the SDK's AppLog instance for a fixed app id and registers callbacks on it; setupAppLog
 * does nothing when no instance is available.
 */
package com.bytedance.sdk.pai.utils;

import com.bytedance.sdk.commonsdk.api.utils.CommonSdkUtils;
import com.bytedance.sdk.pai.core.DevInfo;
import com.bytedance.sdk.pai.proguard.app.ContextHolder;
import com.bytedance.sdk.pai.proguard.event.EventBuilder;

import org.json.JSONObject;

public final class AppLogHelper {

    public static s5.b getAppLog() {
        // The fixed number is turned into its decimal string. The instance comes from
        // CommonSdkUtils using the context held by ContextHolder, and it may be null.
        String sdkAppId = String.valueOf(635686);
        return CommonSdkUtils.getAppLogInstance(ContextHolder.getInstance().getContext(), sdkAppId);
    }

    public static void setupAppLog() {
        s5.b appLog = getAppLog();
        if (appLog != null) {
            appLog.Y0("csj_ai_aid", DevInfo.aiAid);

            // Of the two callback objects passed, only the second does work: onLaunch sends an
            // event, and every other callback body is empty.
            appLog.r(
                    new s5.d() {
                        public void onEvent(
                                String category,
                                String tag,
                                String label,
                                long value,
                                long extValue,
                                String extValueStr) {
                        }

                        @Override
                        public void onEventV3(String event, JSONObject jsonObject) {
                        }
                    }, new s5.i() {
                        @Override
                        public void onLaunch(JSONObject jsonObject) {
                            // Sent with an empty first argument and no extra fields; the JSON
                            // given to the launch callback is not used.
                            EventBuilder.create("", "launch", null).send();
                        }

                        @Override
                        public void onPageEnter(JSONObject jsonObject) {
                        }

                        @Override
                        public void onPageLeave(JSONObject jsonObject) {
                        }
                    }
            );

        }
    }
}
