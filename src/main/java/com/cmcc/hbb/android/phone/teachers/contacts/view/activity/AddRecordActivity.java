/*
 * Screen where a teacher records a behaviour tag for one student, several students or the whole
 * class, or edits personal tags. It reads the mode, name and student ids from the intent, asks
 * ContactsTagPresenter for the tag groups, and builds one radio button and one AddRecordFragment
 * page per group. A chosen tag arrives as a RecordModel over EventBus and is posted as a
 * ContactRecordParam. The presenter then calls onPostRecordSuccess, which returns the ids and a
 * CommentModel as the activity result and finishes, or onPostRecordFail. AddRecordFailModel events
 * go out with true before the post and with false if it fails.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.contacts.EditTagEvent;
import com.cmcc.hbb.android.phone.teachers.contacts.model.AddRecordFailModel;
import com.cmcc.hbb.android.phone.teachers.contacts.model.CommentModel;
import com.cmcc.hbb.android.phone.teachers.contacts.model.RecordModel;
import com.cmcc.hbb.android.phone.teachers.contacts.presenter.ContactsTagPresenter;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IContactsTagView;
import com.cmcc.hbb.android.phone.teachers.contacts.view.fragment.AddRecordFragment;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.ConstansToast;
import com.telvavex.hbb.android.common.widget.CustomViewPager;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.homecontact.requestentity.ContactRecordParam;
import com.telvavex.hbb.domain.homecontact.responseentity.TagDataEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddRecordActivity extends BaseTeacherActivity implements IContactsTagView{


    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.record_radio)
    RadioGroup recordRadio;
    @BindView(R.id.record_pager)
    CustomViewPager viewPgaer;
    @BindView(R.id.check_contact)
    Button check_contact;
    String studentName;
    private LoadingDialog ldailog;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    EmptyLayout elayout;
    private TagFragmentAdapter adapter;
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_IDS = "extra_ids";
    public static final String EXTRA_STATUS = "extra_status";
    public static final int ONE_STUDENT = 1; //s选择了一个学生进去
    public static final int ALL_STUDENT = 0;//选择了全班学生进来
    public static final int NUM_STUDENT = 2;//选择了多个学生进来
    public static final int EDIT_TAG = 3;//编辑个人行为
    public static final int REQUEST_ADDRECORD = 0X44;//添加记录请求码
    private ConstansToast toast;

    /**
     * Stays ALL_STUDENT unless initParams reads another EXTRA_STATUS. It decides the title,
     * whether the check button shows, and the is_class flag sent with each record.
     */
    public int selectStatus = ALL_STUDENT;
    /**
     * Index of the selected tag group, kept across reloads so that the rebuilt pager and radio
     * group return to the same page.
     */
    private int currentPos = 0;
    /**
     * Student wording used in the success toast. It stays null in EDIT_TAG mode, because initViews
     * sets it only in the other branches.
     */
    private String alertText;
    /**
     * Record most recently sent by onAddRecord, so that onPostRecordFail can report its parent and
     * tag ids.
     */
    private RecordModel mPostingRecord;
    /**
     * Replaced by the EXTRA_IDS list in initParams. The check button and onPostRecordSuccess both
     * read index 0 as the student id.
     */
    ArrayList<String> ids = new ArrayList<>();
    /**
     * Parallel with colors: creatButton maps type "1", "2", "3", "4", "5" to index 0, 1, 2, 3, 4
     * of both arrays.
     */
    private int icons[] = new int[]{R.drawable.sel_record_capable, R.drawable.sel_record_habit, R.drawable.sel_record_character, R.drawable.sel_record_health, R.drawable.sel_record_change};
    private int colors[] = new int[]{R.color.green_48c, R.color.green_99dc, R.color.green_c1dc, R.color.green_6ec, R.color.primaryColor};
    ContactsTagPresenter presenter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_constacts_addrecord;
    }


    /**
     * Registers with EventBus so that onAddRecord and onEditTagFinish receive events. onDestroy
     * unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        studentName = intent.getStringExtra(EXTRA_NAME);
        // A missing status extra falls back to ALL_STUDENT.
        selectStatus = intent.getIntExtra(EXTRA_STATUS, AddRecordActivity.ALL_STUDENT);
        ids = intent.getStringArrayListExtra(EXTRA_IDS);

    }

    /**
     * Fills the title and alert text for the mode, then shows the loading state and requests the
     * tag groups. The presenter gets a lifecycle binding that ends at DESTROY.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        String title;
        if (selectStatus == AddRecordActivity.ALL_STUDENT) {
            alertText = getString(R.string.all_class_baby);
            title = getString(R.string.select_all_student_add_record);
            check_contact.setVisibility(View.GONE);
        } else if (selectStatus == AddRecordActivity.ONE_STUDENT) {
            alertText = studentName + getString(R.string.baby);
            title = getString(R.string.select_one_student_add_record, studentName);
        } else if (selectStatus == EDIT_TAG) {
            title = getString(R.string.add_personal_tag);
            check_contact.setText(R.string.finish_edit_tag);
        } else {
            check_contact.setVisibility(View.GONE);
            // With exactly two ids the text drops "等" between the name and the count. For example,
            // three ids give name + "等3位" + the baby string, while two give name + "2位" + the baby
            // string.
            if (ids.size() == 2) {
                alertText = studentName + ids.size() + "位" + getString(R.string.baby);
                title = getString(R.string.select_student_add_record, ids.size() + "位学生");
            } else {
                alertText = studentName + "等" + ids.size() + "位" + getString(R.string.baby);
                title = getString(R.string.select_student_add_record, ids.size() + "位学生");
            }
        }
        titleBar.setTitle(title);
        ldailog = new LoadingDialog(this);
        toast = new ConstansToast(AddRecordActivity.this);
        elayout = new EmptyLayout(this, contentLayout);
        elayout.setShowErrorButton(true);
        elayout.showLoading();
        presenter = new ContactsTagPresenter(this, this.bindUntilEvent(ActivityEvent.DESTROY));
        // The same argument 4 is passed on retry and in onEditTagFinish, so all three calls must
        // change together.
        presenter.getContactsTags(4);

    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        recordRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Each button's tag is the index creatButton gave it, so checking a button jumps
                // the pager to that page without animation. Views with no tag are ignored.
                RadioButton radioButton = recordRadio.findViewById(i);
                if (radioButton.getTag() != null) {
                    int radioPos = (int) radioButton.getTag();
                    currentPos = radioPos;
                    viewPgaer.setCurrentItem(radioPos, false);
                }
            }
        });
        check_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is visible only in ONE_STUDENT and EDIT_TAG modes. In edit mode it
                // just closes the screen; otherwise it opens ContactsActivity for the first id.
                if (selectStatus == EDIT_TAG) {
                    finish();
                } else {
                    Intent intent = new Intent(AddRecordActivity.this, ContactsActivity.class);
                    intent.putExtra("name", studentName);
                    intent.putExtra("id", ids.get(0));
                    startActivity(intent);
                }
            }
        });
        // Retry shows the loading state again and repeats the tag request.
        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elayout.showLoading();
                presenter.getContactsTags(4);
            }
        });
    }


    //添加一条记录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddRecord(final RecordModel recordModel) {
        // Without a network it shows a dialog and returns before posting, so no selection event is
        // sent either.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogUtils.showNoNetworkDialog(this);
            return;
        }
          ContactRecordParam param = new ContactRecordParam();
        // is_class is "1" only in ALL_STUDENT mode. Every other mode sends "0" with the same ids
        // list.
        param.setIs_class(selectStatus == ALL_STUDENT ? "1" : "0");
        param.setBehaviour_type(recordModel.getType());
        param.setParent_tag_id(recordModel.getParent_id());
        param.setParent_tag_name(recordModel.getParent_name());
        param.setStudents(ids);
        param.setTag_id(recordModel.getTag_id());
        param.setTag_name(recordModel.getTag_name());
        presenter.postAddRecord(param);
        // The tag shows as selected while its record is posted; a failure unselects it again.
        mPostingRecord = recordModel;
        EventBus.getDefault().post(new AddRecordFailModel(recordModel.getParent_id(), recordModel.getTag_id(), true));

        // The loading dialog stays up until one of the two post callbacks dismisses it.
        ldailog.show(R.string.post_data);
    }


    @Override
    public void onGetContactsSuccess(List<TagDataEntity> tagDataEntities) {

        // A null or empty list is shown as an error. The message depends on whether a network is
        // available at that moment.
        if (tagDataEntities == null || tagDataEntities.size() == 0) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                elayout.setErrorMessage(getString(R.string.msg_net_exception));
            } else {
                elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            }
            elayout.showError();
            return;
        }
        elayout.showContent();
        final List<AddRecordFragment> fragments = new ArrayList<>();
        // Old buttons and pages are cleared first, because this also runs on retry and after
        // onEditTagFinish.
        recordRadio.removeAllViews();
        viewPgaer.removeAllViews();
        for (int i = 0; i < tagDataEntities.size(); i++) {
            TagDataEntity entity = tagDataEntities.get(i);
            RadioButton butt = creatButton(i, entity.getType(), entity.getParent_tag_name());
            recordRadio.addView(butt);
            // Each page gets the text colour its button received from creatButton, its group
            // entity, and whether edit mode is on.
            fragments.add(AddRecordFragment.newInstance(butt.getCurrentTextColor(), entity, selectStatus == EDIT_TAG));

        }
        // On a reload the existing adapter keeps its first fragment list and only receives the new
        // entities. POSITION_NONE plus instantiateItem then push each entity into the reused
        // fragments.
        if (adapter != null) {
            adapter.swapData(tagDataEntities);
        } else {
            adapter = new TagFragmentAdapter(getSupportFragmentManager(), fragments);
        }
        viewPgaer.setAdapter(adapter);
        viewPgaer.setCurrentItem(currentPos);
        // currentPos must be below the new group count, since getChildAt returns null past the
        // end. On first load it is 0, so the first button is checked and its listener sets the
        // pager.
        recordRadio.check(recordRadio.getChildAt(currentPos).getId());

    }

    @Override
    public void onGetContactsFail() {
        elayout.showError();
    }

    @Override
    public void onPostRecordSuccess(String tagId,ContactRecordParam param) {
        ldailog.dismiss();
        // Behaviour type "5" uses the bad-record icon and text, and every other type uses the
        // happy one. Both messages join alertText with the tag name.
        if (param.getBehaviour_type().equals("5")) {
            toast.show(R.mipmap.icon_record_bad, StringUtils.ToDBC(getString(R.string.add_record_success_bad, alertText + param.getTag_name())));
        } else {
            toast.show(R.mipmap.icon_record_happy, StringUtils.ToDBC(getString(R.string.add_record_success_happy, alertText + param.getTag_name())));
        }
        // The result carries all ids plus a CommentModel built from the first id, studentName and
        // the returned tag id. setResult comes before finish so that the starting activity
        // receives RESULT_OK.
        Intent intent =new Intent();
        CommentModel model = new CommentModel();
        model.setStudentId(ids.get(0));
        model.setUserName(studentName);
        model.setTagId(tagId);
        model.setTagName(param.getTag_name());
        model.setTagType(param.getBehaviour_type());
        intent.putStringArrayListExtra("ids",ids)
                .putExtra("entity",model);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onPostRecordFail(Throwable throwable) {
        ldailog.dismiss();
        // Mirrors the true event from onAddRecord, using the record saved in mPostingRecord.
        EventBus.getDefault().post(new AddRecordFailModel(mPostingRecord.getParent_id(), mPostingRecord.getTag_id(), false));
        // String.valueOf turns a null message into the text "null".
        Log.e("error",String.valueOf(throwable.getMessage()));
        SingletonToastUtils.showToast(R.string.post_data_fail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter created in initViews and the EventBus registration in onCreate.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //动态添加单选按钮
    public RadioButton creatButton(int pos, String type, String parent_name) {
        RadioButton butt = new RadioButton(this);
        // Types "1" to "5" pick a matching icon and colour. Any other type leaves both at 0, so
        // the check below skips them and the button keeps its default drawable and text colour.
        // For example, type "3" uses icons[2] and colors[2].
        int color = 0, res = 0;
        switch (type) {
            case "1":
                res = icons[0];
                color = colors[0];
                break;
            case "3":
                res = icons[2];
                color = colors[2];
                break;
            case "4":
                res = icons[3];
                color = colors[3];
                break;
            case "2":
                res = icons[1];

                color = colors[1];
                break;
            case "5":
                res = icons[4];
                color = colors[4];
                break;
        }
        if (0 != color && 0 != res) {
            Drawable drawable = getResources().getDrawable(res);
            butt.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            butt.setTextColor(getResources().getColor(color));
        }

        // Height 0 with weight 1 lets the buttons share the group's height equally in a vertical
        // RadioGroup.
        butt.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // A transparent button drawable hides the radio circle, so only the top icon and the text
        // show.
        butt.setButtonDrawable(android.R.color.transparent);
        butt.setGravity(Gravity.CENTER);
        butt.setPadding(0, (int) getResources().getDimension(R.dimen.large_layout_padding), 0, 0);
        // The position tag is read back by the checked-change listener to select the pager page.
        butt.setTag(pos);
        butt.setText(parent_name);
        butt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return butt;
    }

    /**
     * Pager adapter over a fixed fragment list. swapData replaces only the entity list, and the
     * pages pick up the new entities when they are instantiated again.
     */
    public class TagFragmentAdapter extends FragmentPagerAdapter {
        private List<AddRecordFragment> fragments = new ArrayList<>();
        private List<TagDataEntity> list = new ArrayList<>();

        public TagFragmentAdapter(FragmentManager fm, List<AddRecordFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public AddRecordFragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void swapData(List<TagDataEntity> list) {
            this.list = list;
            this.notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AddRecordFragment fragment = (AddRecordFragment) super.instantiateItem(container, position);
            // Refreshes only once the fragment has its adapter and swapData has supplied data. On
            // first load the list is empty, so pages rely on the entity given to newInstance. The
            // list needs at least as many entries as there are fragments.
            if (fragment.adapter != null && list.size() > 0) {
                fragment.refreshData(list.get(position));
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged re-instantiate every page, which
            // is how swapped data reaches them.
            return POSITION_NONE;
        }
    }

    /**
     * An EditTagEvent reloads the tag groups, rebuilding the buttons and refreshing the pages
     * through swapData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditTagFinish(EditTagEvent event) {
        presenter.getContactsTags(4);
    }


}
