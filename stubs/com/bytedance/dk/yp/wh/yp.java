// Stand-in for the APM SDK's report sender (com.bytedance.dk.yp.wh.yp, an obfuscated name), which
// can't be had here: b and the compression enum dk, which app.bootstrap.SessionReporter uses. It
// POSTs the payload (gzip-compressed for GZIP) and throws when the collector does not take it.
package com.bytedance.dk.yp.wh;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class yp {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private yp() {
    }

    /** How the payload is compressed. */
    public enum dk {
        NONE, GZIP
    }

    /**
     * Sends payload to url; encrypt is recorded in a header (this stand-in sends the payload as it
     * is). Answers the collector's reply.
     */
    public static String b(String url, byte[] payload, dk compression, boolean encrypt) throws IOException {
        byte[] body = payload;
        Request.Builder request = new Request.Builder().url(url);
        if (compression == dk.GZIP) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(payload);
            }
            body = out.toByteArray();
            request.header("Content-Encoding", "gzip");
        }
        request.header("X-Apm-Encrypt", String.valueOf(encrypt));
        request.post(RequestBody.create(body, MediaType.parse("application/json; charset=utf-8")));
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            String reply = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("collector answered " + response.code() + ": " + reply);
            }
            return reply;
        }
    }
}
