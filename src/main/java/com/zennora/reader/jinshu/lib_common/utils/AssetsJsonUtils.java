/*
 * Reads an asset file into one trimmed string, and returns an empty string if opening or reading
 * fails.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetsJsonUtils {

    public static String readAssetAsString(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        String content;
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            // readLine drops line terminators, so lines are joined with nothing between them; for
            // example "{\n\"a\":1\n}" becomes "{\"a\":1}".
            while ((content = bf.readLine()) != null) {
                stringBuilder.append(content);
            }
        } catch (IOException e) {
            // On an IOException any partly read text is discarded, so the caller gets "" and not a
            // fragment.
            stringBuilder.delete(0, stringBuilder.length());
        }

        return stringBuilder.toString().trim();
    }
}
