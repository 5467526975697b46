package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepoImpl;

import rx.Observable;

/**
 * Loads the contact cards of the dates the date names (a month or one day); emits the whole reply.
 */
public class HomeContactBookUseCase extends BaseUseCase {
    private String mDate;
    private boolean mNeedTemplate;

    public HomeContactBookUseCase(String date, boolean needTemplate) {
        this.mDate = date;
        this.mNeedTemplate = needTemplate;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactBookRepoImpl().getContactBooks(mDate, mNeedTemplate);
    }
}
