/*
 * Holds two style resource ids as non-final static ints.
 */
package fsh.iscjlhWtzyvEqoeraxdf;

public final class R$style {
  public static int appThemeStyle = 2132018517;

  public static int dialogThemeStyle = 2132018554;
}
