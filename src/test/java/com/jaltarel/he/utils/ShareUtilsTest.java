/*
 * Shares through ShareUtils.showOnekeyshare and reads back the intent that OnekeyShare starts,
 * checking which extras each case fills. The helper share asserts the extras that every case has
 * in common before it returns the intent.
 */
package com.jaltarel.he.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sharesdk.onekeyshare.OnekeyShare;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {
    /**
     * The application is not an Activity, so OnekeyShare.show adds FLAG_ACTIVITY_NEW_TASK before
     * starting the intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent share(String thumb, String musicUrl) {
        ShareUtils.showOnekeyshare(app, "Song", "http://s.example/1", thumb, "Listen", "Wechat", musicUrl);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("Song", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        // show joins the text and the URL with one space.
        assertEquals("Listen http://s.example/1", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("http://s.example/1", intent.getStringExtra(OnekeyShare.EXTRA_TITLE_URL));
        assertEquals("Wechat", intent.getStringExtra(OnekeyShare.EXTRA_PLATFORM));
        return intent;
    }

    @Test
    public void emptyThumbSharesTheDefaultImageAsUrlAndPath() {
        // An empty thumbnail is expected to be replaced by a fixed default image, passed both as
        // URL and as path, with no music extra.
        Intent intent = share("", null);
        assertEquals("http://images.example/share_thumb.png", intent.getStringExtra(OnekeyShare.EXTRA_IMAGE_URL));
        assertEquals("http://images.example/share_thumb.png", intent.getStringExtra(OnekeyShare.EXTRA_IMAGE_PATH));
        assertNull(intent.getStringExtra(OnekeyShare.EXTRA_MUSIC_URL));
    }

    @Test
    public void musicShareGivesTheThumbAsImageUrlOnly() {
        Intent intent = share("http://t.example/c.png", "http://m.example/a.mp3");
        assertEquals("http://m.example/a.mp3", intent.getStringExtra(OnekeyShare.EXTRA_MUSIC_URL));
        assertEquals("http://t.example/c.png", intent.getStringExtra(OnekeyShare.EXTRA_IMAGE_URL));
        // With a music URL the thumbnail goes only as the image URL, and the path extra is left
        // unset.
        assertNull(intent.getStringExtra(OnekeyShare.EXTRA_IMAGE_PATH));
    }
}
