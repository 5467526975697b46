/*
 * Shows one exercise's detail as a RecyclerView list, using the id from the launching intent.
 * initViews builds the loading/error/content layout and the title bar, and registerListener wires
 * the back/close items and the error retry. bindData creates the presenter and starts the first
 * load. loadData shows the loading state and asks the presenter for the entity;
 * ExerciseDetailCallback then shows either the content with a new adapter or the error state. The
 * retry listener drops a quick repeated click before calling loadData again.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.teach.adapter.TeachInfoAdapter;
import com.cmcc.hbb.android.phone.teachers.teach.presenter.ExerciseDetailPresenter;
import com.cmcc.hbb.android.phone.teachers.teach.view.IExerciseDetailView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TeachInfoActivity extends BaseTeacherActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindString(R.string.title_exercise_detail)
    String title_exercise_detail;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initViews; registerListener and every loadData call depend on it already
     * existing.
     */
    private EmptyLayout emptyLayout;
    /**
     * Created in bindData; loadData dereferences it, so a load before bindData would throw
     * NullPointerException.
     */
    private ExerciseDetailPresenter presenter;
    private TeachInfoAdapter adapter;

    /**
     * Read once from the intent; chooses both the left title-bar icon and whether onFinish plays
     * the close animation.
     */
    private boolean isShowCloseIcon;

    @Override
    protected void initViews(Bundle savedInstanceState) {

        emptyLayout = new EmptyLayout(this, ll_container);
        emptyLayout.setShowErrorButton(true);

        //判断是否有关闭按钮
        isShowCloseIcon = getIntent().getBooleanExtra("is_show_close_icon_boolean", false);
        if (isShowCloseIcon) {
            //显示X
            titleBar.setLeftItem(false, true);
        } else {
            //显示返回箭头
            titleBar.setLeftItem(true, false);
        }
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, title_exercise_detail));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDivider(this, R.drawable.item_divider));
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                // Both left slots finish the screen, so one handler covers the arrow and the X,
                // whichever initViews showed.
                if (id == R.id.left_layout || id == R.id.left_layout2) {
                    onFinish();
                }
            }
        });


        // Retry reuses loadData, so it reissues the same request with the same intent id.
        emptyLayout.setErrorButtonClickListener(new RetryClickListener(this));
    }

    @Override
    protected void bindData() {
        super.bindData();

        // bindUntilEvent(DESTROY) hands the presenter an RxLifecycle transformer tied to this
        // activity's destruction; the presenter must exist before the next line.
        presenter = new ExerciseDetailPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        loadData();
    }

    final void loadData() {
        emptyLayout.showLoading();
        String id = getIntent().getStringExtra("id_str");
        presenter.getData(id, new ExerciseDetailCallback());
    }

    @Override
    public void onBackPressed() {
        // Back goes through onFinish instead of super, so the back key gets the same close
        // animation as the X.
        onFinish();
    }

    public void onFinish() {
        finish();
        //如果有关闭按钮，点击X时候自己加动画
        if (isShowCloseIcon) {
            // overridePendingTransition has to come right after finish() to replace the default
            // exit animation.
            overridePendingTransition(R.anim.activity_colse_in_scaleout, R.anim.activity_colse_out_down);
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_teach_info;
    }

    private class ExerciseDetailCallback implements IExerciseDetailView {

        @Override
        public void onSuccess(ActivityDetailEntity activityDetailEntity) {
            emptyLayout.showContent();
            // updated_at is parsed to a long for DateUtils; a null or non-numeric value makes
            // parseLong throw before the title or adapter is set.
            String time = DateUtils.getFamilyExerciseCreateTime(TeachInfoActivity.this, Long.parseLong(activityDetailEntity.getUpdated_at()));
            titleBar.setTitle(time);
            // Each success builds a new adapter and replaces the previous one, so no list state
            // carries over between loads.
            adapter = new TeachInfoAdapter(TeachInfoActivity.this, activityDetailEntity);
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onFail(String errorMessage) {
            // The message is ignored; only the error state with its retry button is shown.
            emptyLayout.showError();
        }
    }


    /**
     * Static nested class holding the activity explicitly; onClick goes through
     * onClick_aroundBody1's fast-click check before onClick_aroundBody0 calls loadData.
     */
    private static class RetryClickListener implements View.OnClickListener {
        final TeachInfoActivity activity;

        RetryClickListener(TeachInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            onClick_aroundBody1(RetryClickListener.this, v, Factory.makeJP(ajc$tjp_0, RetryClickListener.this, RetryClickListener.this, v));
        }

        private static final void onClick_aroundBody0(RetryClickListener listener, View v, JoinPoint joinPoint) {
            listener.activity.loadData();
        }

        private static final void onClick_aroundBody1(RetryClickListener listener, View v, JoinPoint joinPoint) {
            final ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
            FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
            // getThis() is the listener passed to makeJP, so the hash identifies this listener,
            // not the View. The stored hash and time live on the single instance from aspectOf.
            int hashCode = pjp.getThis().hashCode();
            // Ignore a repeated click on the same view within one second
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                    && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
                return;
            }
            // Only a passing click updates the stored hash and time. For clicks at 0 ms, 600 ms
            // and 1100 ms, the second is dropped and the third passes, since 1100 − 0 ≥ 1000. The
            // allow flag is cleared each time.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            // Any Throwable from loadData is printed and swallowed, so a failing retry never
            // leaves onClick.
            try {
                onClick_aroundBody0(listener, v, pjp);
                return;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return;

            }
        }

        static {
            // This block runs ahead of the ajc$tjp_0 declaration below, so that field must keep no
            // initializer, or it would reset the join point to null.
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("TeachInfoActivity.java", RetryClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.teach.view.activity.TeachInfoActivity$2", "android.view.View", "v", "", "void"), 86);
        }

        private static JoinPoint.StaticPart ajc$tjp_0;

    }
}
