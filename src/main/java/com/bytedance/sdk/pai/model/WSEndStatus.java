/*
 * Pairs a numeric status code with a message that the constructor derives from it once.
 */
package com.bytedance.sdk.pai.model;

public class WSEndStatus {

    public static final int WS_STATUS_SUCCESS = 10000;
    public static final int WS_STATUS_DISCONNECT = 10001;
    public static final int WS_STATUS_TIMEOUT = 10002;
    public static final int WS_STATUS_MSG_ERROR = 10003;
    public static final int WS_STATUS_INTERFACE_RESTRICTED = 10004;

    /**
     * Public and mutable, and not recomputed if statusCode changes later, so the two can drift
     * apart.
     */
    public String msg;

    public int statusCode;


    public WSEndStatus(int statusCode) {
        this.statusCode = statusCode;
        this.msg = resolveMessage(statusCode);
    }

    /**
     * Codes 10000 to 10004 map to fixed messages. For example, new WSEndStatus(10002) gets
     * "timeout", and any other code, such as 0, gets "unknown".
     */
    private String resolveMessage(int statusCode) {
        switch (statusCode) {
            case WS_STATUS_SUCCESS:
                return "success";
            case WS_STATUS_DISCONNECT:
                return "net disconnect";
            case WS_STATUS_TIMEOUT:
                return "timeout";
            case WS_STATUS_MSG_ERROR:
                return "data parse error";
            case WS_STATUS_INTERFACE_RESTRICTED:
                return "interface restricted";
            default:
                return "unknown";
        }
    }

    @Override
    public String toString() {
        // The printed label is TTSEndStatus, not this class name.
        return "TTSEndStatus{" +
                "statusCode=" + statusCode +
                ", msg='" + msg + '\'' +
                '}';
    }
}
