// Stand-in for Launcher3's ActivityContext (no registry serves Launcher3): the launcher activity
// that a view's context belongs to.
package com.android.launcher3.views;

import android.content.Context;
import android.content.ContextWrapper;

public interface ActivityContext {
    /** The ActivityContext found by unwrapping the context. */
    static ActivityContext lookupContext(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof ActivityContext) {
                return (ActivityContext) current;
            }
            current = current instanceof ContextWrapper ? ((ContextWrapper) current).getBaseContext() : null;
        }
        throw new IllegalArgumentException("Cannot find ActivityContext in parent tree");
    }
}
