/*
 * Global settings written by DetectConfig.init and read for paths and logging.
 */
package com.sq.detect.core;

public class DetectionEnv {

    public static String name;//游戏名称/sdk名称
    public static String version;//游戏版本号/sdk版本号
    public static boolean logDetectEnable;//日志输出检测信息开关
    public static String detectFilePath;//检测信息输出本地路径
}
