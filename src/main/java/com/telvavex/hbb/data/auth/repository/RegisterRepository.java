package com.telvavex.hbb.data.auth.repository;

import com.telvavex.hbb.data.auth.requestentity.RegisterGetSmsParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;

import rx.Observable;

/**
 * The three register steps; each emits the server's reply once return_code is "0".
 */
public interface RegisterRepository {
    Observable getSms(RegisterGetSmsParam param);

    Observable register(RegisterParam param);

    Observable setPwd(RegisterPwdParam param);
}
