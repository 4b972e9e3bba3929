// Stand-in for the Baidu location SDK.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
