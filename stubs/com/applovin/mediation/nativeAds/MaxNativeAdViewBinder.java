// Stand-in for AppLovin MAX's MaxNativeAdViewBinder (com.applovin.mediation.nativeAds), which no registry here
// serves: the layout of a native ad view and the ids of its title, body, advertiser, icon, media and button.
package com.applovin.mediation.nativeAds;

public final class MaxNativeAdViewBinder {
    public final int layoutResourceId;
    public final int titleTextViewId;
    public final int bodyTextViewId;
    public final int advertiserTextViewId;
    public final int iconImageViewId;
    public final int mediaContentViewGroupId;
    public final int callToActionButtonId;

    private MaxNativeAdViewBinder(Builder b) {
        layoutResourceId = b.layoutResourceId;
        titleTextViewId = b.titleTextViewId;
        bodyTextViewId = b.bodyTextViewId;
        advertiserTextViewId = b.advertiserTextViewId;
        iconImageViewId = b.iconImageViewId;
        mediaContentViewGroupId = b.mediaContentViewGroupId;
        callToActionButtonId = b.callToActionButtonId;
    }

    public static final class Builder {
        private final int layoutResourceId;
        private int titleTextViewId;
        private int bodyTextViewId;
        private int advertiserTextViewId;
        private int iconImageViewId;
        private int mediaContentViewGroupId;
        private int callToActionButtonId;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
        }

        public Builder setTitleTextViewId(int id) { titleTextViewId = id; return this; }
        public Builder setBodyTextViewId(int id) { bodyTextViewId = id; return this; }
        public Builder setAdvertiserTextViewId(int id) { advertiserTextViewId = id; return this; }
        public Builder setIconImageViewId(int id) { iconImageViewId = id; return this; }
        public Builder setMediaContentViewGroupId(int id) { mediaContentViewGroupId = id; return this; }
        public Builder setCallToActionButtonId(int id) { callToActionButtonId = id; return this; }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
