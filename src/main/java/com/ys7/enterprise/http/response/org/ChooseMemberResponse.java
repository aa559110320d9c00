/*
 * Member-list reply whose success test compares the string code, and whose toString prints the
 * members, code and message.
 */
package com.ys7.enterprise.http.response.org;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ChooseMemberResponse implements Serializable {
    public String code;
    public String msg;
    public ArrayList<SearchBean> userData;

    /**
     * TextUtils.equals tolerates null, so a missing code gives false; only the exact string "200"
     * counts, so "200 " fails.
     */
    public boolean succeed() {
        return TextUtils.equals("200", code);
    }

    @Override
    public String toString() {
        return "ChooseMemberResponse{" +
                "userData=" + userData +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                " '}'";
    }
}
