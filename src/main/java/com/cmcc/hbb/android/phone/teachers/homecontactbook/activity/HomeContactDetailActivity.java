/*
 * Shows one home-contact card so a teacher can rate and reply to it, then send it or save it as a
 * draft, or view a finished card read-only. The mode comes from an intent extra: single
 * (SIGLEVALUTE), multi (MULEVALUTE) or detail (DETAILEVALUTE). The card model is also an intent
 * extra. initViews builds the title bar and empty layout, then initData copies the card items into
 * mCardContentList, creates the presenter and applies the mode. Observation clicks write scores
 * into those copies, and pushOrUpdateCard sends them through the presenter after a confirm dialog.
 * Detail mode fetches the student's card from the presenter and refills the views in
 * getDetailStudentBack.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.model.HomeContactDetailModel;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.presenter.HomeContactBookPresenter;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.utils.CreateDetailModelUtils;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.viewinterface.IHomeContactStudentView;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.viewinterface.IPushHomeContactView;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.widget.ObsertionLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.RatingBarView;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendOrSaveHomeContactBookEntity;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 查看或发布或保存
 */
public class HomeContactDetailActivity extends BaseTeacherActivity {
    @BindView(R.id.title_bar)
    ColorTitleBar mTitleBar;
    @BindView(R.id.rl_teacherLayotu)
    RelativeLayout mRlTeacherLayout;

    @BindView(R.id.sv_content)
    ScrollView mSvContent;
    @BindView(R.id.btn_pushCard)
    Button mBtnPushCard;

    /**
     * Intent extra key for the mode, read back in initParams.
     */
    private static final String STATE = "state_evalte";

    /**
     * Intent extra key for the serialized HomeContactDetailModel.
     */
    private static final String PARAM_MODEL = "param_model";

    /**
     * Holds one of SIGLEVALUTE, MULEVALUTE or DETAILEVALUTE and chooses the branch in
     * chageViewByState.
     */
    private int mEvaluteState;

