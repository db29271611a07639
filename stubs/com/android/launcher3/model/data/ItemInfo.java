// Stand-in for Launcher3's ItemInfo (no registry serves Launcher3): an item of the home screen or
// the app drawer with the intent that opens it.
package com.android.launcher3.model.data;

import android.content.ComponentName;
import android.content.Intent;

public class ItemInfo {
    public Intent intent;

    public Intent getIntent() {
        return intent;
    }

    public ComponentName getTargetComponent() {
        return intent == null ? null : intent.getComponent();
    }

    public String getTargetPackage() {
        ComponentName component = getTargetComponent();
        if (component != null) {
            return component.getPackageName();
        }
        return intent == null ? null : intent.getPackage();
    }
}
