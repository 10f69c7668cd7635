/*
 * Casts any argument to n12 and negates its vh result; any other argument type throws.
 */
package unnamed

/** True for an OwnerScope whose [n12.vh] check is false. */
object OwnerScopeFilter : (Any?) -> Boolean {
    override fun invoke(scope: Any?): Boolean {
        return !(scope as n12).vh()
    }
}
