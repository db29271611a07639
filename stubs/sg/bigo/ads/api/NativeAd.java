// Stand-in for Bigo Ads' NativeAd (sg.bigo.ads.api), which no registry here serves. The network never has an ad,
// so nothing here makes one; these are the members the adapter reads when it binds one.
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public interface NativeAd {
    String getTitle();

    String getDescription();

    String getAdvertiser();

    String getCallToAction();

    String getCreativeId();

    String getCreativeType();

    boolean hasIcon();

    boolean isExpired();

    VideoController getVideoController();

    void registerViewForInteraction(ViewGroup adView, MediaView mediaView, ImageView iconView,
            AdOptionsView optionsView, List<View> clickableViews);
}
