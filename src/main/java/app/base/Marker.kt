/*
 * Declares an empty concrete class with no members or behavior.
 */
package app.base

class Marker
