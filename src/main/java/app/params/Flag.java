/*
 * Declares an empty interface that has no methods and serves only as a type.
 */
package app.params;

public interface Flag {
}
