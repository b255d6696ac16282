/*
 * Route key with one fixed value; all instances compare equal, hash alike and print that value.
 */
package route.key

class RootKey : RouteKey {
    override val value = "-Root-"
    override fun hashCode() = value.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RootKey && value == other.value
    }

    override fun toString() = value
}
