/*
 * Holds one color resource id, primaryColor, as a non-final static int.
 */
package fsh.iscjlhWtzyvEqoeraxdf;

public final class R$color {
  public static int primaryColor = 2131100071;
}
