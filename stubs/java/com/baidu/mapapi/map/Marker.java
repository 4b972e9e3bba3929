// Stand-in for the Baidu map SDK. startAnimation() moves the marker at once to the end point of a
// Transformation; nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class Marker extends Overlay {
    private String mTitle;
    private LatLng mPosition;
    private BitmapDescriptor mIcon;
    private ArrayList<BitmapDescriptor> mIcons;
    private Animation mAnimation;

    Marker(LatLng position, BitmapDescriptor icon, ArrayList<BitmapDescriptor> icons) {
        mPosition = position;
        mIcon = icon;
        mIcons = icons;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public ArrayList<BitmapDescriptor> getIcons() {
        return mIcons;
    }

    /**
     * The anchor is ignored here, while the Baidu SDK's Marker keeps it (getAnchorX and getAnchorY
     * read it back) and places the icon around that point.
     */
    public void setAnchor(float anchorX, float anchorY) {
    }

    public void setPerspective(boolean perspective) {
    }

    public void setPeriod(int period) {
    }

    public void setAnimation(Animation animation) {
        mAnimation = animation;
    }

    public void startAnimation() {
        if (mAnimation instanceof Transformation) {
            mPosition = ((Transformation) mAnimation).getEnd();
        }
    }

    public void cancelAnimation() {
    }
}
