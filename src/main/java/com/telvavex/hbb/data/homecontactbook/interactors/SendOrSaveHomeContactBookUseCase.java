/*
 * Applies one set of card ratings to a group of students at once. The students and card contents
 * are attached to the entity when the call is built, and the entity's opt decides between saving
 * and publishing.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepoImpl;
import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendOrSaveHomeContactBookEntity;
import com.telvavex.hbb.data.homecontactbook.requestentity.StudentEntity;

import java.util.List;

import rx.Observable;

/**
 * Saves or publishes the same card ratings for the given students.
 */
public class SendOrSaveHomeContactBookUseCase extends BaseUseCase {
    private SendOrSaveHomeContactBookEntity mEntity;
    private List<StudentEntity> mStudents;
    private List<CardContent> mCardContents;

    public SendOrSaveHomeContactBookUseCase(SendOrSaveHomeContactBookEntity entity, List<StudentEntity> students, List<CardContent> cardContents) {
        this.mEntity = entity;
        this.mStudents = students;
        this.mCardContents = cardContents;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The lists are set on the caller's own entity, not a copy, so the caller's entity keeps
        // them afterwards. A second build sets the same lists again.
        mEntity.setStudents(mStudents);
        mEntity.setCard_content(mCardContents);
        return new HomeContactBookRepoImpl().sendOrSaveCards(mEntity);
    }
}
