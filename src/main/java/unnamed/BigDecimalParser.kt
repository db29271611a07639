package unnamed

import app.torritor.search.algorithms.data.calculator.ExpressionException
import java.math.BigDecimal
import java.math.MathContext

/**
 * The search calculator: evaluates an arithmetic expression (+, -, *, /, %, ^, parentheses, unary
 * minus) in decimal arithmetic. A character that is not part of an expression is rejected through
 * [ExpressionTokens]; a malformed expression throws [ExpressionException].
 */
class BigDecimalParser {
    private var text = ""
    private var pos = 0

    fun parse(expression: String): BigDecimal {
        text = expression.replace(" ", "")
        pos = 0
        val value = sum()
        if (pos < text.length) ExpressionTokens.rejectToken(text[pos])
        return value
    }

    private fun sum(): BigDecimal {
        var value = product()
        while (pos < text.length && (text[pos] == '+' || text[pos] == '-')) {
            val op = text[pos++]
            val right = product()
            value = if (op == '+') value.add(right) else value.subtract(right)
        }
        return value
    }

    private fun product(): BigDecimal {
        var value = power()
        while (pos < text.length && (text[pos] == '*' || text[pos] == '/' || text[pos] == '%')) {
            val op = text[pos++]
            val right = power()
            value = when (op) {
                '*' -> value.multiply(right)
                '/' -> if (right.signum() == 0) throw ExpressionException("Division by zero") else value.divide(right, MathContext.DECIMAL64)
                else -> value.remainder(right)
            }
        }
        return value
    }

    private fun power(): BigDecimal {
        val base = unary()
        if (pos < text.length && text[pos] == '^') {
            pos++
            val exponent = power()
            return BigDecimal(Math.pow(base.toDouble(), exponent.toDouble()), MathContext.DECIMAL64)
        }
        return base
    }

    private fun unary(): BigDecimal {
        if (pos < text.length && (text[pos] == '-' || text[pos] == '+')) {
            val negate = text[pos++] == '-'
            val value = unary()
            return if (negate) value.negate() else value
        }
        return primary()
    }

    private fun primary(): BigDecimal {
        if (pos >= text.length) throw ExpressionException("Expected a number")
        if (text[pos] == '(') {
            pos++
            val value = sum()
            if (pos >= text.length || text[pos] != ')') throw ExpressionException("Expected ')'")
            pos++
            return value
        }
        val start = pos
        while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
        if (start == pos) ExpressionTokens.rejectToken(text[pos])
        return text.substring(start, pos).toBigDecimalOrNull() ?: throw ExpressionException("Invalid number")
    }
}
