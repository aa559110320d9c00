/*
 * Serializable picture entry of an inspection report, holding an image URL and an item type; it
 * starts with an empty URL and TYPE_NORMAL.
 */
package com.ys7.enterprise.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * @Description 巡检报告图片模型
 */
@Keep
public class CheckReportPictureBean implements Serializable {
    /**
     * itemType is meant to hold one of these two constants, but the setter accepts any int.
     */
    public static final int TYPE_CAPTURE = 1;//拍照
    public static final int TYPE_NORMAL = 2;//其他
    private String picUrl;
    private int itemType;

    public CheckReportPictureBean() {
        picUrl = "";
        itemType = TYPE_NORMAL;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
