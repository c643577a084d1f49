/*
 * Gives PullToRefreshBase a plain ListView and the two edge checks it polls once a vertical move
 * passes the touch slop. A pull may start only when the list is empty or its first or last item
 * lies fully inside the padding; otherwise the gesture is left to the list.
 */
package com.zenviren.common.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView. List settings go to getRefreshableView().
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // Only the context is passed, so the layout attributes given to the base constructor do
        // not reach the list.
        return new ListView(context);
    }

    /**
     * An empty list, or one whose first item shows in full.
     */
    @Override
    protected boolean isReadyForPullDown() {
        ListView listView = getRefreshableView();
        if (isEmpty(listView)) {
            return true;
        }
        // getChildAt(0) is the first row on screen and is null before layout; a top at or below
        // the top padding means that row is not cut off.
        View first = listView.getChildAt(0);
        return listView.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= listView.getPaddingTop();
    }

    /**
     * An empty list, or one whose last item shows in full.
     */
    @Override
    protected boolean isReadyForPullUp() {
        ListView listView = getRefreshableView();
        if (isEmpty(listView)) {
            return true;
        }
        // The last child is the list's last item only when getLastVisiblePosition equals
        // getCount() - 1, and its bottom must end above the bottom padding.
        View last = listView.getChildAt(listView.getChildCount() - 1);
        return listView.getLastVisiblePosition() == listView.getCount() - 1 && last != null
                && last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    private static boolean isEmpty(ListView listView) {
        Adapter adapter = listView.getAdapter();
        // A list with no adapter counts as empty, so it can be pulled both ways.
        return adapter == null || adapter.isEmpty();
    }
}
