package in.srain.cube.ultra.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * Stand-in for the ultra pull-to-refresh fork's RecylerViewRefreshLayout: a PtrFrameLayout around
 * a RecyclerView (or the load-more container holding one) with the served classic header, which
 * shows the pull, release and refreshing states.
 */
public class RecylerViewRefreshLayout extends PtrFrameLayout {

    public RecylerViewRefreshLayout(Context context) {
        this(context, null);
    }

    public RecylerViewRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecylerViewRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        addPtrUIHandler(header);
    }
}
