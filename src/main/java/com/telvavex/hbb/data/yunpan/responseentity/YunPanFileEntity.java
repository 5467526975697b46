package com.telvavex.hbb.data.yunpan.responseentity;

/**
 * A file of a cloud drive folder: file_md5 is its key on file storage, size its bytes. state is
 * the row's selection on the screen, 1 selected.
 */
public class YunPanFileEntity {
    private String id;
    private String name;
    private String type;
    private String file_md5;
    private long size;
    private String lastReviseTime;
    private int state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getFile_md5() {
        return file_md5;
    }

    public long getSize() {
        return size;
    }

    public String getLastReviseTime() {
        return lastReviseTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
