/*
 * Builds service URLs by appending fixed paths to the host from the SDK manager's network config,
 * which is read again on every call, so a changed host shows up in the next URL.
 */
package app.ai.net;

import androidx.annotation.NonNull;

import com.alralin.sdk.ai_common.api.AISdkManager;

public final class AiUrls {

    public static String getHttpBaseUrl() {
        return AISdkManager.getInstance().getNetConfig().getHost() + "/csj_ai/api/v1";
    }

    public static String getWsBaseUrl() {
        return AISdkManager.getInstance().getNetConfig().getHost() + "/csj_ai/ws/api/v1";
    }

    @NonNull
    public static String getVoiceSynthesisUrl() {
        return getWsBaseUrl() + "/agent/voice_synthesis";
    }

    @NonNull
    public static String getAsrUrl() {
        return getWsBaseUrl() + "/agent/asr";
    }
}
