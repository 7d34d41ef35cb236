/*
 * Measures a ten-item, two-column grid under a 100 px AT_MOST height. A plain GridView stays
 * within the limit, while MyWrapGridView reports its full content height. The file also checks
 * that move events are consumed.
 */
package com.jaltarel.he.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.jaltarel.he.application.MusicApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWrapGridViewTest {

    private static int measure(GridView grid) {
        grid.setNumColumns(2);
        grid.setAdapter(new ArrayAdapter<>(MusicApplication.CONTEXT, android.R.layout.simple_list_item_1,
                new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}));
        grid.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST));
        return grid.getMeasuredHeight();
    }

    @Test
    public void measuresAllRowsWhereAPlainGridStopsAtTheLimit() {
        assertEquals(100, measure(new GridView(MusicApplication.CONTEXT)));
        // Five rows of 48 px items.
        assertEquals(240, measure(new MyWrapGridView(MusicApplication.CONTEXT)));
    }

    @Test
    public void consumesMoveEvents() {
        MyWrapGridView grid = new MyWrapGridView(MusicApplication.CONTEXT);
        // ACTION_MOVE is sent with no ACTION_DOWN before it, and true must still come back,
        // meaning the grid claims the event.
        assertTrue(grid.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0)));
    }
}
