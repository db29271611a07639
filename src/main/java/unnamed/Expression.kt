package unnamed

/** A node of the calculator's expression tree; a visitor gets the node's own visit method. */
abstract class Expression {
    abstract fun <T> accept(visitor: ExpressionVisitor<T>): T
}

/** One method per kind of expression node. */
interface ExpressionVisitor<T> {
    fun visitAssignment(assignment: Assignment): T
}

/** The name of a variable in an expression. */
data class Identifier(val name: String)
