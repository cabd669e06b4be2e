/*
 * Demo of the public Detection API. It initialises once with a game name, a version and a log
 * folder under target, logs three detection points, and then prints the log file's path and
 * content to standard output.
 */
package com.sq.detect;

import com.sq.detect.bean.DetectParams;
import com.sq.detect.core.DetectConfig;
import com.sq.detect.util.DetectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A caller's part: init once, log detection points, then show the log file.
 * Run with: mvn -B test -Dtest=DetectionExample
 */
@RunWith(RobolectricTestRunner.class)
public class DetectionExample {

    @Test
    public void run() {
        // Sends Android log calls, shadowed by Robolectric, to the console so they appear beside
        // the printed file.
        ShadowLog.stream = System.out;
        String folder = new File("target/detect-example").getAbsolutePath() + File.separator;

        Detection.init(new DetectConfig()
                .setName("demo-game")
                .setVersion("1.0.0")
                .setLogDetectEnable(true)
                .setDetectFilePath(folder));

        Detection.logDetect(1001, Arrays.asList(
                new DetectParams("scene", "login"),
                new DetectParams("result", "ok")));
        Detection.logDetect(1002, Arrays.asList(new DetectParams("level", "3")));
        // An empty parameter list adds no item, as DetectionTest checks, so the printed file holds
        // items only for ids 1001 and 1002.
        Detection.logDetect(1003, new ArrayList<DetectParams>());

        System.out.println(DetectionUtils.detectFileAbsolutePath() + ":");
        System.out.println(DetectionUtils.readDetectContent());
    }
}
