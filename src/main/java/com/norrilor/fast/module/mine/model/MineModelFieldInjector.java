/*
 * Writes MineModel's Gson and Application fields directly, which works because those fields are
 * package-private.
 */
package com.norrilor.fast.module.mine.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MineModelFieldInjector {
  public static void setApplication(MineModel target, Application application) {
    target.application = application;
  }

  public static void setGson(MineModel target, Gson gson) {
    target.gson = gson;
  }
}
