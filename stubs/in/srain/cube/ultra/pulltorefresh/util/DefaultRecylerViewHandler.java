package in.srain.cube.ultra.pulltorefresh.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Stand-in for the ultra pull-to-refresh fork's DefaultRecylerViewHandler: a pull may start only
 * while the given RecyclerView is scrolled to its top; the refresh itself is the caller's
 * onRefreshBegin.
 */
public abstract class DefaultRecylerViewHandler implements PtrHandler {

    private final RecyclerView mRecyclerView;

    public DefaultRecylerViewHandler(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    public abstract void onRefreshBegin(PtrFrameLayout frame);

    @Override
    public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
        View target = mRecyclerView != null ? mRecyclerView : content;
        return !PtrDefaultHandler.canChildScrollUp(target);
    }

    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        onRefreshBegin((PtrFrameLayout) frame);
    }
}
