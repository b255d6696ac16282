// Stand-in for the video settings framework's listener (settingscore.SettingsListener), which can't
// be had here: told after the loader took in new settings.
package settingscore;

public interface SettingsListener {
    void notifyListeners();
}
