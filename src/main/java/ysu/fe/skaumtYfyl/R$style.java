/*
 * Declares a final class whose body is empty of members.
 */
package ysu.fe.skaumtYfyl;

public final class R$style {
}
