// Stand-in for the APM SDK's context holder (core.AppContextHolder), which can't be had here: the
// app id and the AppLog instance that CommonUtils reads.
package core;

public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();
    private static volatile String appId = "";

    /** The AppLog instance the host app hands over; CommonUtils only checks that it is there. */
    public volatile Object appLog;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /** The app id set by the host app, "" before that. */
    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String value) {
        appId = value == null ? "" : value;
    }
}
