package unnamed

import java.math.BigDecimal
import java.math.MathContext

abstract class NumberParser {
    companion object {
        @JvmStatic
        fun parseNumber(query: String): NumberResult {
            return try {
                val value = BigDecimalParser().parse(query).round(MathContext.DECIMAL64).stripTrailingZeros()
                val largestNonExponentValue = BigDecimal("9999999999999999") // max limit (16 nines)
                val cleaned = if (value.abs() > largestNonExponentValue) {
                    // This "toString" method ensure numbers are being displayed in exponential form
                    // if it is larger than 9999999999999999
                    value.toString()
                } else {
                    value.toPlainString()
                }
                NumberResult(query, cleaned, isNumber = true)
            } catch (e: Exception) {
                NumberResult("", "", isNumber = false)
            }
        }
    }
}
