// Stand-in for XPopup's PopupInfo: the options that XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public View atView;
    public PopupPosition popupPosition;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    /** Kept as set; the stand-in has no drag, no animation and no window of its own to colour. */
    public boolean enableDrag = true;
    public int navigationBarColor;
    public int animationDuration = -1;
    public PopupAnimation popupAnimation;
    public SimpleCallback xPopupCallback;
}
