/*
 * Static device helpers that start the system crop and camera screens for a result, read the
 * status bar and action bar heights, choose a cache directory, check connectivity, and convert
 * between px, dp and sp. Most helpers read MusicApplication.CONTEXT instead of taking a context,
 * so they depend on that field being set. The intent helpers return their results through the
 * caller's onActivityResult under the given request code.
 */
package com.jaltarel.he.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.jaltarel.he.R;
import com.jaltarel.he.application.MusicApplication;

import java.io.File;

public class DeviceUtil {

    /**
     * Asks the crop activity for a square 180 by 180 crop of picUri; return-data asks it to put
     * the cropped bitmap in the result intent.
     */
    public static void startPhotoZoom(Activity activity, Uri picUri, int REQUEST_CODE_RESULT_PHOTO) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(picUri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX,aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是裁剪图片宽高
        intent.putExtra("outputX", 180);
        intent.putExtra("outputY", 180);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CODE_RESULT_PHOTO);
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own status_bar_height dimension by name; getIdentifier returns 0
        // when it is missing, and then the method returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 系统相机拍照
     */
    public static void takePictureByCamera(Activity activity, Uri outputPath, int requestFile) {
        // The camera app writes the photo to outputPath, so the caller must pass a URI that app
        // can write to.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputPath);
        activity.startActivityForResult(intent, requestFile);
    }

    /**
     * 系统相机拍照
     */
    public static void takePictureByCamera(Fragment fragment, Uri outputPath, int requestFile) {
        // Same as the Activity version, but the result goes to the fragment's onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputPath);
        fragment.startActivityForResult(intent, requestFile);
    }

    /**
     * 缓存目录路径
     */
    public static String getCacheDir() {
        // getExternalCacheDir returns null when external storage is unavailable, and then the
        // internal cache directory is used.
        File path = MusicApplication.CONTEXT.getExternalCacheDir();
        if (path != null) {
            return path.getAbsolutePath();
        } else {
            return MusicApplication.CONTEXT.getCacheDir().getAbsolutePath();
        }
    }

    /**
     * 检测网络是否可用
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MusicApplication
                .CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active; the result is true only for
        // an active network that reports itself available.
        return !(null == info || !info.isAvailable());
    }

    public static boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) MusicApplication
                .CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or any type other than Wi-Fi such as mobile, gives false.
        return !(null == info || info.getType() != ConnectivityManager.TYPE_WIFI);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        return MusicApplication.CONTEXT.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        return MusicApplication.CONTEXT.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕宽度DP
     */
    public static int getScreenWidthDp() {
        // Divides by density and truncates: 1080 px at density 3.0 gives 360 dp.
        DisplayMetrics dm = MusicApplication.CONTEXT.getResources().getDisplayMetrics();
        // 获得屏幕宽度（像素）
        int widthPixels = dm.widthPixels;
        // 屏幕密度
        float density = dm.density;
        // 将像素转换成dp
        return (int) (widthPixels / density);
    }

    /**
     * 是否是竖屏
     */
    public static boolean isPortrait() {
        return (Configuration.ORIENTATION_PORTRAIT == MusicApplication.CONTEXT
                .getResources().getConfiguration().orientation);
    }

    /**
     * 是否是横屏
     */
    public static boolean isLandscape() {
        return (Configuration.ORIENTATION_LANDSCAPE == MusicApplication.CONTEXT
                .getResources().getConfiguration().orientation);
    }

    /**
     * 从dp的单位 转成为px
     */
    public static int dpToPx(int dip) {
        final float scale = MusicApplication.CONTEXT.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for non-negative input: 11 dp at density
        // 1.5 gives 16.5 + 0.5 = 17 px.
        return (int) (dip * scale + 0.5f);
    }

    public static int dpToPx(double dip) {
        final float scale = MusicApplication.CONTEXT.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxTodp(int px) {
        final float scale = MusicApplication.CONTEXT.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 1080 px at density 3.0 gives 360.5, cast to 360.
        return (int) (px / scale + 0.5f);
    }

    public static int spTopx(float spValue) {
        // applyDimension scales by scaledDensity, which follows the user's font size; the cast
        // truncates rather than rounds.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                MusicApplication.CONTEXT.getResources().getDisplayMetrics());
    }

    public static void printInfo() {
        Resources resources = MusicApplication.CONTEXT.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // 获得屏幕宽度（像素）
        Log.i("Test", "widthPx:" + dm.widthPixels);
        // 获得屏幕高度（像素）
        Log.i("Test", "heightPx:" + dm.heightPixels);
        // 获得屏幕宽度（dp）
        Log.i("Test", "widthDp:" + pxTodp(dm.widthPixels));
        // 获得屏幕高度（dp）
        Log.i("Test", "heightDp:" + pxTodp(dm.heightPixels));
        // 屏幕密度
        Log.i("Test", "desity:" + dm.density);
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    public static double getScreenSize() {
        int w = MusicApplication.CONTEXT.getResources().getDisplayMetrics().widthPixels;
        int h = MusicApplication.CONTEXT.getResources().getDisplayMetrics().heightPixels;

        float density = MusicApplication.CONTEXT.getResources().getDisplayMetrics().density;
        // Treats 160 dpi times density as pixels per inch, so the result is the diagonal in inches
        // by density bucket: 1080 by 1920 at density 3.0 gives about 2203 / 480, roughly 4.59.
        float dpi = DisplayMetrics.DENSITY_DEFAULT * density;

        return Math.sqrt(Math.pow(w, 2) + Math.pow(h, 2)) / dpi;
    }

    public static String getVersionName() {
        // Stays empty if the package lookup throws.
        String version = "";
        try {
            PackageInfo pInfo = MusicApplication.CONTEXT.getPackageManager().getPackageInfo(MusicApplication.CONTEXT.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    public static int getActionBarHeight(Context context) {
        // The context must be an AppCompatActivity with a support action bar. getHeight is 0 until
        // the bar is laid out, and then the theme's actionBarSize is used instead.
        int actionBarHeight = ((AppCompatActivity) context).getSupportActionBar().getHeight(); // 获取actionbar高度
        if (actionBarHeight == 0) {
            TypedValue tv = new TypedValue();
            // API 11 and later resolve the platform attribute, older versions the library's own;
            // if neither resolves, the height stays 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { // v11
                if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
                    actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            } else { // v7
                if (context.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true))
                    actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
        }
        return actionBarHeight;
    }
}
