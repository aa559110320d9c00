package com.ys7.enterprise.core.router.iot_program;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 监理模块判断 是否为System云的扫地机回放
 */
public interface ISweepRobotPlaybackService extends IProvider {
    /**
     * 判断是否为System云扫地机回放
     * @param cameraNo
     * @return true-是，false-否
     */
    boolean isSweepRobotRs2(String cameraNo);
}
