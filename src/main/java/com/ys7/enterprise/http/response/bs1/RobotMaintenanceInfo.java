package com.ys7.enterprise.http.response.bs1;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RobotMaintenanceInfo implements Serializable {
    public double ratioLife;//当前寿命占比
    public double remainingLife;//剩余寿命
    public double totalLife;//机器人总寿命
    /**
     * Held as double, so the codes 1 and 2 read back as 1.0 and 2.0.
     */
    public double maintenanceType;// 保养状态 1：总寿命 2：一次急保
    public double hasWarned;// 是否报警 0：否 1：是
}
