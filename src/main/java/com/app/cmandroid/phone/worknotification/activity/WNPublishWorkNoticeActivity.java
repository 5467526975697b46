/*
 * A screen for composing and sending a work notice, made of text, up to nine images, a set of
 * selected teachers as recipients, and an SMS switch. Images picked from the album go into a grid
 * adapter and are compressed in the background. A count of pending compression batches and a flag
 * set by the send tap together gate publishImageText, so the request goes out once, from whichever
 * of the two finishes last. Recipients come back from WNPublishRangeActivity and are reduced to
 * selected user ids for the send button state, the range tip and the request, and
 * WNPublishCallback closes the screen or reports failure.
 */
package com.app.cmandroid.phone.worknotification.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.cmandroid.phone.worknotification.R;
import com.app.cmandroid.phone.worknotification.R2;
import com.app.cmandroid.phone.worknotification.adapter.WNPublishGridImageAdapter;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNPublishWorkNoticeParam;
import com.app.cmandroid.phone.worknotification.model.WNSelectableTeacherEntity;
import com.app.cmandroid.phone.worknotification.presenter.WNPresenter;
import com.app.cmandroid.phone.worknotification.viewinterface.WNIPublishCallback;
import com.cmcc.hbb.android.phone.commonalbum.album.ImagePreviewActivity;
import com.cmcc.hbb.android.phone.commonalbum.album.PublishActionUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.cmcc.hbb.android.phone.teachers.main.adapter.CommonBaseAdapter;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.PasteEditText;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WNPublishWorkNoticeActivity extends WNBaseActivity {
    @BindView(R2.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R2.id.etContent)
    PasteEditText etContent;
    @BindView(R2.id.tvRange)
    TextView tvRange;
    @BindView(R2.id.switchButton)
    SwitchButton switchButton;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Used both to launch the range picker and to match its result in onActivityResult.
     */
    private static final int REQEUST_CODE_SELECT_PUBLISH_RANGE = 1;

    private View mSendView;
    /**
     * Set by the send tap and cleared as soon as a publish actually starts, so a compression batch
     * finishing later can still trigger a send that had to wait.
     */
    private boolean mIsClickPublishBtnAndCheckPass;
    private WNPublishGridImageAdapter mAdapter;
    private CompressImageUtils mCompressImageUtils;
    /**
     * Number of compression batches started by doCompress that have not yet reported back;
     * publishImageText only sends while this is zero.
     */
    private AtomicInteger mCompressSuccessCount = new AtomicInteger(0);
    // key: original path + compressed path, value: compressed path
    private ConcurrentMap<String, String> mImgs = new ConcurrentHashMap<>();
    private WNPresenter mPresenter;
    /**
     * Handed to the range picker each time it opens and replaced as a whole by its result; only
     * entries with selected set count as recipients.
     */
    private ArrayList<WNSelectableTeacherEntity> mRangeDatas = new ArrayList<>();
    private LoadingDialog mLoadingDialog;

    /**
     * The caller receives RESULT_OK only after a successful publish.
     */
    public static void showActivityForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, WNPublishWorkNoticeActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.wn_activity_publish_work_notice;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(R.id.right_text, getString(R.string.wn_action_send), R.color.sel_titlebar_right_text_color));

        mSendView = titleBar.findViewById(R.id.right_text);
        // Stays disabled until setSendBtnStatus finds content plus at least one recipient.
        mSendView.setEnabled(false);

        // SMS defaults to on; the switch state becomes need_send_sms "1" or "0".
        switchButton.setChecked(true);

        mAdapter = new WNPublishGridImageAdapter(this);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, 10.0F));
        recyclerView.setAdapter(mAdapter);

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);

    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int itemId) {
                if (itemId == R.id.left_layout) goBack();
            }
        });

        // throttleFirst drops repeat taps within one second so a double tap cannot publish twice;
        // the tap only records intent, and publishImageText may wait for compression to finish.
        RxView.clicks(mSendView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mIsClickPublishBtnAndCheckPass = true;
                publishImageText();
            }
        });

        // Debounce emits on a background scheduler, so results are moved back to the main thread
        // before the button is touched.
        RxTextView.textChanges(etContent).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                setSendBtnStatus();
            }
        });

        tvRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WNPublishRangeActivity.showActivityForResult(WNPublishWorkNoticeActivity.this, mRangeDatas, REQEUST_CODE_SELECT_PUBLISH_RANGE);
            }
        });

        // Returning false leaves scrolling and item clicks to the grid; the keyboard is only
        // hidden when the finger lifts.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideSoftInput();
                }
                return false;
            }
        });

        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<String>() {
            @Override
            public void onOpt(View v, String item, int type, int position) {
                // type 2: preview an image, type 1: pick more images
                if (type == 2) {
                    // Request code 26 is matched in onActivityResult, where the returned
                    // preview_list replaces the adapter's data.
                    Intent intent = new Intent(WNPublishWorkNoticeActivity.this, ImagePreviewActivity.class);
                    intent.putExtra("preview_list", (ArrayList) mAdapter.getDatas());
                    intent.putExtra("source", 1);
                    intent.putExtra("position", position);
                    intent.putExtra("is_delete", true);
                    startActivityForResult(intent, 26);
                    return;
                }
                if (type == 1) {
                    List<String> selected = mAdapter.getDatas();
                    // The current selection and a limit of 9 are passed to the album picker.
                    PublishActionUtils.selectAlbumPhoto(WNPublishWorkNoticeActivity.this, (ArrayList)selected, 9);
                    return;
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The presenter's requests are bound to this activity's lifecycle until DESTROY.
        mPresenter = new WNPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mCompressImageUtils = new CompressImageUtils(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdapter.checkImageFileExist();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, including cancels, are ignored, and the send button state is not
        // recomputed for them.
        if (resultCode != RESULT_OK) return;
        // Removed images are dropped first, then the new ones are added; only this new batch is
        // compressed, and earlier entries in mImgs are kept.
        if (requestCode == 22) {
            ArrayList<String> selectedImages = data.getStringArrayListExtra("output_list");
            ArrayList<String> removedImages = data.getStringArrayListExtra("request_output_removed");
            mAdapter.removeAll(removedImages);
            if (selectedImages != null && selectedImages.size() > 0) {
                mAdapter.addAll(selectedImages);
                mAdapter.notifyDataSetChanged();
                doCompress(selectedImages);
            }
        } else if (requestCode == 26) {
            if (data == null) return;
            ArrayList<String> previewList = data.getStringArrayListExtra("preview_list");
            mAdapter.replaceAll(previewList);
        } else if (requestCode == REQEUST_CODE_SELECT_PUBLISH_RANGE) {
            // The whole list is replaced, so deselected entries stay in the list but are filtered
            // out by getSelectedRangeIds.
            mRangeDatas = (ArrayList<WNSelectableTeacherEntity>) data.getSerializableExtra("param_range_datas");
            setPublishRangeTips();
        }

        // Re-evaluated after every OK result, since images or recipients may have changed.
        setSendBtnStatus();
    }

    /**
     * Example: empty text with one image and two selected teachers enables send, while text "hi"
     * with no selected teachers disables it.
     */
    private void setSendBtnStatus() {
        String text = etContent.getText().toString();
        List<String> rangeIds = getSelectedRangeIds();
        List imgs = mAdapter.getFilterDatas();
        if ((!TextUtils.isEmpty(text) || !imgs.isEmpty()) && !rangeIds.isEmpty()) {
            mSendView.setEnabled(true);
        } else {
            mSendView.setEnabled(false);
        }
    }

    private void setPublishRangeTips() {
        List<String> rangeIds = getSelectedRangeIds();
        if (rangeIds.isEmpty()) {
            tvRange.setText("");
        } else {
            // The number of selected ids is formatted into the tip, and an empty selection clears
            // it.
            tvRange.setText(getString(R.string.wn_format_publish_range_tips, rangeIds.size()));
        }
    }

    @NonNull
    private List<String> getSelectedRangeIds() {
        List<String> rangeIds = new ArrayList<>();
        if (mRangeDatas != null) {
            for (WNSelectableTeacherEntity entity : mRangeDatas) {
                if (!entity.selected) continue;
                rangeIds.add(entity.getUser_id());
            }
        }
        return rangeIds;
    }

    @Override
    protected void goBack() {
        // Whitespace-only text counts as empty, so the screen closes without asking only when
        // there is no real text and no image.
        boolean isEmpty = StringUtils.isBlank(etContent.getText().toString());
        hideSoftInput();
        if (isEmpty && mAdapter.getDataSize() <= 0) {
            finish();
        } else {
            showQuitConfirmDialog();
        }
    }

    private void doCompress(final ArrayList<String> datas) {
        // Incremented before the async work starts, so a send tap during compression sees a
        // non-zero count and waits.
        mCompressSuccessCount.addAndGet(1);
        mCompressImageUtils.doCompress(datas, new CompressImageUtils.OnCompressListener() {
            @Override
            public void onProgress(int index, int size) { }

            @Override
            public void onSuccess(ArrayList<String> oriList, ArrayList<String> compList) {
                // Each batch decrements exactly once, on success or failure, then retries any send
                // that was waiting.
                mCompressSuccessCount.decrementAndGet();
                ArrayList<String> badImagePathes = new ArrayList<>();
                // oriList and compList are paired by index. An entry equal to the marker
                // hbb_bad_img removes its original from the grid instead of being recorded.
                for (int i = 0, size = compList.size(); i < size; i++) {
                    String ori = oriList.get(i);
                    String comp = compList.get(i);
                    if ("hbb_bad_img".equals(comp)) {
                        badImagePathes.add(ori);
                    } else {
                        mImgs.put(ori + comp, comp);
                    }
                }
                if (badImagePathes.size() > 0) {
                    mAdapter.removeAll(badImagePathes);
                }
                publishImageText();
            }

            @Override
            public void onFail() {
                // Nothing is recorded in mImgs here, so these images get no compressed path in
                // setImgParam.
                mCompressSuccessCount.decrementAndGet();
                publishImageText();
            }
        });
    }

    private void showQuitConfirmDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.wn_toast_unsave_quit_tips))
                .setPositiveButton(getString(R.string.wn_action_dialog_quit_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.wn_action_dialog_quit_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void publishImageText() {
        // Called from the send tap and from every compression callback; clearing the flag first
        // keeps a later callback from sending a second time.
        if (mIsClickPublishBtnAndCheckPass && mCompressSuccessCount.get() == 0) {
            mIsClickPublishBtnAndCheckPass = false;
            WNPublishWorkNoticeParam param = new WNPublishWorkNoticeParam();
            param.setContent(etContent.getText().toString());
            param.setNeed_send_sms(switchButton.isChecked() ? "1" : "0");
            param.setTeachers(getSelectedRangeIds());
            setImgParam(param);
            mLoadingDialog.show();
            mPresenter.publishWorkNotification(param, new WNPublishCallback());
        }
    }

    /**
     * Maps each image in the adapter to its compressed path by prefix match on the mImgs keys.
     */
    private void setImgParam(WNPublishWorkNoticeParam param) {
        if (mCompressSuccessCount.get() == 0) {
            ArrayList<String> originImgs = new ArrayList<>();
            ArrayList<String> imgs = new ArrayList<>();
            int dataSize = mAdapter.getDataSize();
            // With more than nine entries, duplicates are skipped and the first nine distinct
            // paths are taken; for example, 11 entries with one duplicate yield the first 9
            // distinct ones. Nine or fewer are used as they are.
            if (dataSize > 9) {
                // take at most 9 distinct images
                List<String> temp = mAdapter.getDatas();
                for (int i = 0, count = 0; i < dataSize && count < 9; i++) {
                    String originImgPath = temp.get(i);
                    if (originImgs.contains(originImgPath)) continue;
                    originImgs.add(originImgPath);

                    // The first matching key wins. An original with no entry adds nothing to imgs,
                    // so originImgs and imgs can differ in length.
                    for (String key : mImgs.keySet()) {
                        if (key.startsWith(originImgPath)) {
                            imgs.add(mImgs.get(key));
                            break;
                        }
                    }
                    count++;
                }
            } else {
                originImgs = (ArrayList<String>) mAdapter.getDatas();
                for (String oulineImg : originImgs) {
                    for (String key : mImgs.keySet()) {
                        if (key.startsWith(oulineImg)) {
                            imgs.add(mImgs.get(key));
                            break;
                        }
                    }
                }
            }
            // Images are attached only if at least one compressed path was found; otherwise the
            // notice goes out as text only.
            if (!imgs.isEmpty()) {
                param.originImages = originImgs;
                param.setImages(imgs);
            }
        }
    }

    /**
     * On success it sets RESULT_OK and closes the screen. On failure the content stays on screen,
     * and because the send flag was already cleared, the user must tap send again.
     */
    private class WNPublishCallback implements WNIPublishCallback {
        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.wn_toast_publish_success);
            WNPublishWorkNoticeActivity.this.setResult(RESULT_OK);
            WNPublishWorkNoticeActivity.this.finish();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            // When showException returns false, a generic failure toast is shown instead.
            if (!DataExceptionUtils.showException(throwable)) {
                SingletonToastUtils.showLongToast(R.string.wn_toast_publish_fail);
            }
        }
    }

}
