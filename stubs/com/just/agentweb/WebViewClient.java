// Stand-in for AgentWeb (not served): the page's view client.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
