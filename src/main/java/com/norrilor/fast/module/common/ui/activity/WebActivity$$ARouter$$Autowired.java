/*
 * Fills WebActivity's url and showExitAd from its intent extras when the router injects into it.
 * It also fetches the router's SerializationService on each call.
 */
package com.norrilor.fast.module.common.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;

import injection.Injector;

import router.RouterManager;

public class WebActivity$$ARouter$$Autowired implements Injector {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().getService(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    // url becomes null when the "url" extra is absent.
    substitute.url = substitute.getIntent().getStringExtra("url");
    // The field's current value is passed as the default, so an absent "show_exit_ad" extra leaves
    // showExitAd unchanged.
    substitute.showExitAd = substitute.getIntent().getIntExtra("show_exit_ad", substitute.showExitAd);
  }
}
