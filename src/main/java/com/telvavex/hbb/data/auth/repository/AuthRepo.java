package com.telvavex.hbb.data.auth.repository;

import com.telvavex.hbb.data.auth.requestentity.CheckPhoneParam;
import com.telvavex.hbb.data.auth.requestentity.CheckPicParam;
import com.telvavex.hbb.data.auth.requestentity.CheckSmsParam;
import com.telvavex.hbb.data.auth.requestentity.FindSmsParam;
import com.telvavex.hbb.data.auth.requestentity.ModifyPwdParam;

import rx.Observable;

/**
 * Login, the logged-in user's info, and the find-password steps.
 */
public interface AuthRepo {
    /**
     * Emits the AuthTeacherEntity once it is kept by AuthHelper.
     */
    Observable login(String username, String password);

    /**
     * Emits true once the teacher's info is reloaded and kept.
     */
    Observable loadUserInfo();

    Observable checkPic(CheckPicParam param);

    Observable checkPhone(CheckPhoneParam param);

    Observable getSms(FindSmsParam param);

    Observable checkSms(CheckSmsParam param);

    Observable modifyPwd(ModifyPwdParam param);
}
