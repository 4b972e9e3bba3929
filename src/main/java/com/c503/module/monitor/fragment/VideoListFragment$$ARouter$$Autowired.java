/*
 * Fills VideoListFragment.videoInfos from the fragment's arguments when the router injects it. The
 * argument under "videoInfos" is a serialized string that the router's SerializationService parses
 * into a list of VideoInfo. If no such service is registered, the field is left untouched and only
 * an error is logged.
 */
package com.c503.module.monitor.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.bean.VideoInfo;

import java.util.List;

public class VideoListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoListFragment substitute = (VideoListFragment)target;
    if (null != serializationService) { 
      // The anonymous TypeWrapper subclass keeps the generic List<VideoInfo> type, so the parser
      // knows which element type to build.
      substitute.videoInfos = serializationService.parseObject(substitute.getArguments().getString("videoInfos"), new TypeWrapper<List<VideoInfo>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'videoInfos' in class 'VideoListFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
    
  }
}
