/*
 * Declares no animation resource ids; the class holds no fields.
 */
package fsh.iscjlhWtzyvEqoeraxdf;

public final class R$anim {
}
