package com.just.agentweb;

/** Stand-in for AgentWeb's WebViewClient (see AgentWeb): Android's own WebViewClient. */
public class WebViewClient extends android.webkit.WebViewClient {
}
