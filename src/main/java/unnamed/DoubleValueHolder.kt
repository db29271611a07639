/*
 * A sealed mutable double holder whose one subtype starts self pointing at itself.
 */
package unnamed

sealed class DoubleValueHolder(@JvmField var value: Double = 0.0) {

    class LinkedHolderNode : DoubleValueHolder() {

        @JvmField
        var self: DoubleValueHolder = this
    }
}
