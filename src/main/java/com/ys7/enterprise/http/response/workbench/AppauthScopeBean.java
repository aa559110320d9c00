/*
 * Authorization-scope settings carried through Android Parcels. Scalars, the report settings and
 * three id lists are written first, then two typed object lists; the protected constructor must
 * read them in that same order. Id lists use generic list writing, while organization and member
 * lists are rebuilt through their own CREATORs.
 */
package com.ys7.enterprise.http.response.workbench;

import android.os.Parcel;
import android.os.Parcelable;

import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;

import java.util.List;

public class AppauthScopeBean implements Parcelable {

    /**
     * chooseBusiness : 1
     * chooseType : 1
     * chooseForm : 1
     * orgType : 1
     * appId : 12345
     * companyId : 23456
     * orgIds : [34567]
     * orgData : [{"orgName":"二级分组名称","orgId":"67891","companyId":"45678","orgType":2}]
     * userIds : [45678]
     * userData : [{"user_name":"用户A","user_id":"user01","company_id":"34567","mobc":"10000000000"}]
     */
    public static final int CHOOSE_FROM = 1;
    /**
     * Compared against chooseType by callers; 2 marks multiple selection.
     */
    public static final int CHOOSE_TYPE_MULTI = 2;
    public static final int CHOOSE_BUSINESS_TYPE_3 = 3;

    public int chooseBusiness;
    public int chooseType;
    public int chooseForm;
    public int orgType;
    public long appId;
    public long companyId;
    public List<Long> orgIds;
    public List<OrgBean> orgData;
    public List<Long> userIds;
    /**
     * A second id list, parceled just like userIds and kept separate from it.
     */
    public List<Long> userIdsLast;
    public List<OrgMemberBean> userData;

    public int authorizationType;//授权类型 1: 使用中间件 2：使用专网

    public int checkReportType;//检定报告类型
    public String checkReportTipsMax;//检定报告一次上传张数限制

    /**
     * Leaves every list null and every number 0; callers must fill the fields before use.
     */
    public AppauthScopeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All scalars are written first, then the nullable string, then the lists; the constructor
        // relies on this exact sequence.
        dest.writeInt(this.chooseBusiness);
        dest.writeInt(this.chooseType);
        dest.writeInt(this.chooseForm);
        dest.writeInt(this.orgType);
        dest.writeLong(this.appId);
        dest.writeLong(this.companyId);
        dest.writeInt(this.authorizationType);
        dest.writeInt(this.checkReportType);
        // writeString also accepts null, and readString then returns null.
        dest.writeString(checkReportTipsMax);
        // writeList writes a -1 length for a null list, so readArrayList gives null back instead
        // of an empty list.
        dest.writeList(this.userIds);
        dest.writeList(this.userIdsLast);
        dest.writeList(this.orgIds);
        dest.writeTypedList(this.orgData);
        dest.writeTypedList(this.userData);
    }

    protected AppauthScopeBean(Parcel in) {
        this.chooseBusiness = in.readInt();
        this.chooseType = in.readInt();
        this.chooseForm = in.readInt();
        this.orgType = in.readInt();
        this.appId = in.readLong();
        this.companyId = in.readLong();
        this.authorizationType = in.readInt();
        this.checkReportType = in.readInt();
        this.checkReportTipsMax = in.readString();

        // The Long class loader is used to unmarshal the stored elements, and the result is an
        // ArrayList that holds Long values.
        this.userIds = in.readArrayList(Long.class.getClassLoader());
        this.userIdsLast = in.readArrayList(Long.class.getClassLoader());
        this.orgIds = in.readArrayList(Long.class.getClassLoader());
        // Each element is rebuilt by OrgBean.CREATOR, so OrgBean's own read and write order must
        // match for this list to round-trip.
        this.orgData = in.createTypedArrayList(OrgBean.CREATOR);
        this.userData = in.createTypedArrayList(OrgMemberBean.CREATOR);
    }

    public static final Creator<AppauthScopeBean> CREATOR = new Creator<AppauthScopeBean>() {
        @Override
        public AppauthScopeBean createFromParcel(Parcel source) {
            return new AppauthScopeBean(source);
        }

        @Override
        public AppauthScopeBean[] newArray(int size) {
            return new AppauthScopeBean[size];
        }
    };
}
