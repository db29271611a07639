// Stand-in for WM Shell's PipMediaController (AOSP, no registry serves it): only its media action
// listener type, which nothing here calls.
package com.android.wm.shell.common.pip;

public class PipMediaController {
    public interface ActionListener {
    }
}
