/*
 * Synthesises speech for one text message through a single retried RPC call, then replays the
 * result to the caller as start, message and end listener events. sendTTSMessage builds a
 * VoiceSynthesisRequest from the config and unlock model and hands it to RpcRetryHandler. The RPC
 * callback routes success to handleResponse and failure to the internal listener. The internal
 * listener wraps the user's listener, adding auto-play of the decoded audio and stopping the
 * player on error. Only the first non-null message is accepted, because that call clears the valid
 * flag.
 */
package com.bytedance.sdk.pai.model.tts;

import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisData;
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisRequest;
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisResponse;
import com.bytedance.sdk.pai.idl.net.RpcRetryHandler;
import com.bytedance.sdk.pai.idl.rpc.AiApiService;
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener;
import com.bytedance.sdk.pai.interfaces.IPAITTSConnection;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.alralin.sdk.ai_common.api.model.audio.AIAudioPlayerManager;
import com.alralin.sdk.ai_common.api.model.audio.IAIStreamAudioPlayer;
import com.bytedance.sdk.pai.proguard.api.EndpointUrls;
import com.bytedance.sdk.pai.proguard.aigcapi.EventReporter;

/***
 * TTS 合成
 */
public class DirectIOTTSConnection implements IPAITTSConnection {

    DirectIOTTSConfig config;

    IAIStreamAudioPlayer player;

    IPAITTSCompletionsListener userListener;

    /**
     * Sits between RPC results and userListener, so playback side effects run before each user
     * callback.
     */
    IPAITTSCompletionsListener internalListener = new IPAITTSCompletionsListener() {
        @Override
        public void onEnd(WSEndStatus status) {
            userListener.onEnd(status);
        }

        @Override
        public void onError(PAIError paiError) {
            // player is only set by an earlier auto-play message, so it can still be null here.
            if (player != null) {
                player.stop();
                player.release();
            }
            userListener.onError(paiError);

        }

        @Override
        public void onMessage(PAITTSSpeechEvent event, PAITTSSpeechModel paiMessage) {

            // Each message gets a player from the manager for the configured encoding; the whole
            // Base64 payload is decoded and enqueued at once, then marked complete, since
            // synthesis returns one chunk.
            if (config.getAutoPlay()) {
                player = AIAudioPlayerManager.INSTANCE.getAudioPlayer(config.getEncoding());
                player.init();
                player.play();
                player.enqueue(Base64.decode(paiMessage.getSpeechData(), Base64.DEFAULT));
                player.sentenceComplete();
                player.complete();
            }
            userListener.onMessage(event, paiMessage);
        }

        @Override
        public void onStart(PAIOthers other) {
            userListener.onStart(other);
        }
    };

    /**
     * Cleared by the first accepted sendTTSMessage and never set back, so each instance
     * synthesises at most one message.
     */
    private boolean valid = true;
    PAIUnlockModel unlockModel;


    public DirectIOTTSConnection(PAIUnlockModel unlockModel, DirectIOTTSConfig config, IPAITTSCompletionsListener listener) {
        this.unlockModel = unlockModel;
        this.config = config;
        this.userListener = listener;
    }

    @Override
    public boolean isValid() {
        return this.valid;
    }

    @Override
    public void sendTTSMessage(PAITTSMessage message) {

        // A null message returns without using up the connection.
        if (message == null || !valid) return;

        // Cleared before the type check, so a message whose type is not MESSAGE also uses up the
        // connection and triggers no callback.
        this.valid = false;

        String url = EndpointUrls.voiceSynthesisUrl();

        EventReporter.reportAigcInvoke(url, null);

        if (message.getType() == PAITTSMessage.TTSMegType.MESSAGE) {
            //通过rpc调用语音合成
            VoiceSynthesisRequest request = buildRequest(message.getMessage(), config);

            RpcCallback<VoiceSynthesisResponse> rpcCallback =
                    new RpcCallback<VoiceSynthesisResponse>() {
                        @Override
                        public void onSuccess(VoiceSynthesisResponse response) {
                            handleResponse(response);
                        }

                        @Override
                        public void onFailure(@NonNull RpcException e) {
                            internalListener.onError(PAIError.build(e.getCode(), e.getMessage()));
                        }
                    };

            // The retry policy comes from config, and resultPair gives the handler the (ret,
            // subRet) pair of each response.
            new RpcRetryHandler.Build<>(AiApiService::aiVoiceSynthesisAsync)
                    .request(request)
                    .rpcCallback(rpcCallback)
                    .codeCallback(response -> resultPair(response))
                    .url(url)
                    .retryConfig(config.getRetryConfig())
                    .build()
                    .go();
        }
    }

    private void handleResponse(VoiceSynthesisResponse response) {
        // A non-zero ret becomes an error carrying requestId and subRet, and no start, message or
        // end event fires.
        long codeMain = response.ret;
        if (codeMain != 0) {
            PAIError error = PAIError.build((int) codeMain, response.msg);
            error.requestId = response.requestId;
            error.subCode = response.subRet;
            internalListener.onError(error);
            return;
        }
        PAIOthers others = new PAIOthers().setRequestId(response.requestId);
        internalListener.onStart(others);
        // The event argument is null because the single result is delivered whole; a fixed status
        // of 10000 then closes the sequence.
        internalListener.onMessage(null, speechModelOf(this, response.data));
        internalListener.onEnd(new WSEndStatus(10000));
    }

    @Override
    public void shutUp() {
        // Only stops playback; valid is untouched, so a used connection stays used.
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    /**
     * resultPair and statusPair build the same raw-typed Pair of ret and subRet.
     */
    private static Pair resultPair(VoiceSynthesisResponse rsp) {
        return statusPair(rsp);
    }

    private static Pair statusPair(VoiceSynthesisResponse rsp) {
        return new Pair<>(rsp.ret, rsp.subRet);
    }

    private static PAITTSSpeechModel speechModelOf(DirectIOTTSConnection cnn, VoiceSynthesisData data) {
        return cnn.toSpeechModel(data);
    }

    private PAITTSSpeechModel toSpeechModel(VoiceSynthesisData data) {
        PAITTSSpeechModel speechModel = new PAITTSSpeechModel();
        speechModel.setSpeechData(data.binaryDataBase64);
        speechModel.setSpeechDuration(data.duration);
        return speechModel;
    }

    private VoiceSynthesisRequest buildRequest(String content, DirectIOTTSConfig config) {
        VoiceSynthesisRequest request = new VoiceSynthesisRequest();
        request.speedText = content;
        request.voiceType = config.getVoiceType();
        request.encoding = config.getEncoding().getValue();
        request.speedRatio = config.getSpeedRatio();
        request.extra = config.getExtra();
        // Without an unlock model both unlock fields stay null in the request.
        request.unlockType = unlockModel == null ? null : unlockModel.getUnlockType();
        request.orderId = unlockModel == null ? null : unlockModel.getMediaConsumeId();
        return request;
    }
}
