/*
 * Assigns WebModel's package-private fields from outside the class; any value, null included, is
 * stored as given.
 */
package com.norrilor.fast.module.common.model;

import android.app.Application;

import com.google.gson.Gson;

public final class WebModelInjector  {

  public static void setApplication( WebModel target,  Application value) {
    target.application = value;
  }

  public static void setGson( WebModel target,  Gson value) {
    target.gson = value;
  }
}
