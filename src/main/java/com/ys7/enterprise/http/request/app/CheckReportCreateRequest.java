/*
 * Describes a new check report for an organisation: issue descriptions, optional rectification
 * people, a comment, users to copy and attached pictures. The nested classes give each list its
 * element shape.
 */
package com.ys7.enterprise.http.request.app;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.request.BaseRequest;

import java.util.ArrayList;

@Keep
public class CheckReportCreateRequest extends BaseRequest {
    public long orgId;
    /**
     * needRectify is an int flag, not a boolean.
     */
    public int needRectify;
    public ArrayList<Issue> issues;
    public RectificationInfo rectification;
    public String comment;
    /**
     * copyTo holds boxed Long user ids, so an entry may be null.
     */
    public ArrayList<Long> copyTo;
    public ArrayList<Picture> attachments;

    public static class Issue {
        public String description;
    }

    public static class RectificationInfo {
        public ArrayList<PeopleInfo> personResponsibles;
        public ArrayList<PeopleInfo> approvers;
    }

    public static class PeopleInfo{
        public long userId;
        /**
         * Each person starts with relevance "optional" unless the caller overwrites it.
         */
        public String relevance = "optional";
    }

    public static class Picture{
        public int localIndex;
        public String url;
        public String deviceSerial;
        public String extension;
    }
}
