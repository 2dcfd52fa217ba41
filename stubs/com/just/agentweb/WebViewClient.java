// Stand-in for AgentWeb's com.just.agentweb.WebViewClient: the WebViewClient callers subclass and
// hand to AgentWeb; android.webkit.WebViewClient does the work.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
