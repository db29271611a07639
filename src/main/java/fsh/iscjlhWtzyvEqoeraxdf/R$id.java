/*
 * Supplies the view ids that the bindings pass to ViewBindings.findChildViewById, and to
 * getResourceName in their error messages. The fields are static but not final, so they are read
 * at run time, are not compile-time constants, and cannot serve as switch case labels.
 */
package fsh.iscjlhWtzyvEqoeraxdf;

public final class R$id {
  /**
   * Fields are not in numeric order: ivTip3Id to tvTitleId come first and acceptFtvId to ivTip2Id
   * follow, so find entries by name rather than by position.
   */
  public static int ivTip3Id = 2131363018;

  public static int ivTitleId = 2131363019;

  /**
   * Each field named viewId plus digits holds exactly the value in its name, and none of the
   * binding classes here reads them.
   */
  public static int viewId2131363121 = 2131363121;

  public static int lvTopId = 2131363124;

  public static int viewId2131363487 = 2131363487;

  public static int pagBtnBgId = 2131363488;

  public static int pagHandId = 2131363489;

  public static int viewId2131363581 = 2131363581;

  public static int stvBgId = 2131363870;

  public static int viewId2131364027 = 2131364027;

  public static int tvLoadTextId = 2131364127;

  /**
   * tvMsgId is shared by ModuleAuthProgressDialogDefaultHomeNotArrowBinding and
   * ModuleAuthProgressDialogUmpBinding for their tvMsg views, just as ivBgId is shared by the
   * settings-guide and auth-guide bindings.
   */
  public static int tvMsgId = 2131364147;

  public static int tvPrmDescId = 2131364169;

  public static int viewId2131364170 = 2131364170;

  public static int tvText1Id = 2131364222;

  public static int tvText2Id = 2131364223;

  public static int tvText3Id = 2131364224;

  public static int tvTitleId = 2131364231;

  public static int acceptFtvId = 2131361842;

  public static int viewId2131361984 = 2131361984;

  public static int viewId2131361986 = 2131361986;

  public static int viewId2131361987 = 2131361987;

  public static int viewId2131361989 = 2131361989;

  public static int viewId2131361994 = 2131361994;

  public static int viewId2131361995 = 2131361995;

  public static int viewId2131361997 = 2131361997;

  public static int btnContinueId = 2131362159;

  public static int btnNegativeId = 2131362165;

  public static int btnPositiveId = 2131362166;

  public static int clContentId = 2131362222;

  public static int contentLyId = 2131362286;

  public static int flContainerId = 2131362475;

  public static int flContainer1Id = 2131362476;

  public static int viewId2131362555 = 2131362555;

  public static int viewId2131362561 = 2131362561;

  public static int viewId2131362903 = 2131362903;

  public static int viewId2131362904 = 2131362904;

  public static int ivBgId = 2131362907;

  public static int ivBgContentId = 2131362910;

  public static int ivBottomContentId = 2131362927;

  public static int ivBottomContentTopSpaceId = 2131362928;

  public static int viewId2131362972 = 2131362972;

  public static int ivTip1Id = 2131363016;

  public static int ivTip2Id = 2131363017;
}