    /**
     * Set from the intent, then replaced in detail mode by the model built from the fetched
     * student entity.
     */
    HomeContactDetailModel mDetailModel;
    @BindView(R.id.totalRatingBarView)
    RatingBarView mTotalRatingBarView;
    @BindView(R.id.obsertionLayout)
    ObsertionLayout mObsertionLayout;
    /**
     * Overall grade read from the rating bar when the teacher saves or sends; the confirm dialog's
     * OK handler sends this stored value.
     */
    int mTotalityGrade = 0;
    @BindView(R.id.tv_evaluate)
    TextView mTvEvaluate;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.et_teacherReply)
    EditText mEtTeacherReply;

    /**
     * New CardContent objects filled by copyCardContent. setObsertionEntity edits their scores,
     * and this list is what gets sent to the presenter.
     */
    List<CardContent> mCardContentList;
    @BindView(R.id.parent_simpleDraweeView)
    SimpleDraweeView mParentSimpleDraweeView;
    @BindView(R.id.tv_parentname)
    TextView mTvParentName;
    @BindView(R.id.tv_parentTime)
    TextView mTvParentTime;
    @BindView(R.id.tv_parentReply)
    TextView mTvParentReply;
    @BindView(R.id.rl_parentLayout)
    RelativeLayout mRlParentLayout;
    /**
     * 是否获得焦点
     */
    private boolean mIsReplyFocus;
    @BindView(R.id.tv_statExplain)
    TextView mTvStatExplain;
    @BindView(R.id.ll_evaluateLayout)
    LinearLayout mLlEvaluateLayout;
    @BindView(R.id.ll_observationLayout)
    LinearLayout mLlObservationLalyout;

    /**
     * Wraps the scroll view so loading, error and content states can replace the card area.
     */
    EmptyLayout mEmptyLayout;
    /**
     * Shown while a send or save request runs and dismissed in both pushOrSendBack callbacks.
     */
    LoadingDialog mDialog;

    /**
     * Built with bindUntilEvent(DESTROY) so its requests are tied to this activity's lifecycle.
     */
    HomeContactBookPresenter mPresenter;

    private TextView tvCenterText;
    private TextView mTvTitleRight;

    public static final int MULEVALUTE = 1;
    public static final int DETAILEVALUTE = 2;
    public static final int SIGLEVALUTE = 0;
    /**
     * Request code for showActivityForResult; on success the caller gets RESULT_OK after a send or
     * 34 after a save.
     */
    public static final int REQUEST_CONTACT = 17;

    /**
     * Starts the screen so the calling activity can receive the send or save result code.
     */
    public static void showActivityForResult(Activity context, int evaluteState, HomeContactDetailModel model) {
        Intent intent = new Intent(context, HomeContactDetailActivity.class);
        intent.putExtra(STATE, evaluteState).putExtra(PARAM_MODEL, model);
        context.startActivityForResult(intent, REQUEST_CONTACT);
    }

    /**
     * Same extras as showActivityForResult, but started without a request code, so no result
     * reaches the caller.
     */
    public static void showActivity(Context context, int evaluteState, HomeContactDetailModel model) {
        Intent intent = new Intent(context, HomeContactDetailActivity.class);
        intent.putExtra(STATE, evaluteState).putExtra(PARAM_MODEL, model);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_home_contact_detail;
    }

    @Override
    protected void initParams() {
        // Falls back to SIGLEVALUTE when the extra is absent.
        mEvaluteState = getIntent().getIntExtra(STATE, SIGLEVALUTE);
        mDetailModel = (HomeContactDetailModel) getIntent().getSerializableExtra(PARAM_MODEL);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The center and right items must be added before the findViewById calls below, which look
        // up their text views.
        mTitleBar.addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, ""));
        mTitleBar.addRightItem(R.string.homecard_detail_save, R.color.sel_titlebar_right_text_color);
        tvCenterText = mTitleBar.findViewById(R.id.center_text);
        mTvTitleRight = mTitleBar.findViewById(R.id.right_text);
        // Detail mode titles the screen with the card's formatted date; the other modes use a
        // fixed title string.
        tvCenterText.setText(mEvaluteState == DETAILEVALUTE ? DateUtils.formatDatewithYear(mDetailModel.getDate()) : getString(R.string.homecard_detil_title));
        // Created before initData because detail mode calls mEmptyLayout.showLoading from
        // chageViewByState.
        mEmptyLayout = new EmptyLayout(this, mSvContent);
        mEmptyLayout.setShowLoadingButton(true);
        mEmptyLayout.setShowErrorButton(true);
        mEmptyLayout.showContent();
        mDialog = new LoadingDialog(this);
        initData();
    }

    /**
     * The list must exist before initCardContent fills it, and the presenter before
     * chageViewByState, whose detail branch calls it.
     */
    private void initData() {
        mCardContentList = new ArrayList<>();
        initCardContent();
        mPresenter = new HomeContactBookPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        chageViewByState();
    }

    /**
     * Passes the model's items to the observation layout, editable unless in detail mode. It then
     * adds a copy of each item to mCardContentList. Called again after a detail fetch, it adds the
     * new model's items as well.
     */
    private void initCardContent() {
        mObsertionLayout.addView(mDetailModel.getCardContents(), mEvaluteState != DETAILEVALUTE, true);
        if (mDetailModel == null) {
            return;
        }
        int conntSize = mDetailModel.getCardContents().size();
        // The statistics explanation stays hidden unless at least one item has comment_type 1.
        mTvStatExplain.setVisibility(View.GONE);
        for (int i = 0; i < conntSize; i++) {
            CardContent cardContent = new CardContent();
            cardContent.copyCardContent(mDetailModel.getCardContents().get(i));
            mCardContentList.add(cardContent);
            if (cardContent.getComment_type() == 1) {
                mTvStatExplain.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // The right title text saves as a draft (isPush false); the left layout closes the screen.
        mTitleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.right_text) {
                    pushOrUpdateCard(false);
                } else if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        // Hides the keyboard when a touch on the scroll view ends; returning false lets the scroll
        // view still handle the gesture.
        mSvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    hideSoftInput();
                }
                return false;
            }
        });
        mEtTeacherReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows characters left out of 200; for example, 15 typed characters give 185.
                mTvCount.setText(getString(R.string.homecard_text_num, "" + (200 - editable.length())));
            }
        });
        mEtTeacherReply.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The counter is visible only while the reply field has focus.
                mTvCount.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                mIsReplyFocus = hasFocus;
            }
        });
        // Stat, amount and single-text clicks all record the clicked position as the score of the
        // matching item; multi-text clicks change nothing.
        mObsertionLayout.setOnClickGradeObsertionListener(new ObsertionLayout.onClickGradeObsertionListener() {
            @Override
            public void onClickStat(View view, CardContent cardContent, int position) {
                setObsertionEntity(cardContent, position, null);
            }

            @Override
            public void onClickAmount(View view, CardContent cardContent, int position) {
                setObsertionEntity(cardContent, position, null);
            }

            @Override
            public void onClickSigleTextGrade(CardContent cardContent, int position) {
                setObsertionEntity(cardContent, position, null);
            }

            @Override
            public void onClickMultiTextGrade(CardContent cardContent, List<Integer> positions, List<String> grades) {
            }

        });
        mBtnPushCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom button sends the card (isPush true), unlike the title-bar save.
                pushOrUpdateCard(true);
            }
        });
        // Retry after a failed detail fetch repeats the same request the detail branch makes.
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                mPresenter.getOneContactBook(mDetailModel.getDate(), mDetailModel.getStudentId(), mDetailModel.getClassId(), new getDetailStudentBack());
            }
        });
    }

    /**
     * Refuses to go on without an overall grade, then asks for confirmation; the request is built
     * and sent only when OK is pressed.
     */
    final void pushOrUpdateCard(final boolean isPush) {
        mTotalityGrade = mTotalRatingBarView.getGrade();
        if (mTotalityGrade <= 0) {
            SingletonToastUtils.showToast(R.string.homecard_totalitygrade_nor);
            return;
        }
        // Chooses the send prompt: status "3" uses the edit message, any other status uses the
        // plain send message. A save always uses the save prompt.
        int id = "3".equals(mDetailModel.getStatus()) ? R.string.msg_contactbook_edit : R.string.issuresendcard;
        final MaterialDialog dialog = new MaterialDialog(HomeContactDetailActivity.this);
        dialog.setMessage(!isPush ? R.string.issuresavecard : id);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity is built inside the OK handler, so the reply text is read at the
                // moment of confirmation, not when the dialog opened.
                SendOrSaveHomeContactBookEntity sendOrSaveHomeContactBookEntity = new SendOrSaveHomeContactBookEntity();
                sendOrSaveHomeContactBookEntity.setDate(mDetailModel.getDate());
                sendOrSaveHomeContactBookEntity.setUser_name(GlobalConstants.user_name);
                sendOrSaveHomeContactBookEntity.setUser_avatar(GlobalConstants.user_avatar);
                // opt is "2" for sending and "1" for saving.
                sendOrSaveHomeContactBookEntity.setOpt(isPush ? "2" : "1");
                // The grade goes as a string, e.g. 4 becomes "4".
                sendOrSaveHomeContactBookEntity.setOverall_comment(mTotalityGrade + "");
                sendOrSaveHomeContactBookEntity.setTeacher_comment(mEtTeacherReply.getText().toString());
                mDialog.show();
                // Sends the edited item copies and the model's student entities together; the
                // callback remembers whether this was a send or a save.
                mPresenter.sendOrSaveHomeContactBook(sendOrSaveHomeContactBookEntity, mCardContentList, mDetailModel.getStudentEntities(), new pushOrSendBack(isPush));
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Receives the send or save outcome and finishes the screen with a result code that tells the
     * caller which one happened.
     */
    class pushOrSendBack implements IPushHomeContactView {
        private boolean mIsPush;

        public pushOrSendBack(boolean isPush) {
            mIsPush = isPush;
        }

        @Override
        public void onSuccess() {
            mDialog.dismiss();
            SingletonToastUtils.showToast(mIsPush ? getString(R.string.homecard_detail_sendok)
                    : getString(R.string.homecard_detail_savaok));
            if (mIsPush) {
                // Send ends with RESULT_OK and save with 34, so a caller using REQUEST_CONTACT can
                // tell them apart.
                setResult(RESULT_OK);
            } else {
                setResult(34);
            }
            finish();
        }

        @Override
        public void onFail(Throwable throwable) {
            // On failure the screen stays open with its edits, so the teacher can try again.
            mDialog.dismiss();
            SingletonToastUtils.showToast(R.string.homecard_detail_senderror);
        }
    }

    /**
     * Sets the score on every copied item whose trimmed item_id matches the clicked one. A
     * position of -1 leaves the score alone; position 2 stores "2".
     */
    private void setObsertionEntity(CardContent cardContent, int position, List<String> grades) {
        for (CardContent card : mCardContentList) {
            if (card.getItem_id().trim().equals(cardContent.getItem_id().trim())) {
                if (position != -1) {
                    card.setScore(position + "");
                }
            }
        }
    }


    /**
     * Fills the views for the current mode. Single mode shows existing grade, reply and parent
     * comment; multi mode shows only the student count; detail mode locks the views and starts the
     * fetch.
     */
    private void chageViewByState() {
        switch (mEvaluteState) {
            case SIGLEVALUTE:
                mTvEvaluate.setText(getString(R.string.homecard_detail_num_persion_evaluate, (mDetailModel.getStudentNum()) + ""));
                // A missing or non-numeric overall comment fails to parse and resets the bar to 0,
                // which blocks saving or sending until a grade is picked.
                try {
                    mTotalRatingBarView.setGrade(Integer.parseInt(mDetailModel.getOverallComment()));
                } catch (Exception e) {
                    mTotalRatingBarView.setGrade(0);
                }
                if (!TextUtils.isEmpty(mDetailModel.getTeacherComment())) {
                    // Status "3" locks the existing teacher reply so it cannot be edited.
                    if ("3".equals(mDetailModel.getStatus())) {
                        mEtTeacherReply.setEnabled(false);
                    }
                    mEtTeacherReply.setText(mDetailModel.getTeacherComment());
                    // Seeds the counter from the saved reply, because setText fires
                    // afterTextChanged only after the listeners are registered.
                    mTvCount.setText(getString(R.string.homecard_text_num, "" + (200 - (mDetailModel.getTeacherComment().length()))));
                }
                mRlParentLayout.setVisibility(View.GONE);
                // Save is hidden first and shown again only when the status is not "3".
                mTvTitleRight.setVisibility(View.GONE);
                if (!"3".equals(mDetailModel.getStatus())) {
                    mTvTitleRight.setVisibility(View.VISIBLE);
                }
                // The parent block appears only when the parent has commented; the comment date
                // string is parsed as a long timestamp for display.
                if (!TextUtils.isEmpty(mDetailModel.getParentComment())) {
                    mRlParentLayout.setVisibility(View.VISIBLE);
                    mTvParentReply.setText(mDetailModel.getParentComment());
                    FrescoImageUtils.loadCircleImage(mParentSimpleDraweeView, mDetailModel.getStudentName(), mDetailModel.getStudentAvator());
                    mTvParentName.setText(mDetailModel.getStudentName());
                    mTvParentTime.setText(DateUtils.getClassmomentCreateTime(this, Long.parseLong(mDetailModel.getCommentDate())));
                }
                break;
            case MULEVALUTE:
                mTvEvaluate.setText(getString(R.string.homecard_detail_num_persion_evaluate, mDetailModel.getStudentNum() + ""));
                mRlParentLayout.setVisibility(View.GONE);
                break;
            // Detail mode is read-only: save, send, rating and reply are all disabled before the
            // card is loaded.
            case DETAILEVALUTE:
                mTvEvaluate.setText(getString(R.string.homecard_detail_who_evaluate, mDetailModel.getStudentName()));
                mTvTitleRight.setVisibility(View.GONE);
                mBtnPushCard.setVisibility(View.GONE);
                mTotalRatingBarView.setEnable(false);
                mEtTeacherReply.setEnabled(false);
                mEtTeacherReply.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                mEtTeacherReply.setTextColor(ContextCompat.getColor(this, R.color.dimGray_3));
                mEtTeacherReply.setTextSize(16);
                mEmptyLayout.showLoading();
                mPresenter.getOneContactBook(mDetailModel.getDate(), mDetailModel.getStudentId(), mDetailModel.getClassId(), new getDetailStudentBack());
                break;
        }
    }

    /**
     * Fills the read-only detail view from the first student entity the presenter returns, or
     * shows the error state on failure.
     */
    class getDetailStudentBack implements IHomeContactStudentView {

        @Override
        public void onSuccess(List<HomeContactBookStudentEntity> homeContactBookStudentEntities) {
            // Rebuilds the model from the first returned entity but keeps the date it was opened
            // with.
            mDetailModel = CreateDetailModelUtils.createOneDetailsModel(homeContactBookStudentEntities.get(0), mDetailModel.getDate());
            initCardContent();
            mTvEvaluate.setText(getString(R.string.homecard_detail_who_evaluate, mDetailModel.getStudentName()));
            mTvParentReply.setText(mDetailModel.getParentComment());
            try {
                mTotalRatingBarView.setGrade(Integer.parseInt(mDetailModel.getOverallComment()));
            } catch (Exception e) {
                mTotalRatingBarView.setGrade(0);
            }
            if (!TextUtils.isEmpty(mDetailModel.getTeacherComment())) {
                mEtTeacherReply.setText(mDetailModel.getTeacherComment());
                mTvCount.setText(getString(R.string.homecard_text_num, "" + (200 - (mDetailModel.getTeacherComment().length()))));
            } else {
                // With no teacher reply, the locked field shows a no-assessment message.
                mEtTeacherReply.setText(getString(R.string.msg_no_assess));
            }
            FrescoImageUtils.loadCircleImage(mParentSimpleDraweeView, mDetailModel.getStudentName(), mDetailModel.getStudentAvator());
            mTvParentName.setText(mDetailModel.getStudentName());
            // The date line is set only when a comment date exists, so an empty value is never
            // parsed.
            if (!TextUtils.isEmpty(mDetailModel.getCommentDate())) {
                mTvParentTime.setText(DateUtils.getClassmomentCreateTime(HomeContactDetailActivity.this, Long.parseLong(mDetailModel.getCommentDate())));
            }
            mEmptyLayout.showContent();
        }

        @Override
        public void onFail(Throwable throwable) {
            // The error state's button (enabled in initViews) reissues the fetch.
            mEmptyLayout.showError();
        }
    }
}
