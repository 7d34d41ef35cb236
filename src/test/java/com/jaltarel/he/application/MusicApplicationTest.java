/*
 * Robolectric builds the application class named in the manifest before each test; the test
 * expects that class to be MusicApplication and expects the instance to have stored itself in
 * CONTEXT.
 */
package com.jaltarel.he.application;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicApplicationTest {

    @Test
    public void hostCreatesTheAppFromTheManifestAndItPublishesItsContext() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MusicApplication);
        assertSame(RuntimeEnvironment.getApplication(), MusicApplication.CONTEXT);
    }
}
