// Stand-in for XPopup's PopupAnimation; the stand-in shows and hides popups without animating.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromBottom
}
