package com.ys7.enterprise.http.response;

import java.io.Serializable;

public class NightVisionValueInfo implements Serializable {
    public int graphicType;
    public int luminance;
    public int duration;

    public int getGraphicType() {
        return graphicType;
    }

    public int getLuminance() {
        return luminance;
    }

    public void setGraphicType(int graphicType) {
        this.graphicType = graphicType;
    }

    public void setLuminance(int luminance) {
        this.luminance = luminance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
