/*
 * Mutable record pairing a string key with a long timestamp.
 */
package model;

public final class DuplicateLogEntry {

    public String key;

    public long timestamp;

}
