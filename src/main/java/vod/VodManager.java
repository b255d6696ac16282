/*
 * Lazily created singleton holding a Listener callback; getValidAppId uses it, then checks that
 * the configured app id is numeric before returning it.
 */
package vod;

import app.vod.AppInfoHolder;
import app.vod.VodListener;

public class VodManager {

    public static VodManager instance;

    /**
     * Creation happens under the class lock, so concurrent first calls build only one instance.
     */
    public static VodManager getInstance() {
        synchronized (VodManager.class) {
            if (instance == null) {
                instance = new VodManager();
            }
        }
        return instance;
    }

    public Listener callback;

    public static String getValidAppId() {
        // fails when no callback of the expected type is set
        ((VodListener) getInstance().callback).getClass();
        String appId = AppInfoHolder.getConfig().getAppId();
        // Any id that Long.parseLong rejects, including an empty or null one, is rethrown as an
        // IllegalArgumentException naming the id.
        try {
            Long.parseLong(appId);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("DJXVodManager: AppId parsing failed, AppId = " + appId + "\n");
        }
        return appId;
    }

    public interface Listener {

    }
}
