// Part of the AppLovin MAX stand-in (com.applovin), which no registry here serves: the SDK's version.
package com.applovin.sdk;

public final class AppLovinSdk {
    public static final String VERSION = "stand-in";

    private AppLovinSdk() {
    }
}
