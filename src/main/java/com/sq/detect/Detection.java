/*
 * Static entry point for callers. The init overloads build a DetectConfig and pass it to the
 * DetectionManager singleton, which must be initialised before any logDetect call writes anything;
 * logDetect wraps an id and its parameters in a DetectItemBean and hands it on.
 */
package com.sq.detect;

import com.sq.detect.bean.DetectItemBean;
import com.sq.detect.bean.DetectParams;
import com.sq.detect.core.DetectConfig;
import com.sq.detect.core.DetectionManager;
import com.sq.detect.util.LogUtil;

import java.util.List;

public class Detection {

    private Detection(){}

    /**
     * 初始化
     */
    public static void init(){
        // Uses the DetectConfig field defaults for the name, version, log switch and output path.
        Detection.init(new DetectConfig());
    }

    /**
     * 初始化
     * @param name 游戏名称
     * @param version 游戏版本号
     */
    public static void init(String name,String version){
        Detection.init(new DetectConfig().setName(name).setVersion(version));
    }

    public static void init(DetectConfig detectConfig){
        DetectionManager.getInstance().init(detectConfig);
    }

    /**
     * 记录检测日志
     * @param id 检测点 id
     * @param detectParams 检测点附带的参数
     */
    public static void logDetect(int id, List<DetectParams> detectParams){

        // A null or empty parameter list is logged and dropped, so this path never records an item
        // without parameters.
        if (detectParams == null || detectParams.isEmpty()){
            LogUtil.i("无效的方法检测");
            return;
        }

        DetectItemBean detectItemBean = new DetectItemBean(id,detectParams);
        DetectionManager.getInstance().logDetect(detectItemBean);
    }

}
