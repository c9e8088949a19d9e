/*
 * Holds the state of one slot in the report image grid: either the add-button placeholder or a
 * picture whose picUrl is a local path until the upload replaces it with the returned value.
 */
package com.torvetec.visitors.im.ui.activity;

public class PicEntity {
    /*
     * 封装 上传的图片 子项细节
     * */
    private String id;
    private boolean isAddBtn;
    private String picUrl;
    /**
     * Defaults to true; only the two-argument constructor or setUploaded set it to false, and
     * ReportFragment refuses to submit while any picture is false.
     */
    private boolean isUploaded = true; //上传成功

    public PicEntity() {
    }

    public PicEntity(String picUrl, boolean isUploaded) {
        this.picUrl = picUrl;
        this.isUploaded = isUploaded;
    }

    public PicEntity(boolean isAddBtn) {
        this.isAddBtn = isAddBtn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isAddBtn() {
        return isAddBtn;
    }

    public void setAddBtn(boolean addBtn) {
        isAddBtn = addBtn;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }
}
