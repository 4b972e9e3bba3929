// Stand-in for the Hikvision net SDK.
package com.hikvision.netsdk;

public class NET_DVR_IPPARACFG_V40 extends NET_DVR_CONFIG {
    public int dwAChanNum;
    public int dwDChanNum;
    public int dwStartDChan;
}
