package com.hx.hbb.phone.hbbcommonlibrary.window;

/** SKELETON */
public class ExercisePopWin extends android.widget.PopupWindow {
    public interface onClickExerciseListener {}
}
