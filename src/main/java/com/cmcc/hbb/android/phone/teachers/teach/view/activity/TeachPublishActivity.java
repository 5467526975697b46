/*
 * Screen where a teacher writes a family exercise of up to 140 characters, optionally attaches one
 * course, and sends it. The draft text and course are read from SharedPreferenceUtil in
 * initParams. They are written back on the title bar's left action and on the back key, and
 * cleared once a send succeeds. The three click listeners reach into collectionEntity, the layouts
 * and addFamilyExercise, which is why those members are package-private. Sending goes through
 * PublishPresenter, and PublishCallback reports the result and either opens the detail screen or
 * keeps the draft.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.teach.presenter.PublishPresenter;
import com.cmcc.hbb.android.phone.teachers.teach.view.IPublishView;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyExerciseParam;
import com.telvavex.hbb.domain.teaching.requestentity.CourseParam;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/family/activity_publish")
public class TeachPublishActivity extends BaseTeacherActivity
{

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.iv_deleteCourse)
    ImageView iv_deleteCourse;
    @BindView(R.id.ll_addCourse)
    LinearLayout ll_addCourse;
    @BindView(R.id.ll_deleteCourse)
    LinearLayout ll_deleteCourse;
    @BindView(R.id.iv_addCourse)
    ImageView iv_addCourse;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_sendToClass)
    TextView tv_sendToClass;
    @BindView(R.id.tv_course)
    TextView tv_course;
    private SharedPreferenceUtil spUtils;
    /**
     * The selected course, or null when none is chosen. It is set from the draft, by
     * onActivityResult and by ClearCourseClickListener.
     */
    CollectionEntity collectionEntity = null;
    private LoadingDialog loadingDialog;

    @Override
    protected void initParams()
    {
        super.initParams();
        // spUtils is created here and used by both saving and clearing, so initParams must run
        // before either.
        spUtils = new SharedPreferenceUtil();
        String exerciseContent = spUtils.getExerciseContent();

        collectionEntity = spUtils.getExerciseCourse();

        // The counter and send button are refreshed only when a draft exists; with no draft they
        // keep whatever state the layout gave them.
        if (!TextUtils.isEmpty(exerciseContent))
        {
            et_content.setText(exerciseContent);
            // Places the cursor at the end of the restored text.
            et_content.setSelection(exerciseContent.length());
            ctrlTextLength();
        }
        if (collectionEntity != null)
        {
            showCourse(collectionEntity);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener()
    {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener()
        {
            @Override
            public void onItemClick(ColorTitleBar ctb, int action)
            {
                if (action == R.id.left_layout)
                {
                    // Saves before finish(), so leaving by the title bar keeps the draft just as
                    // the back key does.
                    saveContentToSp();
                    finish();
                }
            }
        });
        ll_addCourse.setOnClickListener(new SelectCourseClickListener(this));
        iv_deleteCourse.setOnClickListener(new ClearCourseClickListener(this));
        tv_sendToClass.setOnClickListener(new SendExerciseClickListener(this));

        et_content.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Called on every edit, so the counter and the send button's enabled state always
                // follow the current length.
                ctrlTextLength();
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }

    @Override
    protected int onLayoutInflater()
    {
        return R.layout.activity_publish_teach;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 is handled; other results leave the current course unchanged.
        if (resultCode == 200)
        {
            collectionEntity = (CollectionEntity) data.getSerializableExtra("collection_entity_obj");
            // A null extra leaves the old views shown, even though collectionEntity is now null.
            if (collectionEntity != null)
            {
                showCourse(collectionEntity);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The draft is saved and then the event is passed on, so the default back handling still
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            saveContentToSp();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void ctrlTextLength()
    {
        int length = et_content.getText().length();
        // Shows the remaining characters over 140. For example, 150 characters give "-10/140" and
        // 0 characters give "140/140".
        String text = 140 - length + "/" + 140;
        if (length > 140)
        {
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // Only the part before "/" is coloured red, which covers the negative remainder in
            // "-10/140".
            builder.setSpan(redSpan, 0, text.indexOf("/"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_count.setText(builder);
        } else
        {
            tv_count.setText(text);
        }
        // Sending is allowed only for 1 to 140 characters. Blank-only text passes this check, but
        // addFamilyExercise rejects it.
        tv_sendToClass.setEnabled(length > 0 && length <= 140);
    }

    private void showCourse(CollectionEntity collectionEntity)
    {
        ll_deleteCourse.setVisibility(View.VISIBLE);
        ll_addCourse.setVisibility(View.GONE);
        tv_course.setText(collectionEntity.getTitle());
    }

    private void saveContentToSp()
    {
        String text = et_content.getText().toString();
        // Blank text removes the stored draft rather than saving whitespace.
        if (!StringUtils.isBlank(text))
        {
            spUtils.setExerciseContent(text);
        } else
        {
            spUtils.removeExerciseContent();
        }

        // When no course is chosen, any stored course is removed, so a course cleared on screen is
        // not restored next time.
        if (collectionEntity != null)
        {
            spUtils.setExerciseCourse(collectionEntity);
        } else
        {
            spUtils.removeExerciseCourse();
        }
    }

    final void addFamilyExercise()
    {
        String content = et_content.getText().toString();
        // Whitespace-only content shows a toast and empties the field; ctrlTextLength then
        // disables the send button.
        if (StringUtils.isBlank(content))
        {
            SingletonToastUtils.showToast(R.string.msg_toast_exercise_conent_null);
            et_content.setText("");
            return;
        }
        // courses stays null when no course is chosen, and at most one course is ever sent.
        List<CourseParam> courses = null;
        if (collectionEntity != null)
        {
            courses = new ArrayList<>();
            CourseParam courseParam = new CourseParam(collectionEntity.get_id(), collectionEntity.getTitle(), collectionEntity.getAddress());
            courses.add(courseParam);
        }
        // The network is checked only after the input has been validated, so offline users still
        // see input errors first.
        if (!NetworkUtils.isNetworkAvailable(this))
        {
            DialogUtils.showNoNetworkDialog(this);
            return;
        }
        // The request is tied to the activity's DESTROY event through bindUntilEvent.
        PublishPresenter publishPresenter = new PublishPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        publishPresenter.addFamilyExercise(new AddFamilyExerciseParam("1", content, courses), new PublishCallback());
        // The dialog is shown after the request is issued; both callbacks dismiss it.
        loadingDialog.show(R.string.submitting);
    }

    private class PublishCallback implements IPublishView
    {
        @Override
        public void onSuccess(String familyExerciseId)
        {
            loadingDialog.dismiss();
            // The stored draft is cleared only on success, so a failed send leaves it for the next
            // visit.
            spUtils.removeExerciseContent();
            spUtils.removeExerciseCourse();
            SingletonToastUtils.showToast(R.string.send_to_class_success);
            Intent intent = new Intent(TeachPublishActivity.this,
                    TeachInfoActivity.class);
            intent.putExtra("id_str", familyExerciseId);
            intent.putExtra("is_show_close_icon_boolean", true);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_open_in_up, R.anim.activity_open_in_scalein);
            // This screen finishes after opening the detail screen, so back does not return to the
            // sent form.
            finish();
        }

        @Override
        public void onFail(Throwable e)
        {
            loadingDialog.dismiss();
            // The text and course stay on screen so the user can try again.
            SingletonToastUtils.showToast(R.string.send_to_class_failure);
        }
    }
}
