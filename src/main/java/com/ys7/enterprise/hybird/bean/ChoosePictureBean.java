/*
 * Request data for picking pictures over the JS bridge, with maxCount and sourceType nested under
 * nameValuePairs; @Keep stops field renaming.
 */
package com.ys7.enterprise.hybird.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 选择图片的 js bridge 传递的数据类
 */
@Keep
public class ChoosePictureBean implements Serializable {
        public Data nameValuePairs;

        @Keep
        public static class Data {
            public int maxCount;
            public String sourceType;
        }
}
