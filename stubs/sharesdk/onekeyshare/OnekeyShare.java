/*
 * Stand-in for the third-party share SDK's OnekeyShare, which no registry serves. It holds only the
 * members that ShareUtils calls and shares through Android's own ACTION_SEND.
 */
package sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class OnekeyShare {
    public static final String EXTRA_TITLE_URL = "sharesdk.titleUrl";
    public static final String EXTRA_URL = "sharesdk.url";
    public static final String EXTRA_IMAGE_URL = "sharesdk.imageUrl";
    public static final String EXTRA_IMAGE_PATH = "sharesdk.imagePath";
    public static final String EXTRA_MUSIC_URL = "sharesdk.musicUrl";
    public static final String EXTRA_PLATFORM = "sharesdk.platform";

    private final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
    private String text;
    private String url;
    private boolean silent;

    /** No sign-in is made here, so there is no SSO to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
    }

    public void setTitleUrl(String titleUrl) {
        intent.putExtra(EXTRA_TITLE_URL, titleUrl);
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Silent shares go straight to the platform; otherwise the user picks the app. */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setMusicUrl(String musicUrl) {
        intent.putExtra(EXTRA_MUSIC_URL, musicUrl);
    }

    public void setImageUrl(String imageUrl) {
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
    }

    public void setImagePath(String imagePath) {
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
    }

    public void setUrl(String url) {
        this.url = url;
        intent.putExtra(EXTRA_URL, url);
    }

    public void setPlatform(String platform) {
        intent.putExtra(EXTRA_PLATFORM, platform);
    }

    /**
     * This show hands the intent to Android's ACTION_SEND, through the system chooser unless
     * silent is set; ShareSDK's OnekeyShare instead opens its own share panel and posts through
     * the SDK's platform clients.
     */
    public void show(Context context) {
        // Apps that take ACTION_SEND read only the text, so the link goes with it.
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(url) ? text : text + " " + url);
        Intent share = silent ? intent : Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) {
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(share);
    }
}
