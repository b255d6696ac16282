/*
 * Declares an empty interface. Implementing it adds no methods or behaviour.
 */
package app.params;

public interface Marker {
}
