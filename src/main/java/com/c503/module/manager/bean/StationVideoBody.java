/*
 * Carries a video device id together with its StationVideo settings object, shaped as in the
 * sample below. Unlike most types here it does not extend Base.
 */
package com.c503.module.manager.bean;

public class StationVideoBody {
    /**
     "id": "视频设备id",
     "stationVideo":{
     "audio":"音频（0静音，1非静音）",
     "volume":"音量（[0-100]）",
     "talk":"摄像头通信（0未通信，1通信中）",
     "ptzSpeed":"云台控制速度（[0-200]）",
     "streamType":"码流类型（0主码流，1子码流，2辅码流）",
     "name":"通道"
     }
     }
     */
    private String id;
    private StationVideo stationVideo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public StationVideo getStationVideo() {
        return stationVideo;
    }

    public void setStationVideo(StationVideo stationVideo) {
        this.stationVideo = stationVideo;
    }
}
