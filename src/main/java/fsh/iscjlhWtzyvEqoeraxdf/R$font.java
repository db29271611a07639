/*
 * Declares no font resource ids; the class body is empty.
 */
package fsh.iscjlhWtzyvEqoeraxdf;

public final class R$font {
}
