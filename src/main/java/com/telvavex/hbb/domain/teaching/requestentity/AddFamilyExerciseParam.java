package com.telvavex.hbb.domain.teaching.requestentity;

public class AddFamilyExerciseParam {
}
