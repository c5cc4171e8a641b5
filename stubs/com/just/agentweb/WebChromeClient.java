// Stand-in for AgentWeb (not served): the page's chrome client.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
