package com.telvavex.hbb.data.attendance.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;

import rx.Observable;

public class ClearLeavingNotesUseCase extends BaseUseCase {
    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
