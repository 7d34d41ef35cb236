/*
 * Checks DeviceUtil against Robolectric's simulated device: started intents, dimensions, cache
 * directory, network state, screen metrics under fixed qualifiers, orientation and unit
 * conversion. DeviceUtil reads MusicApplication.CONTEXT, which is set again for each test, so
 * changes to CONTEXT or to the qualifiers stay inside one test.
 */
package com.jaltarel.he.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.jaltarel.he.application.MusicApplication;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {
    private final Uri picture = Uri.parse("file:///sdcard/p.jpg");

    @Test
    public void startPhotoZoomAsksForASquare180Crop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 7 is expected back unchanged. The crop intent should ask for a 1:1 aspect
        // scaled to 180×180 px, with the result returned as data.
        DeviceUtil.startPhotoZoom(activity, picture, 7);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(7, started.requestCode);
        assertEquals("com.android.camera.action.CROP", intent.getAction());
        assertEquals(picture, intent.getData());
        assertEquals("image/*", intent.getType());
        assertEquals(1, intent.getIntExtra("aspectX", 0));
        assertEquals(1, intent.getIntExtra("aspectY", 0));
        assertEquals(180, intent.getIntExtra("outputX", 0));
        assertEquals(180, intent.getIntExtra("outputY", 0));
        assertTrue(intent.getBooleanExtra("return-data", false));
    }

    private static void assertCapture(IntentForResult started, Uri output) {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        assertEquals(output, started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void takePictureByCameraReturnsToTheActivityOrTheFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeviceUtil.takePictureByCamera(activity, picture, 3);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertCapture(started, picture);
        assertEquals(3, started.requestCode);

        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once; a support Fragment that is not attached throws
        // when asked to start an activity for a result.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        DeviceUtil.takePictureByCamera(fragment, picture, 4);
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertCapture(started, picture);
        // The support library packs the fragment's index above the low 16 bits.
        assertEquals(4, started.requestCode & 0xffff);
        assertTrue(started.requestCode > 0xffff);
    }

    @Test
    public void statusBarHeightComesFromThePlatformDimen() {
        // 24 px is the platform's 24 dp status bar height at Robolectric's default density of 1.
        assertEquals(24, DeviceUtil.getStatusBarHeight(MusicApplication.CONTEXT));
    }

    @Test
    public void cacheDirIsExternalElseInternal() {
        Context app = MusicApplication.CONTEXT;
        assertEquals(app.getExternalCacheDir().getAbsolutePath(), DeviceUtil.getCacheDir());
        // Swaps in a wrapper with no external cache, as when shared storage is unavailable; the
        // next test's fresh application sets CONTEXT back.
        MusicApplication.CONTEXT = new ContextWrapper(app) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        assertEquals(app.getCacheDir().getAbsolutePath(), DeviceUtil.getCacheDir());
    }

    /**
     * Builds a connected NetworkInfo of the given type; only the type differs between the cases
     * below.
     */
    private static NetworkInfo network(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }

    @Test
    public void networkStateFollowsTheActiveNetwork() {
        // The shadow belongs to the same ConnectivityManager that CONTEXT hands out, so setting
        // its active network changes what DeviceUtil sees.
        ShadowConnectivityManager manager = shadowOf((ConnectivityManager) MusicApplication.CONTEXT
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        manager.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        assertTrue(DeviceUtil.isNetworkAvailable());
        assertTrue(DeviceUtil.isWifi());
        manager.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
        assertTrue(DeviceUtil.isNetworkAvailable());
        assertFalse(DeviceUtil.isWifi());
        // With no active network, both checks are expected to give false rather than throw.
        manager.setActiveNetworkInfo(null);
        assertFalse(DeviceUtil.isNetworkAvailable());
        assertFalse(DeviceUtil.isWifi());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void screenSizeInPxDpAndInches() {
        // xxhdpi is density 3, so 360×640 dp gives 1080×1920 px.
        assertEquals(1080, DeviceUtil.getScreenWidth());
        assertEquals(1920, DeviceUtil.getScreenHeight());
        assertEquals(360, DeviceUtil.getScreenWidthDp());
        // The diagonal is √(1080²+1920²) ≈ 2202.9 px, and 2202.9 / 480 dpi ≈ 4.589 in.
        assertEquals(4.589, DeviceUtil.getScreenSize(), 0.001);
        DeviceUtil.printInfo();
        // printInfo is expected to log five lines under the tag Test, with the fourth carrying the
        // height in dp.
        assertEquals(5, ShadowLog.getLogsForTag("Test").size());
        assertEquals("heightDp:640", ShadowLog.getLogsForTag("Test").get(3).msg);
    }

    @Test
    public void orientationFollowsTheConfiguration() {
        assertTrue(DeviceUtil.isPortrait());
        assertFalse(DeviceUtil.isLandscape());
        assertTrue(DeviceUtil.isScreenOriatationPortrait(MusicApplication.CONTEXT));
        // The + prefix adds land to the current qualifiers and updates the configuration in place,
        // so the same calls now see landscape.
        RuntimeEnvironment.setQualifiers("+land");
        assertFalse(DeviceUtil.isPortrait());
        assertTrue(DeviceUtil.isLandscape());
        assertFalse(DeviceUtil.isScreenOriatationPortrait(MusicApplication.CONTEXT));
    }

    @Test
    @Config(qualifiers = "420dpi")
    public void dpAndPxRoundToNearestWhileSpIsTruncated() {
        // density 2.625
        assertEquals(8, DeviceUtil.dpToPx(3));
        // 3 × 2.625 = 7.875 rounds to 8, whether the argument is an int or a double.
        assertEquals(8, DeviceUtil.dpToPx(3.0));
        // 10 / 2.625 ≈ 3.81 rounds to 4.
        assertEquals(4, DeviceUtil.pxTodp(10));
        // At font scale 1 the scaled density equals the density, so 3 × 2.625 = 7.875 is truncated
        // to 7.
        assertEquals(7, DeviceUtil.spTopx(3f));
    }

    @Test
    public void versionNameComesFromTheManifest() {
        assertEquals("1.0", DeviceUtil.getVersionName());
    }

    @Test
    public void actionBarHeightOfAnAppCompatActivityUnderTheAppTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // 56 px is the material action bar height of 56 dp at the default density of 1.
        assertEquals(56, DeviceUtil.getActionBarHeight(activity));
    }
}
