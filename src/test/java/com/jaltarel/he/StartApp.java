/*
 * Runs every utility once against a live activity and prints what each returns; nothing is
 * asserted, so the run fails only when a call throws.
 */
package com.jaltarel.he;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.jaltarel.he.application.MusicApplication;
import com.jaltarel.he.utils.BitmapUtils;
import com.jaltarel.he.utils.DeviceUtil;
import com.jaltarel.he.utils.ShareUtils;
import com.jaltarel.he.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in its host: Robolectric creates MusicApplication from the manifest, an activity opens
 * under the app theme and each utility is called once. Run with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup() takes the activity through create, start and resume; AppCompatActivity throws
        // during that unless its theme derives from Theme.AppCompat.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        System.out.println("started " + MusicApplication.CONTEXT.getClass().getName()
                + " version " + DeviceUtil.getVersionName());
        System.out.println("screen " + DeviceUtil.getScreenWidth() + "x" + DeviceUtil.getScreenHeight()
                + " px, " + DeviceUtil.getScreenWidthDp() + " dp wide, " + DeviceUtil.getScreenSize()
                + " in, portrait " + DeviceUtil.isPortrait() + ", landscape " + DeviceUtil.isLandscape());
        System.out.println("status bar " + DeviceUtil.getStatusBarHeight(activity) + " px, action bar "
                + DeviceUtil.getActionBarHeight(activity) + " px");
        System.out.println("dpToPx(10) " + DeviceUtil.dpToPx(10) + ", pxTodp(30) " + DeviceUtil.pxTodp(30)
                + ", spTopx(12) " + DeviceUtil.spTopx(12));
        System.out.println("cache " + DeviceUtil.getCacheDir() + ", network " + DeviceUtil.isNetworkAvailable()
                + ", wifi " + DeviceUtil.isWifi());
        System.out.println("timeToMillisecond(\"03:25\") " + TimeUtils.timeToMillisecond("03:25"));
        ImageView cover = new ImageView(activity);
        BitmapUtils.displayImage(cover, null);
        // The drawable is read right after the call, without the sizing and main-looper idling
        // that BitmapUtilsTest uses to let Glide finish.
        System.out.println("default cover shown " + (cover.getDrawable() != null));
        ShareUtils.showOnekeyshare(activity, "Song", "http://s.example/1", null, "Listen", "Wechat", null);
        // getNextStartedActivity returns null when nothing was started, and then getExtras throws
        // and the run fails.
        System.out.println("shared " + shadowOf(activity).getNextStartedActivity().getExtras());
        // Assigned only now, so just the lines that printInfo logs are echoed to standard output.
        ShadowLog.stream = System.out;
        DeviceUtil.printInfo();
    }
}
