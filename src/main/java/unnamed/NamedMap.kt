/*
 * Pairs a name with an optional untyped parameter map; it has no behaviour.
 */
package unnamed

class NamedMap(val name: String, val params: Map<*, *>?)
