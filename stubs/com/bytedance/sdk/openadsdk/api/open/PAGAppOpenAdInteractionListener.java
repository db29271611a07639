// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: hears of a
// shown app-open ad's events.
package com.bytedance.sdk.openadsdk.api.open;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGAppOpenAdInteractionListener extends PAGAdInteractionListener {
}
