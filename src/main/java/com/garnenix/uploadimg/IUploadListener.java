/*
 * Callback for compressImages: compressed file paths on success, or a failure notice.
 */
package com.garnenix.uploadimg;

import java.util.ArrayList;

public interface IUploadListener {
    void onCompressComplete(ArrayList<String> files);
    void onCompressError();
}
