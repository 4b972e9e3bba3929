// Stand-in for the Hikvision net SDK.
package com.hikvision.netsdk;

public class NET_DVR_COMPRESSIONCFG_V30 extends NET_DVR_CONFIG {
}
