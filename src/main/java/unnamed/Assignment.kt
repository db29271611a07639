/*
 * An expression node that binds a value to an identifier and dispatches to visitors through
 * visitAssignment.
 */
package unnamed

class Assignment(
  val name: Identifier,
  val value: Expression,
) : Expression() {
  override fun <T> accept(visitor: ExpressionVisitor<T>): T = visitor.visitAssignment(this)
}
