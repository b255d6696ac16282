// Stand-in for the paidownload API's LoggerConfig (the ad download API, which can't be had here):
// the log mode ("local_test" writes debug lines).
package com.ss.android.paidownload.api.model;

public class LoggerConfig {
    private final String mode;

    public LoggerConfig(String mode) {
        this.mode = mode;
    }

    public String mode() { return mode; }
}
