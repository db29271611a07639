/*
 * Declares a final class that holds no fields or methods.
 */
package ysu.fe.skaumtYfyl;

public final class R$color {
}
