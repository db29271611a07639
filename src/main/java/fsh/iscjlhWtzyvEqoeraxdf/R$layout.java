/*
 * Layout resource ids that the binding classes pass to LayoutInflater.inflate, one field per
 * layout, held as non-final static ints.
 */
package fsh.iscjlhWtzyvEqoeraxdf;

public final class R$layout {
  public static int authDialogAdsLoading = 2131558479;

  public static int moduleAuthSplash = 2131558945;

  public static int moduleDefaultHomeSettingsGuide = 2131558946;

  public static int moduleDefaultHomeNotArrowDialog = 2131558947;

  public static int moduleUmpDialog = 2131558948;

  public static int moduleAuthGuideFragment = 2131558949;

  /**
   * The fields named layout plus digits hold the number in their own name.
   */
  public static int layout2131558950 = 2131558950;

  public static int layout2131558951 = 2131558951;

  public static int layout2131558952 = 2131558952;

  public static int layout2131558953 = 2131558953;
}
