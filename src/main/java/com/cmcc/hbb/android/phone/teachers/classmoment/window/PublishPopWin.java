/*
 * Builds a full-screen popup with a grid of publish options and hands the picked option to a
 * listener. The constructor inflates the layout, maps item ids to icons, wires the handlers, and
 * then turns a string array into SelectItem entries for the grid's adapter. Each showPopupWindow
 * call wraps the prebuilt container in a new PopupWindow. A grid tap, or a touch outside the
 * grid's vertical span, dismisses it.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.classmoment.adapter.PublishFilterAdapter;
import com.hx.hbb.phone.hbbcommonlibrary.model.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class PublishPopWin {

    private Context context;
    private LinearLayout ll_container;
    private GridView gridView;
    private PopupWindow popupWindow;

    private SparseArray<Integer> dataIconResIds = new SparseArray<>();
    private PublishFilterAdapter adapter;
    private List<SelectItem> datas = new ArrayList<>();

    private OnItemOptListener onItemOptListener;

    /**
     * Order matters here. initView creates the container and grid that initEvent and
     * loadFilterData use, and initData must fill the icon map before loadFilterData looks icons
     * up.
     */
    public PublishPopWin(Context context) {
        this.context = context;
        initView();
        initData();
        initEvent();
        loadFilterData();
    }

    public void showPopupWindow(View view, int position) {
        // A new PopupWindow wrapping the same ll_container is created on every call, sized to
        // match the parent in both directions.
        popupWindow = new PopupWindow(ll_container, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xefeeeeee);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.update();
        popupWindow.showAsDropDown(view, 0, 0);

    }

    private void initView() {
        ll_container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_publish_class_group_layout, null);
        gridView = getViewById(R.id.gridView);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bottomtoshow);
        animation.setDuration(200);//GridView每加载一条Item的动画时间
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(animation);
        layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);//GridView每加载一条Item的顺序设置(这里是依次显示)
        // The delay is a fraction of the 200 ms item animation, so each grid item starts 0.5 × 200
        // = 100 ms after the one before it.
        layoutAnimationController.setDelay(0.5f);//每个Item间的延迟时间差
        gridView.setLayoutAnimation(layoutAnimationController);
    }

    private void initData() {
        // Keys are the item ids read from the string array in loadFilterData, and an id with no
        // entry here gets null from the lookup.
        dataIconResIds.put(1, R.mipmap.fabu_icon_jingcaishunjian);
        dataIconResIds.put(2, R.mipmap.fabu_icon_tongzhigonggao);
        dataIconResIds.put(3, R.mipmap.fabu_icon_jiaoxuejihua);
        dataIconResIds.put(4, R.mipmap.fabu_icon_meizhoushipu);
        dataIconResIds.put(5, R.mipmap.icon_popwin_publish_small_video);

    }

    private void loadFilterData() {
        String[] filterIds = context.getResources().getStringArray(R.array.class_group_page_title_arr);

        for (String str : filterIds) {
            // Each entry is split on underscores, with the first part a numeric id and the second
            // the label. An entry like 3_Plan gives id 3, text Plan and the icon stored under key
            // 3, and anything after a second underscore is dropped.
            String[] s = str.split("_");
            int itemId = Integer.parseInt(s[0]);
            if (itemId == 0)
                continue;
            //添加class_group_page_title_arr 配置项中排除id为0的项
            String itemText = s[1];
            SelectItem item = new SelectItem();
            item.itemId = itemId;
            item.itemText = itemText;
            item.itemIconResId = dataIconResIds.get(item.itemId);
            datas.add(item);
        }

        adapter = new PublishFilterAdapter(context, R.layout.list_publish_filter_item, datas);
        gridView.setAdapter(adapter);
    }

    private void initEvent() {
        ll_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the touch's y position with the grid's top and bottom edges and
                // dismisses when it lies above or below the grid. Returning false leaves the event
                // unconsumed.
                int top = gridView.getTop();
                int bottom = gridView.getBottom();
                if (event.getY() < top || event.getY() > bottom)
                    popupWindow.dismiss();
                return false;
            }
        });

        //选择要发布的动态类型
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes datas, the same list given to the adapter in
                // loadFilterData.
                popupWindow.dismiss();
                if (onItemOptListener != null) {
                    SelectItem data = datas.get(position);
                    onItemOptListener.onItemOpt(data);
                }
            }
        });
    }

    /**
     * Unchecked cast: the return type is inferred from the caller's assignment, so a view of
     * another type fails with ClassCastException at that assignment.
     */
    protected <T extends View> T getViewById(int viewId) {
        return (T) ll_container.findViewById(viewId);
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        this.onItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener {
        void onItemOpt(SelectItem data);
    }


}
