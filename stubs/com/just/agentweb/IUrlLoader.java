// Stand-in for AgentWeb's com.just.agentweb.IUrlLoader: loads a URL (or javascript:) in the
// AgentWeb's WebView.
package com.just.agentweb;

public interface IUrlLoader {

    void loadUrl(String url);
}
