// Stand-in for the Hikvision net SDK: common type of the config structs.
package com.hikvision.netsdk;

public class NET_DVR_CONFIG {
}
