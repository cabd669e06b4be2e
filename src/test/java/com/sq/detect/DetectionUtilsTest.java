/*
 * Checks the DetectionUtils file round trip under a logs folder that does not exist yet. Writing
 * fails until the file is created, an empty file reads back as empty text and a null bean, and
 * non-ASCII JSON survives the UTF-8 write and read.
 */
package com.sq.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sq.detect.bean.DetectBean;
import com.sq.detect.core.DetectConfig;
import com.sq.detect.util.DetectionUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DetectionUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writeAndReadDetectFile() throws Exception {
        new DetectConfig().setName("game").setVersion("2.0")
                .setDetectFilePath(folder.getRoot().getAbsolutePath() + File.separator + "logs" + File.separator).init();
        // Writing before createDetectFile fails and leaves no file, so the write step makes
        // neither the folders nor the file.
        assertFalse(DetectionUtils.writeDetectContent("{\"type\":\"game\"}"));
        assertFalse(new File(DetectionUtils.detectFileAbsolutePath()).exists());

        assertTrue(DetectionUtils.createDetectFile());
        assertNull(DetectionUtils.readDetectContentToBean());
        // Empty content is refused, and the file keeps reading back as an empty string.
        assertFalse(DetectionUtils.writeDetectContent(""));
        assertEquals("", DetectionUtils.readDetectContent());

        assertTrue(DetectionUtils.writeDetectContent("{\"type\":\"游戏\",\"version\":\"2.0\"}"));
        DetectBean bean = DetectionUtils.readDetectContentToBean();
        assertEquals("游戏", bean.getType());
        assertEquals("2.0", bean.getVersion());
    }
}
