/*
 * Robolectric tests for Detection's init and logDetect, each writing to a log file in a fresh
 * temporary folder. Before each test the manager's static instance is cleared by reflection, so
 * init starts over. The file is then checked through DetectionUtils: the header that init writes,
 * items appended in order, concurrent appends, the cases where nothing is written, and the default
 * switch.
 */
package com.sq.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sq.detect.bean.DetectItemBean;
import com.sq.detect.bean.DetectParams;
import com.sq.detect.core.DetectConfig;
import com.sq.detect.core.DetectionManager;
import com.sq.detect.util.DetectionUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetectionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String path;

    @Before
    public void resetManager() throws Exception {
        // Sets the private static field named instance to null, so each test starts before any
        // manager has been created.
        Field instance = DetectionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Ends with a separator because the configured path is a folder prefix. The file name is
        // appended to it, for example other_1.0.json for name other and version 1.0.
        path = folder.getRoot().getAbsolutePath() + File.separator;
    }

    private DetectConfig config(String name) {
        return new DetectConfig().setName(name).setVersion("1.0").setLogDetectEnable(true).setDetectFilePath(path);
    }

    /**
     * Pairs up name/value arguments. For example, ("a","b","c","d") gives a=b and c=d. With an odd
     * count, the integer division drops the last name.
     */
    private static List<DetectParams> params(String... nameValues) {
        DetectParams[] params = new DetectParams[nameValues.length / 2];
        for (int i = 0; i < params.length; i++) {
            params[i] = new DetectParams(nameValues[2 * i], nameValues[2 * i + 1]);
        }
        return Arrays.asList(params);
    }

    @Test
    public void initWritesHeaderOnceAndRetriesAfterFailure() throws Exception {
        // A regular file used as the folder makes init fail, because no log file can be created
        // beneath it. The blocker stays an empty file.
        File blocker = folder.newFile("blocker");
        Detection.init(config("game").setDetectFilePath(blocker.getAbsolutePath() + File.separator));
        assertTrue(blocker.isFile());
        assertEquals(0, blocker.length());

        // A second init with a usable folder succeeds, so a failed init does not block a retry.
        // The file then holds only the header JSON.
        Detection.init(config("game"));
        assertEquals("{\"type\":\"game\",\"version\":\"1.0\"}", DetectionUtils.readDetectContent());

        Detection.logDetect(1, params("a", "b"));
        // Once an init has succeeded, a later one is ignored: no file appears for the new name,
        // and the item already logged is kept.
        Detection.init(config("other"));
        assertFalse(new File(path + "other_1.0.json").exists());
        assertEquals(1, DetectionUtils.readDetectContentToBean().getItems().size());
    }

    @Test
    public void logDetectAppendsItemsInOrderAndSkipsEmptyParams() throws Exception {
        Detection.init(config("game"));
        Detection.logDetect(7, params("scene", "login", "result", "ok"));
        Detection.logDetect(8, params("level", "3"));
        String logged = DetectionUtils.readDetectContent();
        // Null and empty parameter lists must add nothing, so the content stays exactly the same.
        Detection.logDetect(9, null);
        Detection.logDetect(9, Collections.<DetectParams>emptyList());
        assertEquals(logged, DetectionUtils.readDetectContent());

        List<DetectItemBean> items = DetectionUtils.readDetectContentToBean().getItems();
        assertEquals(2, items.size());
        assertEquals(7, items.get(0).getId());
        // Checks the second pair of the first item, which shows that params keep their order
        // inside an item.
        assertEquals("result", items.get(0).getParams().get(1).getParamName());
        assertEquals("ok", items.get(0).getParams().get(1).getParamValue());
        assertEquals(8, items.get(1).getId());
        assertEquals("3", items.get(1).getParams().get(0).getParamValue());
    }

    @Test
    public void concurrentLogDetectKeepsEveryItem() throws Exception {
        Detection.init(config("game"));
        // Four threads each log 25 items that reuse ids 0 to 24. A final count of 100 shows that
        // no concurrent append lost another, and that ids need not be unique.
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 25; i++) {
                    Detection.logDetect(i, params("a", "b"));
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(100, DetectionUtils.readDetectContentToBean().getItems().size());
    }

    @Test
    public void logDetectWritesNothingWhenNotPreparedOrUnreadable() throws Exception {
        // Before init: settings and a file from an earlier run are in place, but init never ran.
        config("game").init();
        // Config.init alone sets the paths that DetectionUtils uses, so this earlier content can
        // be written directly and then must survive logDetect.
        String earlier = "{\"type\":\"game\",\"version\":\"1.0\"}";
        assertTrue(DetectionUtils.createDetectFile() && DetectionUtils.writeDetectContent(earlier));
        Detection.logDetect(1, params("a", "b"));
        assertEquals(earlier, DetectionUtils.readDetectContent());

        // Logging is switched off, so whatever init leaves in the file must stay unchanged after
        // logDetect.
        Detection.init(config("game").setLogDetectEnable(false));
        String header = DetectionUtils.readDetectContent();
        Detection.logDetect(1, params("a", "b"));
        assertEquals(header, DetectionUtils.readDetectContent());

        // Clears the manager again, because a second init after a successful one would be ignored.
        resetManager();
        Detection.init(config("game"));
        File file = new File(DetectionUtils.detectFileAbsolutePath());
        // Deletes the file after a successful init. logDetect must not create it again.
        assertTrue(file.delete());
        Detection.logDetect(1, params("a", "b"));
        assertFalse(file.exists());

        // A truncated file is kept as it is, not rewritten without its header and earlier items.
        String truncated = "{\"type\":\"game\",\"version\":\"1.0\",\"items\":[{\"id\":1,";
        assertTrue(DetectionUtils.createDetectFile() && DetectionUtils.writeDetectContent(truncated));
        Detection.logDetect(2, params("a", "b"));
        assertEquals(truncated, DetectionUtils.readDetectContent());
    }

    @Test
    public void defaultSwitchFollowsSqwanTestEntry() throws Exception {
        // When the config does not set logging, the default follows whether an entry named
        // sqwan-test exists at the root of external storage, which Robolectric provides.
        File entry = new File(Environment.getExternalStorageDirectory(), "sqwan-test");
        // The result is ignored because the entry may already be absent.
        entry.delete();
        assertFalse(DetectionUtils.isDefaultDetectEnable());
        assertTrue(entry.createNewFile());
        assertTrue(DetectionUtils.isDefaultDetectEnable());

        // No setLogDetectEnable call here, so logging depends on the default, which is now on
        // because the entry exists.
        Detection.init(new DetectConfig().setName("game").setVersion("1.0").setDetectFilePath(path));
        Detection.logDetect(1, params("a", "b"));
        assertEquals(1, DetectionUtils.readDetectContentToBean().getItems().size());
    }
}
