// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: the reward of a
// rewarded ad (none is ever earned here).
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
