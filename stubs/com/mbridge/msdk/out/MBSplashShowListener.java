// Stand-in for Mintegral's MBSplashShowListener (com.mbridge.msdk.out), which no registry here serves.
package com.mbridge.msdk.out;

public interface MBSplashShowListener {
}
