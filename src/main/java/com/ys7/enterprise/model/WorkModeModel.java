/*
 * Serializable row of the work-mode list, with a mode type, two texts, a selected flag, an
 * optional right icon and a plan count, all as public fields written directly.
 */
package com.ys7.enterprise.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * @Description 工作模式列表模型
 */
@Keep
public class WorkModeModel implements Serializable {

    public int type;
    public String title;
    public String desc;
    public boolean selected;
    public String iconRight;
    /**
     * Neither constructor sets this, so it stays 0 until it is assigned directly.
     */
    public int   planNum;   // 工作模式下计划总数量

    /**
     * iconRight stays null when this constructor is used.
     */
    public WorkModeModel(int type, String title, String desc, boolean selected) {
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.selected = selected;
    }

    public WorkModeModel(int type, String title, String desc, boolean selected, String iconRight) {
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.selected = selected;
        this.iconRight = iconRight;
    }
}
