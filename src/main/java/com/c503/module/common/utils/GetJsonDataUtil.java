/*
 * Loads a whole asset file as one string for callers that parse it, such as the province picker
 * below.
 */
package com.c503.module.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with no separator, so the returned text has no line breaks.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing or unreadable file is only logged; the text read so far, possibly empty,
            // is returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


}
