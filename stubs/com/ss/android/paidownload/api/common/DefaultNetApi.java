// Stand-in for the paidownload API's DefaultNetApi (the ad download API, which can't be had here): the
// HTTP interface the runtime's network service makes: POST a body to a path with headers.
package com.ss.android.paidownload.api.common;

import java.util.Map;

public interface DefaultNetApi {
    c6.b<String> postBody(String path, h6.e body, Map<String, String> headers);
}
