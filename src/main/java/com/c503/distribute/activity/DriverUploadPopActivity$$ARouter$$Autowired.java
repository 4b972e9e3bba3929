/*
 * Copies the int extras "position" and "subPosition" from the launching Intent into a
 * DriverUploadPopActivity. The activity's intent must already be set, because inject reads it
 * straight away.
 */
package com.c503.distribute.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DriverUploadPopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DriverUploadPopActivity substitute = (DriverUploadPopActivity)target;
    // getIntExtra falls back to the field's current value, so a missing extra leaves the field at
    // its default of 0.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.subPosition = substitute.getIntent().getIntExtra("subPosition", substitute.subPosition);
  }
}
