/*
 * Grid view that ignores drag gestures and measures tall enough to show every item.
 */
package com.jaltarel.he.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 自定义的GridView控件
 *
 */
public class MyWrapGridView extends GridView {

    public MyWrapGridView(Context context) {
        super(context);
    }

    public MyWrapGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void init() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 屏蔽自身的滑动
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Consuming ACTION_MOVE keeps drags from scrolling the grid, while down and up still
            // reach the normal handler.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限制，显示全部item
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // AT_MOST with the largest size a MeasureSpec can hold lets the grid take its items' full
        // height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
