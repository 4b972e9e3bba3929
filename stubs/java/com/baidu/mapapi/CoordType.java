// Stand-in for the Baidu map SDK.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
