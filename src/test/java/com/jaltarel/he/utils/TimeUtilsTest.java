/*
 * Plain JUnit with no Android host: 03:25 is 3 × 60 + 25 = 205 s. A non-numeric part and a missing
 * colon are both expected to give 0.
 */
package com.jaltarel.he.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void minutesAndSecondsBecomeMilliseconds() {
        assertEquals(205000, TimeUtils.timeToMillisecond("03:25"));
    }

    @Test
    public void malformedOrColonlessTimeGivesZero() {
        assertEquals(0, TimeUtils.timeToMillisecond("ab:25"));
        assertEquals(0, TimeUtils.timeToMillisecond("0325"));
    }
}
