// Stand-in for Launcher3's SafeCloseable (no registry serves Launcher3): a close that throws no
// checked exception.
package com.android.launcher3.util;

public interface SafeCloseable extends AutoCloseable {
    @Override
    void close();
}
