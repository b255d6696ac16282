// Stand-in for the video engine's shared settings state (config.ConfigState), which can't be had
// here: the status CommonUtils.getConfigStatus falls back to before a holder exists.
package config;

public final class ConfigState {
    public static volatile int status;

    private ConfigState() {
    }
}
