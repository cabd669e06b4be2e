/*
 * Checks under Robolectric that a DetectBean built without items serializes to JSON with no items
 * key, and that parsing this JSON back gives null items rather than an empty list.
 */
package com.sq.detect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sq.detect.bean.DetectBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A bean with items round-trips in DetectionTest, through logDetect. */
@RunWith(RobolectricTestRunner.class)
public class DetectBeanTest {

    @Test
    public void beanWithoutItemsHasNoItemsKeyAndReadsBackNull() {
        String json = DetectBean.objectToJson(new DetectBean("game", "1.0"));
        assertFalse(json.contains("items"));
        assertNull(DetectBean.parseFromJson(json).getItems());
    }
}
