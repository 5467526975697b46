/*
 * Turns home-contact student entities into a HomeContactDetailModel for the detail and edit
 * screen. For a selection of several students, createDetailsModels builds a shared model from the
 * first student's card, reset for batch editing, plus a list of each student's id, name and
 * status. For a single student it hands off to createOneDetailsModel, which copies that student's
 * own scores, comments and avatar. Both methods change the CardContent objects of the input
 * entities in place rather than copying them.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.utils;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.model.HomeContactDetailModel;
import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import com.telvavex.hbb.data.homecontactbook.requestentity.StudentEntity;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;

import java.util.ArrayList;
import java.util.List;

public class CreateDetailModelUtils {

    /**
     * 批量编辑详情转换
     * @param students
     * @return
     */
    public static HomeContactDetailModel createDetailsModels(List<HomeContactBookStudentEntity> students, String date) {
        HomeContactDetailModel model =new HomeContactDetailModel();
        List<StudentEntity> studentEntityList = new ArrayList<StudentEntity>();
        model.setStudentNum(students.size());
        // The list must hold at least one student, because the card template is always read from
        // the first entry.
        List<CardContent> card = students.get(0).getCard_content();
        for (int i = 0; students.size() > 1 && i < card.size(); i++) {
            CardContent cardContent = card.get(i);
            // With more than one student, each item from the first student's card gets score "0"
            // and an item_id equal to its position. For example, the third item gets "2".
            cardContent.setScore("0");
            cardContent.setItem_id(i+"");
        }
        // The model keeps this same list object, so the in-place edits above are what it shows.
        model.setCardContents(card);
        model.setDate(date);
        model.setOverallComment("0");
        if (students.size() > 1) {
            model.setStyle(1);
            for (HomeContactBookStudentEntity student : students) {
                StudentEntity studentEntity = new StudentEntity();
                studentEntity.setStatus(student.getStatus());
                studentEntity.setStudent_id(student.getStudent_id());
                studentEntity.setStudent_name(student.getStudent_name());
                studentEntityList.add(studentEntity);
            }
        } else {
            model.setStyle(0);
            HomeContactBookStudentEntity studentEntity = students.get(0);
            // The model built so far is dropped here: studentNum, cards, date and style all come
            // from createOneDetailsModel. Its one-entry student list is then replaced at the end
            // by the equivalent list built below.
            model = createOneDetailsModel(studentEntity, date);
            StudentEntity operation = new StudentEntity();
            operation.setStatus(studentEntity.getStatus());
            operation.setStudent_id(studentEntity.getStudent_id());
            operation.setStudent_name(studentEntity.getStudent_name());
            studentEntityList.add(operation);
        }
        model.setStudentEntities(studentEntityList);
        return model;
    }

    /**
     * 对实体进行解析
     * @param studentEntity
     * @return
     */
    public static HomeContactDetailModel createOneDetailsModel(HomeContactBookStudentEntity studentEntity, String date) {
        HomeContactDetailModel model =new HomeContactDetailModel();
        model.setStudentNum(1);
        List<CardContent> cards = studentEntity.getCard_content();
        // Item ids are renumbered by position as in the batch case, but the scores stay as the
        // student has them; for example, cards [a, b] get ids "0" and "1".
        for (int i = 0; i < cards.size(); i++) {
            CardContent pushCardEntity = cards.get(i);
            pushCardEntity.setItem_id(i+"");
        }
        model.setTeacherComment(studentEntity.getTeacher_comment());
        model.setStatus(studentEntity.getStatus());
        model.setCardContents(studentEntity.getCard_content());
        model.setStyle(0);
        model.setStudentName(studentEntity.getStudent_name());
        // The stored avatar value is passed through FileUrlUtils.getImageUrlWithDomain before it
        // is put on the model.
        model.setStudentAvator(FileUrlUtils.getImageUrlWithDomain(studentEntity.getStudent_avatar()));
        model.setCommentDate(studentEntity.getUpdated_at());
        model.setParentComment(studentEntity.getParent_comment());
        model.setOverallComment(studentEntity.getOverall_comment());
        List<StudentEntity> studentEntities = new ArrayList<>();
        StudentEntity student = new StudentEntity();
        student.setStudent_name(studentEntity.getStudent_name());
        student.setStudent_id(studentEntity.getStudent_id());
        student.setStatus(studentEntity.getStatus());
        studentEntities.add(student);
        model.setStudentEntities(studentEntities);
        model.setDate(date);
        return model;
    }

}
