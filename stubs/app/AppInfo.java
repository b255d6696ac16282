// Stand-in for the crash SDK's app-info holder (app.AppInfo, R8-renamed), which can't be had here:
// the app id CommonUtils reads. An id above zero means the SDK was initialised with one.
package app;

public final class AppInfo {
    /** The app id the crash SDK was started with; 0 until then. */
    public static volatile long appId;

    private AppInfo() {
    }
}
