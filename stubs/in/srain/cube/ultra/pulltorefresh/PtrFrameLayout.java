package in.srain.cube.ultra.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the ultra pull-to-refresh fork's PtrFrameLayout: the served ultra-ptr
 * (in.srain.cube.views.ptr) does the pulling, the header handling and refreshComplete().
 */
public class PtrFrameLayout extends in.srain.cube.views.ptr.PtrFrameLayout {

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
