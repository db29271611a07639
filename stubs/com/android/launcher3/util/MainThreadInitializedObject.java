// Stand-in for Launcher3's MainThreadInitializedObject (no registry serves Launcher3): a
// process-wide instance created on first use from the application context.
package com.android.launcher3.util;

import android.content.Context;

public class MainThreadInitializedObject<T> {
    public interface ObjectProvider<T> {
        T get(Context context);
    }

    private final ObjectProvider<T> provider;
    private T value;

    public MainThreadInitializedObject(ObjectProvider<T> provider) {
        this.provider = provider;
    }

    public synchronized T get(Context context) {
        if (value == null) {
            value = provider.get(context.getApplicationContext());
        }
        return value;
    }
}
