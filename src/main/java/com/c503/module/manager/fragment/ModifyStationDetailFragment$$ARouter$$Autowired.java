/*
 * Fills the fragment's mStationDetail from its arguments. The string under "stationDetail" is
 * parsed into a StationDetail by the serialization service looked up through ARouter; when no such
 * service is registered, the field stays unset and an error is logged.
 */
package com.c503.module.manager.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.manager.bean.StationDetail;

public class ModifyStationDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyStationDetailFragment substitute = (ModifyStationDetailFragment)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the StationDetail type to the parser, and
      // getArguments must be non-null here.
      substitute.mStationDetail = serializationService.parseObject(substitute.getArguments().getString("stationDetail"), new TypeWrapper<StationDetail>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mStationDetail' in class 'ModifyStationDetailFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
