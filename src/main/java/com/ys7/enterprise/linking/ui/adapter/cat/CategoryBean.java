package com.ys7.enterprise.linking.ui.adapter.cat;

/**
 * One device type of the category screen: its name, an optional picture, the device model and the category
 * that decides where the setup goes next.
 */
public class CategoryBean {
    public String picUrl;
    public String name;
    public String deviceType;
    public String category;

    public CategoryBean(String name, String deviceType, String category) {
        this(null, name, deviceType, category);
    }

    public CategoryBean(String picUrl, String name, String deviceType, String category) {
        this.picUrl = picUrl;
        this.name = name;
        this.deviceType = deviceType;
        this.category = category;
    }
}
