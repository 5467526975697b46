/*
 * Lets the user compose a class post of text and images and hands it to PublishService for upload.
 * Images come from the album picker, the camera or saved instance state. Each batch is added to
 * the grid adapter and compressed in the background, and the compressed paths are kept in mImgs.
 * Tapping done sets mIsClickPublishBtnAndCheckPass and runs publishImageText, which validates the
 * text and images, checks the files and may ask for confirmation on a mobile network before
 * startPublish. Compression callbacks also call publishImageText, so a tap made while compression
 * runs is completed by a later callback once the pending-batch count reaches zero.
 */
package com.cmcc.hbb.android.phone.teachers.publish.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.commonalbum.album.BaseCameraActivity;
import com.cmcc.hbb.android.phone.commonalbum.album.ImagePreviewActivity;
import com.cmcc.hbb.android.phone.commonalbum.album.PublishActionUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.main.util.umeng.UmengEventUtils;
import com.cmcc.hbb.android.phone.teachers.publish.adapter.PublishShowImageAdapter;
import com.cmcc.hbb.android.phone.teachers.publish.service.PublishService;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>
 * Title: PublishActivity.java
 * </p>
 * <p>
 * Description: 发布图文消息页面
 * </p>
 *
 */
public class PublishActivity extends BaseCameraActivity {
    /**通过相机获取数据**/
    public static final int MODE_CAMERA = 1;
    /**通过相册获取数据**/
    public static final int MODE_ALBUM = 2;
    /**
     * Title bar whose left item triggers back() and whose right item, added in initViews, acts as
     * the done button.
     */
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.et_publish)
    EditText et_publish;
    @BindView(R.id.gv_images)
    GridView gv_images;
    /**
     * Row holding the SMS switch; bindData makes it visible only for label type 2.
     */
    @BindView(R.id.sms_alert_ll)
    View smsAlertll;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;

    /**
     * Page kind read from the "label_type_int" extra, defaulting to 1. Type 1 requires at least
     * one image, type 2 shows the SMS switch, and setTitle uses it to pick the title.
     */
    private int label_type;
    private PublishShowImageAdapter mAdapter;
    private String mClassId;
    /**
     * SMS flag sent to PublishService. It starts true and follows the switch, and publishImageText
     * forces it false for any label type other than 2.
     */
    private boolean mIsChecked = true;
    /**
     * True only while the album opened automatically by bindData is pending, so cancelling that
     * first pick with nothing entered closes the page.
     */
    private boolean isSource = false;
    /**
     * Done button view, disabled for 500 ms after each publish attempt.
     */
    private View mTitleBarRightView;

    /**
     * 主线程 Handler
     */
    private Handler handler = new Handler(
            Looper.getMainLooper());
    private static final int GETSTUDENT_SSUCCESS = 0x14;
    /**
     * Number of compress batches still running, not images: doCompress adds one per call and
     * onSuccess or onFail takes one away. startPublish waits for 0 when images are required.
     */
    private AtomicInteger mCompressSuccessCount = new AtomicInteger(0);
    /**
     * Non-cancelable progress dialog shown while a post with images waits in startPublish.
     */
    private LoadingDialog mLoadingDialog;


    /**
     * Compressed results keyed by input path concatenated with output path, with the output path
     * as value. For example, input /a/1.jpg and output /c/9.jpg give key /a/1.jpg/c/9.jpg, and
     * startPublish finds it with startsWith("/a/1.jpg").
     */
    private ConcurrentMap<String, String> mImgs =
            new ConcurrentHashMap<String , String>();

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // A missing extra gives type 1, the image-required page.
        label_type = getIntent().getIntExtra("label_type_int", 1);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Adds the done item, then looks up its view so publishImageText can enable and disable
        // it.
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(getString(R.string.done)));
        mTitleBarRightView = titleBar.findViewById(R.id.right_layout);
        setTitle();
        mAdapter = new PublishShowImageAdapter(this);
        gv_images.setAdapter(mAdapter);
        mLoadingDialog = new LoadingDialog(this);
        // The loading dialog cannot be closed by back or an outside touch, so the user stays until
        // the hand-off to the service ends.
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // After recreation, a path saved under "ImageFilePath" is added and compressed again
        // unless the adapter already holds it, so that image rejoins the post.
        if (savedInstanceState != null) {
            String fileString = savedInstanceState.getString("ImageFilePath");
            if (!TextUtils.isEmpty(fileString) && !mAdapter.contains(fileString)) {
                mAdapter.add(fileString);
                doCompress(fileString);
            }
        }
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {

            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    back();
                } else if (id == R.id.right_layout) {
                    // The flag must be set before publishImageText, which returns at once without
                    // it. It also lets later compression callbacks complete this publish.
                    mIsClickPublishBtnAndCheckPass = true;
                    UmengEventUtils.onEvent(PublishActivity.this, "postClass");
                    publishImageText();
                }
            }
        });

        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the image count is the cell after the last image and opens
                // the album. Any other cell opens a preview that may delete images and returns
                // with request code 26.
                if (position == mAdapter.getImagesSize()) {
                    jumpAction(MODE_ALBUM);
                } else {
                    startActivityForResult(new Intent(PublishActivity.this, ImagePreviewActivity.class)
                            .putExtra("preview_list", mAdapter.getImages())
                            .putExtra("source", 1)
                            .putExtra("position", position)
                            .putExtra("is_delete", true), 26);
                }
            }
        });

        // Caps typed text at 600 characters, the same limit publishImageText checks.
        et_publish.setFilters(new InputFilter[] {new InputFilter.LengthFilter(600)});

        // Keeps mIsChecked in step with the SMS switch so the choice reaches PublishService.
        switchButton.setOnCheckedChangeListener(new CompoundButton. OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsChecked = isChecked;
            }
        });

    }

    @Override
    protected void bindData() {
        // Type 1 opens the album straight away and marks isSource, so a cancelled first pick can
        // close the page. Type 2 shows the SMS row with the switch set to mIsChecked, which is
        // initially true.
        if (this.label_type == 1){
            isSource = true;
            jumpAction(MODE_ALBUM);
        } else if(this.label_type == 2){
            smsAlertll.setVisibility(View.VISIBLE);
            switchButton.setChecked(mIsChecked);
        }
        // The class id is copied from the global constant at bind time and later passed to
        // PublishService.
        mClassId = GlobalConstants.classId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the adapter recheck its image files each time the page returns to the foreground.
        mAdapter.checkImageFileExist();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result for request 22 never adds images. If the page opened straight into the
        // album and nothing was picked or typed, the page closes. isSource is cleared either way,
        // so this applies only to the first pick.
        if (resultCode != Activity.RESULT_OK && requestCode == 22) {
            if (isSource && mAdapter.getImagesSize() == 0
                    && TextUtils.isEmpty(et_publish.getText().toString())) {
                finish();
            }
            isSource = false;
            return;
        }
        if (requestCode == 22) {
            // The result carries the chosen paths and the paths to drop. Removals are applied
            // first, then the new paths are added and compressed as one batch.
            ArrayList<String> outputList = data.getStringArrayListExtra("output_list");
            ArrayList<String> outputListRemoved = data.getStringArrayListExtra("request_output_removed");
            mAdapter.remove(outputListRemoved);
            if (outputList != null && outputList.size() > 0) {
                mAdapter.addAll(outputList);
                doCompress(outputList);
            }
        } else if (requestCode == 26) {
            // The preview returns its remaining list, which replaces the adapter's images. A null
            // intent leaves them unchanged.
            if (data == null) {
                return;
            }
            ArrayList<String> pathList = data.getStringArrayListExtra("preview_list");
            mAdapter.replaceAll(pathList);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press goes through back() and is consumed, so a post with content is
        // confirmed instead of closing by default.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCameraSuccess(String filePath) {
        // A path that is already shown is skipped, avoiding a duplicate grid cell and a second
        // compression.
        if (mAdapter != null && !mAdapter.contains(filePath)) {
            mAdapter.add(filePath);
            doCompress(filePath);
        }
    }

    /**
     * Wraps one path in a list so camera and restored images use the same batch compression.
     */
    private void doCompress(String filePath) {
        ArrayList<String> temp = new ArrayList<>();
        temp.add(filePath);
        doCompress(temp);
    }

    /**
     * True when the publish needs compressed images. Every compression batch sets it,
     * publishImageText forces it true for type 1, and for other types it follows the image count.
     * It decides whether startPublish shows the loading dialog and waits for the batch counter.
     */
    private boolean mMustHasImg;
    private void doCompress(ArrayList<String> filePathList) {
        mMustHasImg = true;
        // The batch is counted before the asynchronous call starts, so a publish that runs before
        // the callback sees the batch as pending.
        mCompressSuccessCount.addAndGet(1);
        CompressImageUtils compressImageUtils = new CompressImageUtils(this);
        compressImageUtils.doCompress(filePathList, new CompressImageUtils.OnCompressListener() {
            @Override
            public void onSuccess(ArrayList<String> inputPathList, ArrayList<String> publishData) {
                // Results are paired by index, so output i belongs to input i. An output equal to
                // "hbb_bad_img" marks an input that is removed from the grid; every other output
                // is stored in mImgs.
                mCompressSuccessCount.decrementAndGet();
                ArrayList<String> badImageList = new ArrayList<>();
                int resultSize = publishData.size();
                for (int i = 0; i < resultSize; i++) {
                    String inputPath = inputPathList.get(i);
                    String outpuPath = publishData.get(i);
                    if ("hbb_bad_img".equals(outpuPath)) {
                        badImageList.add(inputPath);
                    } else {
                        mImgs.put(inputPath + outpuPath, outpuPath);
                    }
                }
                if (badImageList.size() > 0) {
                    mAdapter.remove(badImageList);
                }

                // Re-runs the publish path. It returns unless the user already tapped done, and it
                // publishes once this was the last pending batch.
                publishImageText();
            }

            @Override
            public void onFail() {
                // A failed batch stores nothing in mImgs but still releases its count and re-runs
                // the publish path.
                mCompressSuccessCount.decrementAndGet();
                publishImageText();
            }

            @Override
            public void onProgress(int finishedCount, int totalCount) {
            }
        });
    }

    private void back() {
        // Whitespace-only text counts as empty. With no images either, the page closes without
        // asking.
        boolean isTextEmpty = StringUtils.isBlank(et_publish.getText().toString());
        hideSoftInput();
        if (isTextEmpty && mAdapter.getImagesSize() <= 0) {
            finish();
        } else {
            showQuitConfirmDialog();
        }
    }

    private void showQuitConfirmDialog() {
        // Confirm finishes the activity; cancel only dismisses the dialog.
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.msg_unsave_quit))
                .setPositiveButton(getString(R.string.btn_ok), new QuitConfirmClickListener(this, dialog))
                .setNegativeButton(getString(R.string.btn_cancel), new QuitCancelClickListener(this, dialog)).show();

    }

    private void setTitle() {
        // Each array entry has the form type_name. For example, "2_abc" gives type 2 and name
        // "abc", and the first entry whose type equals label_type supplies the title. With no
        // match the title is left unchanged.
        String[] labelTypeArr = getResources().getStringArray(R.array.class_group_page_title_arr);
        for (String strItem : labelTypeArr) {
            String[] strs = strItem.split("_");
            int labelType = Integer.parseInt(strs[0]);
            String className = strs[1];
            if (labelType == label_type) {
                titleBar.setTitle(getString(R.string.format_title_publish, className));
                break;
            }
        }
    }

    private void jumpAction(int mode) {
        if (mode == MODE_ALBUM) {
            // The album receives the current images and 50, the same count startPublish caps the
            // upload at. Any other mode opens the camera, whose result arrives in onCameraSuccess.
            PublishActionUtils.selectAlbumPhoto(this, mAdapter.getImages(), 50);
        } else {
            startCamera();
        }
    }

    /**
     * Set by a done tap and cleared by a refused check or by the mobile-network prompt. Each
     * publish step returns early while it is false.
     */
    boolean mIsClickPublishBtnAndCheckPass;
    /**
     * Once true, the mobile-network prompt is skipped. checkNetworkAndPublish sets it when no
     * prompt is needed, the continue button sets it, and the cancel button clears it.
     */
    boolean mIsCanDirectPublish = false;
    /**
     * Stops a second compression callback from stacking another network dialog while one is
     * already shown.
     */
    boolean mIsAlreadyShowNetworkDialog = false;
    private void publishImageText() {
        if (!mIsClickPublishBtnAndCheckPass) {
            return;
        }
        // Disables done for 500 ms through the main-thread handler, so quick repeat taps do not
        // start parallel attempts.
        mTitleBarRightView.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTitleBarRightView.setEnabled(true);
            }
        }, 500);

        String publishText = et_publish.getText().toString();
        String textTrim = StringUtils.trim(publishText);

        // Non-blank text longer than 600 characters shows a toast in which "$" in the message
        // becomes 600.
        if (!TextUtils.isEmpty(textTrim)
            && publishText.length() > 600) {
            SingletonToastUtils.showLongToast(getString(R.string.max_text_length).replace("$", "600"));
            return;
        }

        // A refused tap clears the click flag, so a later compression does not publish by itself.
        if (label_type == 1) {
            // Type 1 always needs images. With none, the toast says text alone is denied if text
            // was entered, or asks for an image otherwise.
            mMustHasImg = true;
            // 图片为空，不能发布纯文字
            if (mAdapter.getImagesSize() == 0){
                if (!TextUtils.isEmpty(textTrim)) {
                    SingletonToastUtils.showToast(R.string.only_texy_deny);
                } else {
                    SingletonToastUtils.showToast(R.string.hint_select_one_image);
                }
                mIsClickPublishBtnAndCheckPass = false;
                return;
            }
        } else {
            // Other types need either text or images; compression is waited for only when images
            // are present.
            mMustHasImg = mAdapter.getImagesSize() > 0;
            if (mAdapter.getImagesSize() == 0
                    && TextUtils.isEmpty(textTrim)){
                SingletonToastUtils.showToast(R.string.hint_input_text);
                mIsClickPublishBtnAndCheckPass = false;
                return;
            }
        }
        // Any image file that no longer exists stops the publish with a dialog whose confirm
        // closes the page; the click flag stays set here.
        if (!checkFileExist()) {
            MaterialDialog materialDialog = new MaterialDialog(this);
            materialDialog.setTitle(R.string.alert);
            materialDialog.setMessage(R.string.publish_image_remove);
            materialDialog.setPositiveButton(R.string.confirm, new MissingImageConfirmClickListener(this));
            materialDialog.show();
            return;
        }

        // The SMS flag is sent only for type 2.
        if(label_type != 2){
            mIsChecked = false;
        }

        // Whitespace-only text is sent as an empty string; otherwise the untrimmed text is sent.
        publishText = TextUtils.isEmpty(textTrim) ? "" : publishText;

        //判断网络状态
        checkNetworkAndPublish(publishText);

    }

    private void checkNetworkAndPublish(final String publishText) {
        // Prompt only when images will upload, no approval exists yet, NetworkUtils reports a
        // mobile connection and the page is not closing. The click flag is cleared so compression
        // callbacks stop here until the user answers.
        if (mMustHasImg && !mIsCanDirectPublish && NetworkUtils.isMobile(this) && !isFinishing()) {
            mIsClickPublishBtnAndCheckPass = false;
            if (mIsAlreadyShowNetworkDialog) {
                return;
            }
            mIsAlreadyShowNetworkDialog = true;
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.setMessage(getString(R.string.dialog_upload_network_tips))
                    .setPositiveButton(getString(R.string.action_upload_continue),
                            new MobileUploadContinueClickListener(this, dialog, publishText))
                    .setNegativeButton(getString(R.string.action_upload_cancel),
                            new MobileUploadCancelClickListener(this, dialog)).show();
        } else {
            // Every other case counts as approved for later calls and publishes now.
            mIsCanDirectPublish = true;
            startPublish(publishText);
        }
    }


    /**
     * 发布图文详情
     */
    final void startPublish(String publishText) {
        // Order matters: the loading dialog is shown before the click and batch checks. While
        // compression is still running the dialog stays up, and the last compression callback,
        // through publishImageText, comes back here to send the post and dismiss the dialog.
        if (!mIsCanDirectPublish) {
            return;
        }
        if (mMustHasImg) {
            mLoadingDialog.show(R.string.toast_publish_uploading_tips);
        }
        if (!mIsClickPublishBtnAndCheckPass) {
            return;
        }
        // 需要图片时，等待所有压缩任务完成
        if (mMustHasImg && mCompressSuccessCount.get() != 0) {
            return;
        }
        ArrayList<String> originData = new ArrayList<>();
        ArrayList<String> publishData = new ArrayList<>();

        // Over 50 images, only the first 50 distinct paths are sent; for example, 53 images give
        // 50 origins. Each origin is matched to its compressed path by the mImgs key prefix, and
        // an origin with no entry adds nothing to publishData.
        int imgCount = mAdapter.getImagesSize();
        if (imgCount > 50) {
            List<String> mTempImages = mAdapter.getImages();
            int count = 0;
            for (int i = 0; i < imgCount; i++) {
                if (count < 50) {
                    String origin = mTempImages.get(i);
                    if (!originData.contains(origin)) {
                        originData.add(origin);
                        for (String compressKey : mImgs.keySet()) {
                            if(compressKey.startsWith(origin)) {
                                publishData.add(mImgs.get(compressKey));
                                break;
                            }
                        }
                        count++;
                    }
                }
            }
        } else {
            // Up to 50 images, the adapter list is sent as is, each image followed by its
            // compressed path in the same order.
            originData = mAdapter.getImages();
            for (String origin : originData) {
                for (String compressKey : mImgs.keySet()) {
                    if(compressKey.startsWith(origin)) {
                        publishData.add(mImgs.get(compressKey));
                        break;
                    }
                }
            }
        }
        // The service receives the class id, SMS flag, type, text and both path lists. The page
        // then sets result code 200 and closes, leaving the upload to the service.
        startService(PublishService.newIntent(PublishActivity.this, mClassId, mIsChecked, label_type, publishText,
                originData, publishData));
        if (mMustHasImg) {
            mLoadingDialog.dismiss();
        }
        hideSoftInput();
        setResult(200);
        finish();
    }

    /**
     * Returns false at the first listed path with no file on disk, and true for an empty list.
     */
    public boolean checkFileExist() {
        for (int i = 0; i < mAdapter.getImagesSize(); i++) {
            File file = new File(mAdapter.getImages().get(i));
            if (!file.exists()) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>
     * Description: 发布图文消息页面 对话框确定
     * </p>
     *
     */
    private static class QuitConfirmClickListener implements android.view.View.OnClickListener {

    	/**
    	 * The activity and dialog are held so the static click body can reach them.
    	 */
    	final com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity activity;
    	final com.hx.hbb.phone.widget.MaterialDialog dialog;

    	QuitConfirmClickListener(final PublishActivity activity, final MaterialDialog dialog) {
    		this.activity = activity;
    		this.dialog = dialog;
    	}

    	/**
    	 * Dismisses the quit dialog and closes the page, dropping the unsent post.
    	 */
    	private static final void onClickBody(final QuitConfirmClickListener listener, final android.view.View v, final JoinPoint thisJoinPoint) {
    		listener.dialog.dismiss();
    		listener.activity.finish();
    	}

    	 /**
    	  * Repeat-click filter: a click is dropped when fast clicks are not allowed, this
    	  * listener's hash equals the last one recorded and less than 1000 ms have passed.
    	  * Otherwise it records this listener and the time, disallows fast clicks and runs the
    	  * body, printing any throwable instead of rethrowing it.
    	  */
    	 private static final void onClickAdvice(final QuitConfirmClickListener listener, final android.view.View view, final org.aspectj.lang.JoinPoint joinPoint, final com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspectOf, final ProceedingJoinPoint proceedingJoinPoint) {
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashCode
                    && (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf)) < 1000){
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            } else {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
                try {
                    onClickBody(listener, view, proceedingJoinPoint);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        /**
         * Static join point built once when the class loads and reused for every click.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("PublishActivity.java", QuitConfirmClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity$6", "android.view.View", "v", "", "void"), 332);
        }

        @Override
        public void onClick(View view) {
            // Each click builds a join point for this listener and view, then passes it to the
            // advice with the aspect instance, so the body runs only when the filter lets it
            // through.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(),
                    (ProceedingJoinPoint) joinPoint);
        }
    }

    /**
     * <p>
     * Description: 发布图文消息页面 对话框取消
     * </p>
     *
     */
    private static class QuitCancelClickListener implements android.view.View.OnClickListener {

    	final com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity activity;
    	final com.hx.hbb.phone.widget.MaterialDialog dialog;

    	QuitCancelClickListener(final PublishActivity activity, final MaterialDialog dialog) {
    		this.activity = activity;
    		this.dialog = dialog;
    	}

    	/**
    	 * Cancel only closes the dialog; the text and images stay.
    	 */
    	private static final void onClickBody(final QuitCancelClickListener listener, final android.view.View v, final JoinPoint thisJoinPoint) {
    		listener.dialog.dismiss();
    	}

    	 /**
    	  * Same filter as the quit-confirm listener. The recorded hash is that of the last
    	  * listener that ran, so the first click on a different listener always passes.
    	  */
    	 private static final void onClickAdvice(final QuitCancelClickListener listener, final android.view.View view, final org.aspectj.lang.JoinPoint joinPoint, final com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspectOf, final ProceedingJoinPoint proceedingJoinPoint) {
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashCode
                    && (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf)) < 1000){
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            } else {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
                try {
                    onClickBody(listener, view, proceedingJoinPoint);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("PublishActivity.java", QuitCancelClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity$5", "android.view.View", "v", "", "void"), 338);
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(),
                    (ProceedingJoinPoint) joinPoint);
        }
    }

    /**
     * <p>
     * Description: 发布图文消息页面 错误信息对话框点击确定
     * </p>
     *
     */
    private static class MissingImageConfirmClickListener implements android.view.View.OnClickListener {

    	/**
    	 * Only the activity is kept; this listener finishes the page rather than dismissing the
    	 * dialog itself.
    	 */
    	final com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity activity;

    	MissingImageConfirmClickListener(final PublishActivity activity) {
    		this.activity = activity;
    	}

    	private static final void onClickBody(final MissingImageConfirmClickListener listener, final android.view.View v, final JoinPoint thisJoinPoint) {
    		// Confirming the missing-image dialog closes the page without publishing.
    		listener.activity.finish();
    	}

    	 /**
    	  * Same repeat-click filter as the other dialog listeners, so a double tap finishes the
    	  * page only once.
    	  */
    	 private static final void onClickAdvice(final MissingImageConfirmClickListener listener, final android.view.View view, final org.aspectj.lang.JoinPoint joinPoint, final com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspectOf, final ProceedingJoinPoint proceedingJoinPoint) {
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashCode
                    && (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf)) < 1000){
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            } else {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
                try {
                    onClickBody(listener, view, proceedingJoinPoint);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("PublishActivity.java", MissingImageConfirmClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity$8", "android.view.View", "v", "", "void"), 429);
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(),
                    (ProceedingJoinPoint) joinPoint);
        }
    }

    /**
     * <p>
     * Description: 发布图文消息页面 移动网络确认对话框中的“继续上传”
     * </p>
     *
     */
    private static class MobileUploadContinueClickListener implements android.view.View.OnClickListener {

    	final com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity activity;
    	final com.hx.hbb.phone.widget.MaterialDialog dialog;
    	/**
    	 * Text captured when the dialog was built, already reduced to empty when blank.
    	 */
    	final java.lang.String text;

    	MobileUploadContinueClickListener(final PublishActivity activity, final MaterialDialog dialog, final String text) {
    		this.activity = activity;
    		this.dialog = dialog;
    		this.text = text;
    	}

    	private static final void onClickBody(final MobileUploadContinueClickListener listener, final android.view.View v, final JoinPoint thisJoinPoint) {
    		{
    			listener.dialog.dismiss();
    			// Both flags are restored before startPublish. The click flag was cleared when the
    			// prompt appeared, and approval lets later compression callbacks skip the prompt.
    			// If compression is still pending, startPublish shows the loading dialog and
    			// waits.
    			listener.activity.mIsClickPublishBtnAndCheckPass = true;
    			listener.activity.mIsCanDirectPublish = true;
    			listener.activity.startPublish(listener.text);
    		}
    	}

    	 /**
    	  * Same repeat-click filter, which keeps a double tap from calling startPublish twice.
    	  */
    	 private static final void onClickAdvice(final MobileUploadContinueClickListener listener, final android.view.View view, final org.aspectj.lang.JoinPoint joinPoint, final com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspectOf, final ProceedingJoinPoint proceedingJoinPoint) {
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashCode
                    && (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf)) < 1000){
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            } else {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
                try {
                    onClickBody(listener, view, proceedingJoinPoint);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("PublishActivity.java", MobileUploadContinueClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity$10", "android.view.View", "v", "", "void"), 463);
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(),
                    (ProceedingJoinPoint) joinPoint);
        }
    }

    /**
     * <p>
     * Description: 发布图文消息页面 移动网络确认对话框中的“取消”
     * </p>
     *
     */
    private static class MobileUploadCancelClickListener implements android.view.View.OnClickListener {

    	final com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity activity;
    	final com.hx.hbb.phone.widget.MaterialDialog dialog;

    	MobileUploadCancelClickListener(final PublishActivity activity, final MaterialDialog dialog) {
    		this.activity = activity;
    		this.dialog = dialog;
    	}

    	private static final void onClickBody(final MobileUploadCancelClickListener listener, final android.view.View v, final JoinPoint thisJoinPoint) {
    		{
    			//取消继续发送
    			listener.dialog.dismiss();
    			// Resetting the shown flag lets the next done tap prompt again. Withdrawing
    			// approval makes startPublish return at once until the user confirms.
    			listener.activity.mIsAlreadyShowNetworkDialog = false;
    			listener.activity.mIsCanDirectPublish = false;
    		}
    	}

    	 private static final void onClickAdvice(final MobileUploadCancelClickListener listener, final android.view.View view, final org.aspectj.lang.JoinPoint joinPoint, final com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspectOf, final ProceedingJoinPoint proceedingJoinPoint) {
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // Same repeat-click filter as the other dialog listeners.
            if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashCode
                    && (System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf)) < 1000){
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            } else {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
                try {
                    onClickBody(listener, view, proceedingJoinPoint);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("PublishActivity.java", MobileUploadCancelClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity$9", "android.view.View", "v", "", "void"), 475);
        }

        @Override
        public void onClick(View view) {
            // Routes the cancel click through the shared filter before the body resets the prompt
            // state.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(),
                    (ProceedingJoinPoint) joinPoint);
        }
    }
}
