// Stand-in for Mintegral's NativeListener (com.mbridge.msdk.out), which no registry here serves: its ad listener.
package com.mbridge.msdk.out;

public class NativeListener {
    public interface NativeAdListener {
        void onAdLoadError(String message);

        default void onAdLoaded(java.util.List<Campaign> campaigns, int template) {
        }

        default void onAdClick(Campaign campaign) {
        }

        default void onAdFramesLoaded(java.util.List<Frame> frames) {
        }

        default void onLoggingImpression(int adSourceType) {
        }
    }
}
