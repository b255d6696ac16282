/*
 * Contract for route keys: each exposes a string value identifying it.
 */
package route.key

interface RouteKey {
    val value: String
}
