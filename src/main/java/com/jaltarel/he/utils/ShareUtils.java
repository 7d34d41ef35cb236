/*
 * Builds and shows a silent one-key share for one platform with SSO authorization turned off. A
 * fixed default thumbnail is used when none is given.
 */
package com.jaltarel.he.utils;

import android.content.Context;
import android.text.TextUtils;

import sharesdk.onekeyshare.OnekeyShare;

public class ShareUtils {
    public static void showOnekeyshare(Context context, String title, String url, String thumb, String text,
                                       String platform, String musicUrl) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setSilent(true);
        if (TextUtils.isEmpty(thumb)) {
            thumb = "http://images.example/share_thumb.png";
        }
        // With a music URL the thumb is sent only as an image URL; without one it is also set as
        // the image path.
        if (!TextUtils.isEmpty(musicUrl)) {
            oks.setMusicUrl(musicUrl);
            oks.setImageUrl(thumb);
        } else {
            oks.setImagePath(thumb);
            oks.setImageUrl(thumb);
        }
        oks.setUrl(url);
        oks.setPlatform(platform);
        oks.show(context);
    }
}
