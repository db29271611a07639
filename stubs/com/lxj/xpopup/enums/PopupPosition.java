// Stand-in for XPopup's PopupPosition: where an attached popup sits beside its view.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
