// Stand-in for Launcher3's TouchController (no registry serves Launcher3): a controller that the
// launcher's drag layer hands touch events to.
package com.android.launcher3.util;

import android.view.MotionEvent;

public interface TouchController {
    /** Called when the drag layer receives a touch event; true takes the gesture. */
    boolean onControllerTouchEvent(MotionEvent ev);

    /** Called before the children see the event; true intercepts it. */
    boolean onControllerInterceptTouchEvent(MotionEvent ev);
}
