package com.ys7.enterprise.bean;

/**
 * One entry of the menu on the mine page: icon address, text and the uri it opens.
 */
public class MineMenuBean {
    public String icon;
    public String text;
    public String uri;

    public MineMenuBean(String icon, String text, String uri) {
        this.icon = icon;
        this.text = text;
        this.uri = uri;
    }
}
