// Stand-in for AgentWeb (not served): decides whether the page may use a permission.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
