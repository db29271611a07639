// Stand-in for WM Shell's TvPipActionsProvider (AOSP, no registry serves it): the TV
// picture-in-picture actions, as a type only.
package com.android.wm.shell.pip.tv;

public class TvPipActionsProvider {
}
