/*
 * Runs the picture-code check screen. A verification picture for this device's client code is
 * loaded into the image view, and the next button is enabled only while both inputs are non-blank.
 * On next, the phone and code are validated locally, then the presenter checks the picture code
 * and, on success, the phone, with the loading dialog kept open across both requests. Only after
 * both succeed does it open CheckNoteVerifyActivity with the phone and the returned token, then
 * finish.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.activity;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.loginandregister.presenter.FindPassworPresenter;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.ICheckPhoneView;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.ICheckPicView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.hx.hbb.phone.hbbcommonlibrary.utils.RegUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.auth.responseentity.CheckPicResponse;
import com.trello.rxlifecycle.android.ActivityEvent;

public class CheckPicVerifyActivity extends BaseTeacherActivity implements View.OnClickListener
{
    /**
     * The client code is the last query value, so a device gets the same URL on every load; that
     * is why getPic evicts it from the cache before loading.
     */
    private static final String VERIFY_PIC_CODE_URL = EnvUrlConstants.API_ENDPOINT + "/sb/picture?api_version=1.5&client_code=";
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_picture)
    EditText etPicture;
    @BindView(R.id.iv_verify_picture)
    SimpleDraweeView ivVerifyPicture;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private FindPassworPresenter presenter;
    private String mClientCode;
    private String token;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checkpicverify;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Requests made through the presenter are bound to end at this activity's DESTROY event.
        presenter = new FindPassworPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mLoadingDialog = new LoadingDialog(this);

        // The first picture is requested as soon as the views exist; with no network, tvGet is
        // shown instead so the user can retry.
        getPic();
    }

    @Override
    protected void registerListener() {
        ivVerifyPicture.setOnClickListener(this);
        tvGet.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        // Only the left item is handled, and the keyboard is hidden before finishing; other item
        // ids are ignored.
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int i) {
                if (i == R.id.left_layout) {
                    hideSoftInput();
                    CheckPicVerifyActivity.this.finish();
                }
            }
        });

        // Each watcher reads both fields on every change, so an edit in either one re-evaluates
        // the next button.
        etPhone.addTextChangedListener(new MyTextChange());
        etPicture.addTextChangedListener(new MyTextChange());
    }

    class MyTextChange implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The two checks are complementary, so the button ends enabled exactly when both
            // trimmed fields are non-empty; e.g. phone "13800000000" with picture code "  " trims
            // to empty and disables it.
            if(!StringUtils.isEmpty(etPhone.getText().toString().trim()) && !StringUtils.isEmpty(etPicture.getText().toString().trim())){
                tvNext.setEnabled(true);
            }
            if(StringUtils.isEmpty(etPhone.getText().toString().trim()) || StringUtils.isEmpty(etPicture.getText().toString().trim())){
                tvNext.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 获取验证码
     */
    private void getPic(){

        // 如果没有网络显示没有网络图标，点击图片不能触发获取验证码接口
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // Nothing is requested here and the current picture is left as it is.
            tvGet.setVisibility(View.VISIBLE);
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        // mClientCode is refreshed on each load, but onClick calls DeviceTools.getClientCode again
        // rather than reading this field.
        mClientCode = DeviceTools.getClientCode(this);
        String path = VERIFY_PIC_CODE_URL + mClientCode;

        Uri uri = Uri.parse(path);
        // The URL is identical on every call, so without this eviction Fresco could serve the
        // cached picture instead of fetching a new one.
        Fresco.getImagePipeline().evictFromCache(uri);

        // Passing the old controller lets Fresco reuse it rather than set up the view afresh.
        PipelineDraweeControllerBuilder controllerBuilder = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setOldController(ivVerifyPicture.getController());
        AbstractDraweeController controller = controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                // The retry text is hidden once a picture arrives and shown again on failure, so
                // it is visible when the latest attempt failed or was skipped.
                tvGet.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(String id, Throwable throwable) {
                tvGet.setVisibility(View.VISIBLE);
            }
        }).setUri(path).build();
        ivVerifyPicture.setController(controller);
    }

    private void checkPic(String phone, String code, CheckPicCallBack callBack) {
        if(!NetworkUtils.isNetworkAvailable(this)){
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        // The dialog stays open through both the picture check and the phone check; each failure
        // callback and the final success dismiss it.
        mLoadingDialog.show();

        presenter.checkPic(phone,code, callBack);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the picture itself and tapping tvGet both reload the picture.
            case R.id.iv_verify_picture:
            case R.id.tv_get:
                // 获取验证码
                getPic();
                break;
            // 下一步操作
            case R.id.tv_next:
                String phone = etPhone.getText().toString().trim();
                String code = etPicture.getText().toString().trim();
                // Local validation runs first, so a bad phone or code never reaches the network
                // and the dialog is not shown.
                if (!RegexUtils.checkPhone(phone)) {
                    SingletonToastUtils.showToast(R.string.input_correct_phone);
                    return;
                }
                if (!RegUtils.checkPicCode(code)) {
                    SingletonToastUtils.showToast(R.string.msg_input_right_verification);
                    return;
                }

                // The device client code, from the same call that builds the picture URL, is sent
                // with the typed code; the typed phone is checked afterwards in CheckPicCallBack.
                checkPic(DeviceTools.getClientCode(this), code, new CheckPicCallBack());
                break;

        }
    }

    /**
     * On success this chains straight into the phone check without dismissing the dialog.
     */
    class CheckPicCallBack implements ICheckPicView{

        @Override
        public void onSuccessCheckVerifyP(CheckPicResponse response) {
            // The token is kept in a field because it is needed only later, when
            // CheckPhoneCallBack builds the intent.
            token = response.getToken();
            // The phone is read from the field again at this moment, not captured when next was
            // tapped.
            presenter.checkPhone(etPhone.getText().toString().trim(), new CheckPhoneCallBack());
        }

        @Override
        public void onFailInCheckVerifyP(Throwable e) {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showToast(e.getMessage());
        }
    }

    class CheckPhoneCallBack implements ICheckPhoneView{

        @Override
        public void onSuccess(BaseResponse response) {
            mLoadingDialog.dismiss();
            // The phone and the token go out under the keys "phonenum" and "token", and this
            // screen finishes so back does not return to it.
            Intent intent = new Intent(CheckPicVerifyActivity.this, CheckNoteVerifyActivity.class);
            intent.putExtra("phonenum",etPhone.getText().toString().trim()).
                    putExtra("token",token);
            startActivity(intent);
            CheckPicVerifyActivity.this.finish();
        }

        @Override
        public void onFail(Throwable e) {
            // On failure the user stays here with the inputs intact, and the toast shows the
            // throwable's message as is.
            mLoadingDialog.dismiss();
            SingletonToastUtils.showToast(e.getMessage());
        }
    }
}
