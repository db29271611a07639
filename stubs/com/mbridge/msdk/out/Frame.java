// Stand-in for Mintegral's Frame (com.mbridge.msdk.out), which no registry here serves: a frame of native ads.
package com.mbridge.msdk.out;

public class Frame {
}
