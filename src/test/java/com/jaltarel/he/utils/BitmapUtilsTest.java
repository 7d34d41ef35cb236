/*
 * Loads images through BitmapUtils.displayImage into a 40×40 ImageView and checks whether a
 * decoded bitmap or the default cover ends up shown. The helper display drives Glide's
 * asynchronous load to an end by polling the request and idling the main looper.
 */
package com.jaltarel.he.utils;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.jaltarel.he.R;
import com.jaltarel.he.application.MusicApplication;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @After
    public void tearDown() {
        // Glide keeps one process-wide instance; tearing it down lets the next test build a new
        // one on its own fresh application.
        Glide.tearDown();
    }

    private static Drawable display(String url) throws InterruptedException {
        ImageView view = new ImageView(MusicApplication.CONTEXT);
        // Glide waits for the view to have a size.
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 40);
        BitmapUtils.displayImage(view, url);
        // The cast relies on Glide having stored its Request as the view's tag.
        Request request = (Request) view.getTag();
        // Polls at most 500 times at 10 ms each, about 5 s; on timeout the drawable is returned as
        // it stands, so an assertion fails rather than this loop.
        for (int i = 0; i < 500 && !request.isComplete() && !request.isFailed(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    private static Object defaultCover() {
        // Drawables of one resource share a cached ConstantState, so comparing states by identity
        // tells the default cover apart from a decoded bitmap.
        return MusicApplication.CONTEXT.getDrawable(R.drawable.default_cover).getConstantState();
    }

    @Test
    public void imageFileEndsInTheView() throws Exception {
        File file = new File(MusicApplication.CONTEXT.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Drawable drawable = display(file.getAbsolutePath());
        assertTrue(drawable instanceof BitmapDrawable);
        assertNotSame(defaultCover(), drawable.getConstantState());
    }

    @Test
    public void emptyAndNullUrlShowTheDefaultCover() throws Exception {
        assertSame(defaultCover(), display("").getConstantState());
        assertSame(defaultCover(), display(null).getConstantState());
    }
}
