// Stand-in for the lzy image picker library (com.lzy.widget:imagepicker).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked image, handed back in an ArrayList under ImagePicker.EXTRA_RESULT_ITEMS.
 */
public class ImageItem implements Serializable {
    public String path;
}
