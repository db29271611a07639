// Stand-in for Mintegral's rewarded-video listener, which the code names by its minified name
// (com.mbridge.msdk.video.bt.module.orglistener.g) and which no registry here serves.
package com.mbridge.msdk.video.bt.module.orglistener;

import com.mbridge.msdk.out.MBridgeIds;

public interface g {
    void onVideoLoadFail(MBridgeIds ids, String message);
}
