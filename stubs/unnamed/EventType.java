// Stand-in for BidMachine's rendering SDK (io.bidmachine.rendering), which no registry here
// serves: the kind of ad event that an event record names; the events that AdEventDispatcher
// hears from the rendering SDK's ad-event listener.
package unnamed;

public enum EventType {
    OnImpression, OnProgress, OnFirstQuartile, OnMidpoint, OnThirdQuartile, OnComplete, OnClose,
    OnUseCustomClose, OnClick, OnClickResolved, OnNavigate, OnStart, OnPause, OnResume, OnScheduled,
    OnSkip, OnMute, OnUnMute, OnBillableImpression, OnExpand, OnCollapse
}
