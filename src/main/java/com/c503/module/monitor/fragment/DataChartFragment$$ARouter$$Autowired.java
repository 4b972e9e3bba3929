/*
 * Copies a DataChartFragment's arguments bundle into its fields: start time, end time and box id
 * as strings, and the area and sensor codes as ints. The fragment must have arguments set, because
 * getArguments() is dereferenced for every key. A missing string key gives null and a missing int
 * key gives 0.
 */
package com.c503.module.monitor.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DataChartFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException unless target is a DataChartFragment.
    DataChartFragment substitute = (DataChartFragment)target;
    substitute.mStartTime = substitute.getArguments().getString("startTime");
    substitute.mEndTime = substitute.getArguments().getString("endTime");
    substitute.boxId = substitute.getArguments().getString("boxId");
    substitute.areaCode = substitute.getArguments().getInt("areaCode");
    substitute.senseCode = substitute.getArguments().getInt("senseCode");
  }
}
