/*
 * Callback that ConfigHolder invokes after each settings notification.
 */
package app.engine.settings;

public interface SettingListener {
	void onSettingsChanged();
}
