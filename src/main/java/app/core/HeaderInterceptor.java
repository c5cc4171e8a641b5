/*
 * Adjusts each outgoing HTTP request and passes responses through unchanged. With no network, the
 * request is switched to cache-only. A request without an ApiSourceId header gets app version,
 * advertising id, device model, language and country headers. The advertising id is cached in
 * PrefsManager after the first lookup.
 */
package app.core;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.norrilor.fast.util.PrefsManager;

import java.util.Locale;

import http.HttpHandler;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头处理
 */
public class HeaderInterceptor implements HttpHandler {

  @Override
  public Response afterResponse(String url, Interceptor.Chain chain, Response response) {
    return response;
  }

  @Override
  public Request beforeRequest(Interceptor.Chain chain, Request request) {
    //无网络时强制使用缓存
    if (!NetworkUtils.isConnected()) {
      // If the cache has no entry, OkHttp answers with a 504 instead of using the network.
      request = request.newBuilder()
          .cacheControl(CacheControl.FORCE_CACHE)
          .build();
    }
    String token = request.header("ApiSourceId");
    if (TextUtils.isEmpty(token)) {
      String gaid = PrefsManager.getInstance().getGaid();
      if (TextUtils.isEmpty(gaid)) {
        // getAdvertisingId returns "" on failure, and that is stored too, so the lookup repeats on
        // later requests until it yields an id.
        gaid = ToastUtil.getAdvertisingId();
        PrefsManager.getInstance().setGaid(gaid);
      }
      // header() replaces any existing value with the same name rather than adding a second one.
      request = request.newBuilder()
              .header("versionName", AppUtils.getAppVersionName())
              .header("versionCode", String.valueOf(AppUtils.getAppVersionCode()))
              .header("gaid", gaid)
              .header("models", getDeviceModel())
              .header("language", getLanguage())
              .header("country", getCountry())
            .build();
    }



    return request;
  }

  private String getLanguage() {
    String lang = Locale.getDefault().getLanguage(); // 比如 zh
    // A null or empty language becomes "", so header() never receives null.
    return TextUtils.isEmpty(lang) ? "" : lang;
  }

  private String getCountry() {
    String country = Locale.getDefault().getCountry(); // 比如 CN
    return TextUtils.isEmpty(country) ? "" : country;
  }


  private String getDeviceModel() {
    String manufacturer = Build.BRAND;
    String model = Build.MODEL;

    // Joins brand and model with one space, e.g. "Brand" and "Model X" give "Brand Model X".
    return String.format("%s %s", manufacturer, model);
  }
}
