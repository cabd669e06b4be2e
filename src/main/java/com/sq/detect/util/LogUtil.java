/*
 * Writes info-level messages to the Android log under one fixed tag.
 */
package com.sq.detect.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "sq-detect";

    public static void i(String msg){
        Log.i(TAG, msg);
    }
}
