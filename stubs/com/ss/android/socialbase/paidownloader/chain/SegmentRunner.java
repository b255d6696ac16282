// Stand-in for the socialbase download engine's segment runner (the engine core, which can't be had
// here): fetches a task's byte range over HTTP (one Range request, OkHttp) and writes it through the
// module's output into the file, keeping the task's byte count; pause and cancel stop it between
// reads, and setSpeed caps it at a number of bytes per interval.
package com.ss.android.socialbase.paidownloader.chain;

import com.ss.android.socialbase.paidownloader.chain.module.BaseModule;
import com.ss.android.socialbase.paidownloader.exception.ChainException;
import com.ss.android.socialbase.paidownloader.io.DisplayUtil;
import com.ss.android.socialbase.paidownloader.model.DownloadInfo;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SegmentRunner {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final ModuleChain chain;
    private final DisplayUtil output;
    private final long start;
    private final long byteCount;
    private final BaseModule module;
    private volatile boolean paused;
    private volatile boolean canceled;
    private volatile long speedBytes;
    private volatile int speedInterval;

    /** Covers byteCount bytes from start (to the end of the response when byteCount < 0). */
    public SegmentRunner(ModuleChain chain, DisplayUtil output, long start, long byteCount, BaseModule module) {
        this.chain = chain;
        this.output = output;
        this.start = start;
        this.byteCount = byteCount;
        this.module = module;
    }

    /** Runs on the calling thread; returns when the range is written, paused or canceled. */
    public void start() throws ChainException {
        DownloadInfo info = module.getDownloadInfo();
        // A count past the known end stops at the end.
        long total = info.getTotalLength();
        long byteCount = total >= 0 && this.byteCount > 0 ? Math.min(this.byteCount, total - start) : this.byteCount;
        if (byteCount == 0 || total >= 0 && start >= total) return;
        String range = "bytes=" + start + "-" + (byteCount > 0 ? String.valueOf(start + byteCount - 1) : "");
        chain.segments.enter();
        try (Response response = CLIENT.newCall(new Request.Builder().url(info.getUrl()).header("Range", range).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new ChainException("HTTP " + response.code());
            InputStream in = body.byteStream();
            // A server that ignores the range sends the whole file: its head is skipped.
            for (long skip = response.code() == 206 ? 0 : start; skip > 0; ) {
                long n = in.skip(skip);
                if (n <= 0) throw new ChainException("response shorter than " + start + " bytes");
                skip -= n;
            }
            if (byteCount < 0 && info.getTotalLength() < 0 && body.contentLength() >= 0) {
                info.setTotalBytes((response.code() == 206 ? start : 0) + body.contentLength());
            }
            output.seek(start);
            long position = start;
            long left = byteCount;
            long windowStart = System.currentTimeMillis();
            long windowBytes = 0;
            byte[] buf = new byte[16 * 1024];
            while (left != 0) {
                if (canceled) { info.setStatus(-4); return; }
                if (paused) { info.setStatus(-2); return; }
                int n = in.read(buf, 0, left > 0 ? (int) Math.min(buf.length, left) : buf.length);
                if (n < 0) break;
                output.write(buf, 0, n);
                position += n;
                if (left > 0) left -= n;
                info.setCurBytes(position);
                windowBytes += n;
                if (speedBytes > 0 && windowBytes >= speedBytes) {
                    long wait = speedInterval - (System.currentTimeMillis() - windowStart);
                    if (wait > 0) Thread.sleep(wait);
                    windowStart = System.currentTimeMillis();
                    windowBytes = 0;
                }
            }
            if (left > 0) throw new ChainException("connection closed " + left + " bytes early");
            if (info.getTotalLength() < 0) info.setTotalBytes(position);
        } catch (IOException e) {
            throw new ChainException(e.toString());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ChainException("interrupted");
        } finally {
            chain.segments.exit();
        }
    }

    public void pause() { paused = true; }

    public void cancel() { canceled = true; }

    /** At most bytes per interval ms; bytes <= 0 lifts the cap. */
    public void setSpeed(long bytes, int interval) {
        speedInterval = interval;
        speedBytes = bytes;
    }
}
