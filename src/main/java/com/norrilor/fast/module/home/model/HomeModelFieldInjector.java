/*
 * Writes HomeModel's Gson and Application fields directly, which works because those fields are
 * package-private.
 */
package com.norrilor.fast.module.home.model;

import android.app.Application;

import com.google.gson.Gson;

public final class HomeModelFieldInjector {
  public static void setApplication(HomeModel target, Application application) {
    target.application = application;
  }

  public static void setGson(HomeModel target, Gson gson) {
    target.gson = gson;
  }
}
