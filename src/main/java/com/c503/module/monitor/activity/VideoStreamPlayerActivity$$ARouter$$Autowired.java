/*
 * Sets VideoStreamPlayerActivity's bundle field from the Parcelable intent extra "bundle", leaving
 * it null when that extra is absent; the ARouter inject call in routerData runs this. It also
 * fetches ARouter's SerializationService.
 */
package com.c503.module.monitor.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoStreamPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoStreamPlayerActivity substitute = (VideoStreamPlayerActivity)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}
