/*
 * Copies the route arguments of a DataListFragment into its fields when ARouter injects it. Each
 * value is read from the fragment's argument Bundle under the same key named in its @Autowired
 * annotation, with int fields read by getInt and the rest by getString.
 */
package com.c503.module.monitor.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DataListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DataListFragment substitute = (DataListFragment)target;
    substitute.mStartTime = substitute.getArguments().getString("startTime");
    substitute.mEndTime = substitute.getArguments().getString("endTime");
    substitute.boxId = substitute.getArguments().getString("boxId");
    // Bundle.getInt returns 0 for an absent key and getString returns null, so missing codes
    // become 0 and missing strings null; requestInterfaceData only leaves out originalSensorCode
    // when it is null.
    substitute.areaCode = substitute.getArguments().getInt("areaCode");
    substitute.senseCode = substitute.getArguments().getInt("senseCode");
    substitute.sensorName = substitute.getArguments().getString("sensorName");
    substitute.sensorType = substitute.getArguments().getString("sensorType");
    substitute.originalSensorCode = substitute.getArguments().getString("originalSensorCode");
    }
}
