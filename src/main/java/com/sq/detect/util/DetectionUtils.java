/*
 * Path and file helpers for the detection log. The file path is derived from DetectionEnv, and
 * reads and writes go through FileIOUtils, with the content converted by DetectBean.
 */
package com.sq.detect.util;

import android.os.Environment;
import android.text.TextUtils;

import com.sq.detect.bean.DetectBean;
import com.sq.detect.core.DetectionEnv;

import java.io.File;

public class DetectionUtils {

    public static boolean isDefaultDetectEnable(){
        // The log switch defaults to on only when this path exists under external storage.
        String defaultDetectFilePath = Environment.getExternalStorageDirectory()+ File.separator+"sqwan-test";
        return FileUtils.isFileExists(defaultDetectFilePath);
    }

    public static String detectFileAbsolutePath(){
        // For example, path "/sdcard/detect/", name "game" and version "1.0" give
        // "/sdcard/detect/game_1.0.json"; the values are read on each call, so the result follows
        // the latest DetectConfig.init.
        return DetectionEnv.detectFilePath +DetectionEnv.name+"_"+DetectionEnv.version+".json";
    }

    /**
     * 创建检测信息文件
     * @return 返回文件是否创建成功
     */
    public static boolean createDetectFile(){
        return FileUtils.createOrExistsFile(detectFileAbsolutePath());
    }

    /**
     * 读取检测信息文件文本
     * @return 返回文件内容
     */
    public static String readDetectContent(){
        return FileIOUtils.readFile2String(detectFileAbsolutePath());
    }

    /**
     * 读取检测信息文件文本转bean
     * @return 返回检测信息对象，内容为空时返回 null
     */
    public static DetectBean readDetectContentToBean(){
        String detectBeanString = readDetectContent();

        // An empty file gives null here before any parsing is tried.
        if (TextUtils.isEmpty(detectBeanString)){
            return null;
        }

        return DetectBean.parseFromJson(detectBeanString);
    }

    /**
     * 将检测信息写入文件
     * @param content 检测信息文本
     * @return 返回是否写入成功
     */
    public static boolean writeDetectContent(String content){
        // Checking existence first means these writes do not create a missing file; init must
        // already have created it.
        if (!FileUtils.isFileExists(detectFileAbsolutePath())) {
            LogUtil.i("文件不存在，请先调用init方法");
            return false;
        }

        if (TextUtils.isEmpty(content)){
            LogUtil.i("内容为空，请确保正确调用logDetect方法");
            return false;
        }

        return FileIOUtils.writeFileFromString(detectFileAbsolutePath(),content);
    }

    /**
     * 将检测信息写入文件
     * @param detectBean detectBean对象
     * @return 返回是否写入成功
     */
    public static boolean writeDetectBeanToContent(DetectBean detectBean){
        if (!FileUtils.isFileExists(detectFileAbsolutePath())) {
            LogUtil.i("文件不存在，请先调用init方法");
            return false;
        }

        if (detectBean == null){
            LogUtil.i("detectBean==null !!!");
            return false;
        }

        // objectToJson returns "" on failure and that text is written as is, whereas
        // writeDetectContent rejects empty content.
        return FileIOUtils.writeFileFromString(detectFileAbsolutePath(),DetectBean.objectToJson(detectBean));
    }
}
