/*
 * Chained setters fill private fields, and init copies them into the static DetectionEnv fields
 * that path building and logging read. Changes made after init have no effect until init runs
 * again.
 */
package com.sq.detect.core;

import com.sq.detect.util.DetectionUtils;

import java.io.File;

public class DetectConfig{

    private String name = "sqsdk";//游戏名称/sdk名称
    private String version = "3.7.1";//游戏版本号/sdk版本号
    /**
     * Evaluated when the config is constructed, from whether a marker path exists on external
     * storage.
     */
    private boolean logDetectEnable = DetectionUtils.isDefaultDetectEnable();//日志输出检测信息开关
    /**
     * Must end with a separator, because the file name is appended to it directly.
     */
    private String detectFilePath = "/sdcard"+ File.separator+"detect"+ File.separator;//检测信息输出本地路径

    public DetectConfig setName(String name) {
        this.name = name;
        return this;
    }

    public DetectConfig setVersion(String version) {
        this.version = version;
        return this;
    }

    public DetectConfig setLogDetectEnable(boolean logDetectEnable) {
        this.logDetectEnable = logDetectEnable;
        return this;
    }

    public DetectConfig setDetectFilePath(String detectFilePath) {
        this.detectFilePath = detectFilePath;
        return this;
    }

    public void init(){
        DetectionEnv.name = name;
        DetectionEnv.version = version;
        DetectionEnv.logDetectEnable = logDetectEnable;
        DetectionEnv.detectFilePath = detectFilePath;
    }
}
