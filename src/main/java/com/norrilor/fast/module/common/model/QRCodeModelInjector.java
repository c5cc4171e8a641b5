/*
 * Static setters that write straight into a QRCodeModel's package-private fields; the target must
 * not be null.
 */
package com.norrilor.fast.module.common.model;

import android.app.Application;

import com.google.gson.Gson;

public final class QRCodeModelInjector  {

  public static void setApplication( QRCodeModel target,  Application value) {
    target.application = value;
  }

  public static void setGson( QRCodeModel target,  Gson value) {
    target.gson = value;
  }
}
