/*
 * Keeps the current user's profile as a JSON string in shared preferences, plus an in-memory copy
 * that getUser loads lazily. Each setter reads the user, changes one field and writes the whole
 * object back through saveUser, keeping storage and cache in step. clear empties both, so the next
 * read goes back to storage.
 */
package com.ys7.enterprise.account.util;

import android.text.TextUtils;

import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.tools.SPUtil;

public class UserData {

    private final static String userDataKey="EZVIZ_ES_USER_DATA";

    /**
     * Null means either not loaded yet or cleared; getUser fills it on demand.
     */
    private static UserBean cachedUser;

    public static void saveUser(UserBean user){

        // Storage is written first. The caller's object then becomes the cache itself, so later
        // changes to it by the caller show up in the cache.
        SPUtil.putString(userDataKey, JSONUtil.toJson(user));
        cachedUser = user;
    }

    private static void loadUser(){
        try {
            // Parse errors are printed and swallowed, which leaves cachedUser null so callers
            // receive an empty UserBean.
            String value = SPUtil.getString(userDataKey, (String) null);
            if (!TextUtils.isEmpty(value)) {
                cachedUser = JSONUtil.fromJson(value, UserBean.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static UserBean getUser(){
        // Checked a second time inside the lock so only one thread loads from storage; once a user
        // is cached, the lock is skipped.
        if(cachedUser == null){
            synchronized (UserData.class) {
                if(cachedUser == null) {
                    loadUser();
                }
            }
        }
        // Never returns null. With nothing stored, a fresh UserBean is returned without being
        // cached. For example, setGender(1) right after clear saves a bean whose only changed
        // field is gender.
        return  cachedUser == null?new UserBean():cachedUser;
    }

    public static UserBean getUserInfo(){
        return getUser();
    }

    public static void setGender(int gender){
        UserBean user = getUser();
        user.gender = gender;
        saveUser(user);
    }

    public static void setUserCertStatus(int status){
        UserBean user = getUser();
        user.userCertStatus = status;
        saveUser(user);
    }

    public static void clear(){
        SPUtil.putString(userDataKey, null);
        cachedUser = null;
    }

    public static void setPersonUrl(String personUrl){
        UserBean user = getUser();
        user.personUrl = personUrl;
        saveUser(user);
    }


    public static void setHeadPortraitUrl(String headPortraitUrl){
        UserBean user = getUser();
        user.headPortraitUrl = headPortraitUrl;
        saveUser(user);
    }


    public static void setMobile(String mobile){
        UserBean user = getUser();
        user.mobile = mobile;
        saveUser(user);
    }

    public static void setBirthDay(int birthDay){
        UserBean user = getUser();
        user.birthDay= birthDay;
        saveUser(user);
    }

    public static void setBirthMonth(int birthMonth){
        UserBean user = getUser();
        user.birthMonth= birthMonth;
        saveUser(user);
    }

    public static void setNickName(String nickName){
        UserBean user = getUser();
        user.nickName= nickName;
        saveUser(user);
    }

    public static void setBirthYear(int birthYear){
        UserBean user = getUser();
        user.birthYear= birthYear;
        saveUser(user);
    }

}
