/*
 * Supplies the app id, version, channel, tags and parameter maps that the SDK reads its
 * configuration from.
 */
package app.bootstrap;

import java.util.List;
import java.util.Map;

public interface ConfigSource {
    Map<String, Integer> getIntParams();

    Map<String, Object> getParams();

    String getAppId();

    List<String> getTags();

    String getVersion();

    Map<String, Object> getExtraParams();

    String getChannel();
}
