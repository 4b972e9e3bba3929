// Stand-in for the lzy image picker library (com.lzy.widget:imagepicker): only the crop frame shape.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
