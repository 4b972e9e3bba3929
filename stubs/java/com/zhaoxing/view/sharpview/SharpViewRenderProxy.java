// Stand-in for the SharpView library.
package com.zhaoxing.view.sharpview;

public class SharpViewRenderProxy {
    private float mRelativePosition;

    public void setRelativePosition(float relativePosition) {
        mRelativePosition = relativePosition;
    }

    public float getRelativePosition() {
        return mRelativePosition;
    }
}
