// Stand-in for the Baidu map SDK: holds the source it was made from (one of bitmap, view,
// resource id or asset name).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptor {
    private final Bitmap mBitmap;
    private final View mView;
    private final int mResourceId;
    private final String mAssetName;

    BitmapDescriptor(Bitmap bitmap, View view, int resourceId, String assetName) {
        mBitmap = bitmap;
        mView = view;
        mResourceId = resourceId;
        mAssetName = assetName;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public View getView() {
        return mView;
    }

    public int getResourceId() {
        return mResourceId;
    }

    public String getAssetName() {
        return mAssetName;
    }
}
