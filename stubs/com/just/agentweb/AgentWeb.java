package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for AgentWeb (com.just.agentweb, not served by any registry here): the builder chain
 * that the app calls, over a plain android.webkit.WebView added to the given parent. No progress
 * indicator is drawn.
 */
public class AgentWeb {
    private final WebView webView;

    AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public IAgentWebSettings getAgentWebSettings() {
        return webView::getSettings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override public void onPause() { webView.onPause(); }
            @Override public void onResume() { webView.onResume(); }
            @Override public void onDestroy() {
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    public UrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    /** Back goes back in the page history while there is one; the key is then consumed. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public interface IAgentWebSettings {
        WebSettings getWebSettings();
    }

    public interface WebLifeCycle {
        void onPause();
        void onResume();
        void onDestroy();
    }

    public interface UrlLoader {
        void loadUrl(String url);
    }

    public static class AgentBuilder {
        final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(this, parent, lp);
        }
    }

    public static class IndicatorBuilder {
        final CommonBuilder common;

        IndicatorBuilder(AgentBuilder builder, ViewGroup parent, ViewGroup.LayoutParams lp) {
            common = new CommonBuilder(builder.activity, parent, lp);
        }

        public CommonBuilder useDefaultIndicator(int color) {
            return common;
        }
    }

    public static class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams lp;
        android.webkit.WebViewClient client;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.activity = activity;
            this.parent = parent;
            this.lp = lp;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient client) {
            this.client = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            if (client != null) webView.setWebViewClient(client);
            parent.addView(webView, lp);
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }
}
