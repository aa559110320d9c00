/*
 * Types the BaseResponse payload as Data, whose imgUrl holds the URL returned by uploadImage.
 */
package com.videogo.sweepingrobot.saas.net;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.response.BaseResponse;

/**
 * 图片上传返回结构
 */
@Keep
public class UploadImageResponse extends BaseResponse<UploadImageResponse.Data> {

    public class Data {
        public String imgUrl;
    }
}
