// Stand-in for AgentWeb's com.just.agentweb.AbsAgentWebSettings: AgentWeb calls toSetting with
// its WebView, then bindAgentWebSupport, where a subclass sets up getWebSettings() as it needs.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings {

    private WebSettings webSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
