/*
 * Empty final class that ConfigSource returns as its settings type.
 */
package app.upload;

public final class Settings {
}
