package com.telvavex.hbb.data.yunpan.requestentity;

/**
 * Body of a change of a file: its new name, or the folder to move it to.
 */
public class RenameOrMoveFileParam {
    private String fileName;
    private String goal_folderId;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setGoal_folderId(String goal_folderId) {
        this.goal_folderId = goal_folderId;
    }
}
