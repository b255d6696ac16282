/*
 * Supplies a Settings object through a single accessor.
 */
package app.upload;

public interface ConfigSource {
    Settings getSettings();
}
