/*
 * Read side of an HTTP reply; because string closes the body, a reply is read either through it or
 * through getBody's stream, not both.
 */
package com.bytedance.sdk.pai.proguard.http;

import java.io.IOException;
import java.io.InputStream;

/**
 * The body of an HTTP reply: a stream (to be closed by its reader), its content type and length,
 * or the whole of it as text.
 */
public interface HttpResponse {
    InputStream getBody();

    String getContentType();

    long contentLength() throws IOException;

    /** The whole body as text ("" if it can't be read); the body is closed afterwards. */
    String string();
}
