// Stand-in for the socialbase download engine's HttpHeader (the engine core, which can't be had here).
package com.ss.android.socialbase.paidownloader.model;

public class HttpHeader {
    private final String name;
    private final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public String getValue() { return value; }
}
