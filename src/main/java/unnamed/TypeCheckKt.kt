/*
 * Runtime instance check against a KClass through its Java class.
 */
package unnamed

import kotlin.reflect.KClass

public fun Any.isInstanceOf(type: KClass<*>): Boolean {
    return type.java.isInstance(this)
}
