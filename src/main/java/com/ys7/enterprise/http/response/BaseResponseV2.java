/*
 * Serializable envelope whose nested result holds a code and a message; success() returns true
 * only when that code is exactly the string 200, and false for any other value such as "500".
 */
package com.ys7.enterprise.http.response;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BaseResponseV2 implements Serializable
{
    public ResultBean result;

    public boolean success()
    {
        if(result.code.equals("200")){
            return true;
        }else{
            return false;
        }
    }
    
    public static class ResultBean implements Serializable{
        public String code;
        public String msg;
    }
}
