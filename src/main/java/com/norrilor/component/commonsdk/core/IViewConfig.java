/*
 * Implemented by activities and fragments that supply their own ViewConfig to the lifecycle
 * callbacks.
 */
package com.norrilor.component.commonsdk.core;

public interface IViewConfig {

    ViewConfig getViewConfig();
}
