/*
 * Singleton that owns the detection log file. init applies a config, creates the file and writes
 * an empty header; logDetect then reads the whole file, appends one item and writes it all back.
 * Both methods are synchronized on the one instance.
 */
package com.sq.detect.core;

import com.sq.detect.bean.DetectBean;
import com.sq.detect.bean.DetectItemBean;
import com.sq.detect.util.DetectionUtils;
import com.sq.detect.util.FileIOUtils;
import com.sq.detect.util.FileUtils;
import com.sq.detect.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DetectionManager {

    private static DetectionManager instance;
    private boolean isInit;

    private DetectionManager(){}

    /**
     * Double-checked lazy creation; the inner check stops two threads that both saw null from each
     * building an instance.
     */
    public static DetectionManager getInstance(){
        if (instance==null){
            synchronized (DetectionManager.class){
                if (instance==null){
                    instance = new DetectionManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init(DetectConfig config){
        if (isInit){
            LogUtil.i("已经初始化过，不需要再次初始化");
            return;
        }

        // Must run before the path is built, because detectFileAbsolutePath reads the DetectionEnv
        // values set here.
        config.init();

        boolean isCreate = DetectionUtils.createDetectFile();
        DetectBean detectBean = new DetectBean(DetectionEnv.name,DetectionEnv.version);
        String content = DetectBean.objectToJson(detectBean);

        // Overwrites the file with the header alone, so items from an earlier run under the same
        // name and version are replaced.
        FileIOUtils.writeFileFromString(DetectionUtils.detectFileAbsolutePath(),content);

        // isInit stays false on failure, so a later init call can try again.
        if (isCreate){
            isInit = true;
        }else {
            LogUtil.i("文件创建失败，初始化失败");
        }
    }

    /**
     * Synchronized so that concurrent calls do not each read, append and rewrite the whole file
     * and lose each other's items.
     */
    public synchronized void logDetect(DetectItemBean itemBean){
        if (!prepared()){
            LogUtil.i("未初始化，请先调用init方法");
            return;
        }

        DetectBean detectBean = DetectionUtils.readDetectContentToBean();

        if (detectBean == null){
            LogUtil.i("写入检测日志信息失败");
            return;
        }

        List<DetectItemBean> detectItemBeans = detectBean.getItems();

        if (detectItemBeans == null){
            detectItemBeans = new ArrayList<>();
        }

        detectItemBeans.add(itemBean);
        detectBean.setItems(detectItemBeans);

        boolean result = DetectionUtils.writeDetectBeanToContent(detectBean);

        if (result){
            LogUtil.i("写入检测日志信息成功");
        }
    }

    /**
     * Logging also requires the enable switch and the file still being present, and both are
     * checked on every call.
     */
    private boolean prepared(){
        return isInit && DetectionEnv.logDetectEnable && FileUtils.isFileExists(DetectionUtils.detectFileAbsolutePath());
    }
}
