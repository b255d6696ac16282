/*
 * Captures microphone PCM audio and streams it to a BotAsrConnection, relaying that connection's
 * callbacks to the caller's AsrListener. start checks the record-audio permission, and
 * startRecording2 then builds a fresh connection, applies the input-audio config, opens an
 * AudioRecord and hands a read loop to a background executor. The loop enqueues each non-empty
 * read as a chunk with hasMore true. After recording stops, it sends one empty final chunk whose
 * cancel flag comes from stop. The read and release both synchronize on the instance, so release
 * cannot free the AudioRecord in the middle of a read.
 */
package com.bytedance.sdk.pai.proguard.speech;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

import logging.Logger2;

import com.bytedance.sdk.djx.utils.thread.TTExecutor;
import com.bytedance.sdk.djx.utils.thread.TTRunnable;
import com.bytedance.sdk.pai.proguard.tts.TtsEndStatus;
import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;

import util.AppContextHolder;

public class AudioRecorder implements AsrListener {
    //----------------默认参数-----------------
    private final int defaultSampleRate = 16000;
    private final int defaultChannelConfig = AudioFormat.CHANNEL_IN_MONO;
    private final int defaultAudioFormat = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * These start at the defaults, and applyConfig may override them from the config before each
     * recording.
     */
    private int sampleRate = this.defaultSampleRate;
    private int channelConfig = this.defaultChannelConfig;
    private int audioFormat = this.defaultAudioFormat;
    /**
     * Minimum buffer size from AudioRecord for the current settings; it is also the size of every
     * read.
     */
    private int bufferSize = 0;
    /**
     * Volatile because stop and release write it on caller threads while the read loop polls it on
     * the executor thread.
     */
    private volatile boolean recording = false;
    private AudioRecord audioRecord;
    /**
     * Set by stop and used as the cancel flag of the final empty chunk; the connection turns a
     * cancelled end into a clear message instead of a complete.
     */
    private volatile boolean stopRequested = false;
    private BotAsrConnection asrConnection;
    private AsrConfig audioConfig;
    private AsrListener listener;

    public AudioRecorder(AsrConfig config, AsrListener listener) {
        this.listener = listener;
        this.audioConfig = config;
    }

    /**
     * Without the RECORD_AUDIO permission, error -9 goes to onError, which also releases, and
     * nothing is recorded.
     */
    public void start() {
        if (ContextCompat.checkSelfPermission(AppContextHolder.appContext, android.Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            onError(AIError.build(-9, AIError.msg(-9)));
            return;
        }
        startRecording2();
    }

    /**
     * Only non-null config fields override the current values, and the values persist across
     * sessions. The channel number is used directly as the AudioRecord channel mask, and a
     * bitDepth other than 16 leaves the format unchanged.
     */
    private void applyConfig() {
        if (audioConfig.getInputAudio().sampleRate != null) {
            sampleRate = (int) audioConfig.getInputAudio().sampleRate.longValue();
        }
        if (audioConfig.getInputAudio().channel != null) {
            channelConfig = (int) audioConfig.getInputAudio().channel.longValue();
        }
        if (audioConfig.getInputAudio().bitDepth != null && audioConfig.getInputAudio().bitDepth == 16) {
            audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        }
    }

    @SuppressLint("MissingPermission")
    private void startRecording2() {
        // A second call while recording does nothing, so the running loop and its connection are
        // kept.
        if (recording) {
            return;
        }
        // Each session gets a new connection, which opens its socket only when the first chunk is
        // enqueued.
        asrConnection = new BotAsrConnection(audioConfig, this);
        applyConfig();
        // For settings the device rejects, getMinBufferSize returns a negative error value; the
        // AudioRecord constructor then throws, and the catch below reports it.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        try {
            // Frees any AudioRecord left from an earlier session. This also clears recording,
            // which is set again only after startRecording succeeds.
            release();
            audioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    sampleRate,
                    channelConfig,
                    audioFormat,
                    bufferSize
            );
            audioRecord.startRecording();
            // The loop keeps this reference so it can tell when release or a newer session has
            // cleared or replaced audioRecord, and stop.
            final AudioRecord recorder = audioRecord;
            recording = true;
            TTExecutor.get().executeDefaultTask(new TTRunnable() {
                @Override
                public void run() {
                    // One buffer is reused for every read, which is why each chunk must get its
                    // own copy.
                    byte[] buffer = new byte[bufferSize];
                    while (isRecording()) {
                        Logger2.verbose();
                        int read;
                        // If audioRecord no longer matches the captured recorder, the session was
                        // released or replaced and the loop ends without reading.
                        synchronized (AudioRecorder.this) {
                            if (audioRecord != recorder) {
                                break;
                            }
                            read = recorder.read(buffer, 0, bufferSize);
                        }
                        // A zero or negative result from read is skipped without ending the loop.
                        if (read > 0) {
                            // Only the bytes read are sent, copied into a new array for each chunk.
                            asrConnection.enqueueAudio(new AudioChunk.Builder().data(Arrays.copyOf(buffer, read)).hasMore(true).build());
                        }
                    }
                    // The loop can end through stop, release, or a replaced recorder. In every
                    // case, one empty chunk with hasMore false closes the stream and makes the
                    // connection send clear or complete.
                    Logger2.verbose();
                    asrConnection.enqueueAudio(new AudioChunk.Builder().data(new byte[0])
                            .cancel(stopRequested).hasMore(false).build());
                }
            });
        } catch (Exception e) {
            // Construction or start failures are reported as error -6 with the exception message.
            onError(AIError.build(-6, e.getMessage()));
            release();
        }
    }

    private boolean isRecording() {
        return recording;
    }

    /**
     * Can be called repeatedly. It clears recording, which ends the read loop, and frees the
     * AudioRecord under the lock. Exceptions from AudioRecord.release are ignored.
     */
    private void release() {
        synchronized (this) {
            recording = false;
            if (audioRecord != null) {
                try {
                    audioRecord.release();
                } catch (Exception ignored) {
                }
                audioRecord = null;
            }
        }
    }

    /**
     * A required value of true marks the session as cancelled. This stops capture and clears
     * recording so the loop sends the final chunk. The AudioRecord itself is freed only later, by
     * release on an end event or error. stopRequested is updated even when nothing is recording.
     */
    public void stop(boolean required) {
        stopRequested = required;
        if (audioRecord != null && recording) {
            try {
                audioRecord.stop();
            } catch (Exception e) {
                onError(AIError.build(-6, e.getMessage()));
            }
            recording = false;
        }
    }

    /**
     * Connection callbacks are forwarded unchanged. onEvent and onError also release the recorder.
     */
    @Override
    public void onOthers(AIOthers others) {
        listener.onOthers(others);
    }

    @Override
    public void onResult(AsrResult result) {
        listener.onResult(result);
    }

    /**
     * An end event finishes the session, so the microphone is freed after the listener has been
     * told.
     */
    @Override
    public void onEvent(TtsEndStatus status) {
        listener.onEvent(status);
        release();

    }

    /**
     * Local failures (permission, recorder setup) also arrive here, so this release covers those
     * paths too.
     */
    @Override
    public void onError(AIError error) {
        listener.onError(error);
        release();

    }
}
