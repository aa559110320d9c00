/*
 * Builds the phone-contact list for one company and department. loadContacts reads device contacts
 * and the company's mobile status map on an io thread, stamps each contact with ids and status,
 * and hands a dto list with section headers to the view on the main thread. contacts, allDtos and
 * filteredDtos are shared state: onQueryChanged rebuilds from contacts, while search and
 * onMemberAdded index into filteredDtos, so both need a finished load first. onMemberAdded patches
 * one row and the cached status map in place instead of reloading.
 */
package com.ys7.enterprise.org.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.org.MobileStatusBean;
import com.ys7.enterprise.org.bean.ContactBean;
import com.ys7.enterprise.org.event.MemberAddEvent;
import com.ys7.enterprise.org.ui.adapter.contact.ContactDto;
import com.ys7.enterprise.org.ui.adapter.contact.SectionDto;
import com.ys7.enterprise.org.ui.contract.ContactListContract;
import com.ys7.enterprise.org.util.ContactUtil;
import com.ys7.enterprise.org.util.OrgCacheUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactListPresenter implements ContactListContract.Presenter {
    private ContactListContract.View view;
    private List<ContactBean> contacts = new ArrayList();
    private List<YsBaseDto> allDtos;
    private List<YsBaseDto> filteredDtos;
    private Map<String, MobileStatusBean> mobileStatusMap;  //手机号对应的审核状态map
    private static final int pageSize = 200;
    private long companyId;
    private long departmentId;

    public ContactListPresenter(ContactListContract.View view, long companyId, long departmentId) {
        this.view = view;
        this.companyId = companyId;
        this.departmentId = departmentId;
        // The presenter registers itself, so the view holds it as soon as construction finishes.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadContacts() {
        // This list is handed to readPhoneContacts below, so it is emptied at the start of each
        // load.
        contacts.clear();
        view.showWaitingDialog(null);
        Observable.create(new ObservableOnSubscribe<List<YsBaseDto>>() {
            @Override
            public void subscribe(ObservableEmitter<List<YsBaseDto>> emitter) throws Exception {
                long time = System.currentTimeMillis();
                LG.d("getContactData===========begin");
                // The view must also be a Context. Otherwise the cast throws, the error reaches
                // onError, and the view gets an empty list.
                ContactUtil.readPhoneContacts((Context) view, contacts);
                LG.d("getContactData===========end cost:" + (System.currentTimeMillis() - time));
                List<ContactBean> contacts = ContactListPresenter.this.contacts;
                // Fetched anew on each load, here off the main thread. onMemberAdded reads the same map
                // from the cache instead of using this field.
                mobileStatusMap = OrgCacheUtil.getInstance(companyId).fetchMobileStatusMap(companyId);
                bindAndEmit(contacts, mobileStatusMap, emitter);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new YsCallback<List<YsBaseDto>>() {
            @Override
            public void onNext(List<YsBaseDto> dtoList) {
                view.dismissWaitingDialog();
                view.update(dtoList);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog is closed and an empty list replaces whatever was shown.
                LG.d("loadContacts error:" + e);
                view.dismissWaitingDialog();
                view.update(new ArrayList<YsBaseDto>());
            }
        });
    }

    @Override
    public void search(String query) {
        // Before the first load finishes there is nothing to search, so the call does nothing.
        if(filteredDtos == null){
            return;
        }
        for (int i = 0; i< filteredDtos.size();i++){
            YsBaseDto dto = filteredDtos.get(i);
            // Only an exact section-header match moves the list. With [A, a1, a2, B, b1], the
            // query B moves to position 3, and a section that is not there leaves the position
            // unchanged.
            if (dto instanceof SectionDto && TextUtils.equals(((SectionDto)dto).getData(), query)){
                view.toPosition(i);
                return;
            }
        }
    }

    @Override
    public void onQueryChanged(String query) {
        // Filters the current contacts; a null or empty query gets the cached full list back from
        // buildDtos.
        view.update(buildDtos(contacts, query));
    }

    //处理添加成员
    @Override
    public void onMemberAdded(MemberAddEvent event) {
        Map<String, MobileStatusBean> mobileStatusMap = OrgCacheUtil.getInstance(companyId).getMobileStatusMap(companyId);
        // Uses the cached map rather than the field set by loadContacts. It gives up when there is
        // no list, no member or no cached map.
        if (filteredDtos == null || event.member == null || mobileStatusMap == null) {
            return;
        }
        for (int i = 0; i < filteredDtos.size(); i++) {
            YsBaseDto dto = filteredDtos.get(i);
            // Because of the break below, only the first contact row whose mobile equals the
            // member's is changed. That row takes applyStatus 0 and the member's id, and only that
            // row is redrawn.
            if (dto instanceof ContactDto && TextUtils.equals(((ContactDto)dto).getData().mobile, event.member.mobile)) {
                ((ContactDto)dto).getData().applyStatus = 0;
                ((ContactDto)dto).getData().memberId = event.member.id;
                view.notifyItemChanged(i);
                // The cached entry for this mobile is then set to status 0, or created with the
                // member's id and mobile. If no row matched, the map is left untouched.
                MobileStatusBean bean = mobileStatusMap.get(event.member.mobile);
                if (bean != null) {
                    bean.applyStatus = 0;
                } else {
                    MobileStatusBean statusBean = new MobileStatusBean();
                    statusBean.applyStatus = 0;
                    statusBean.id = event.member.id;
                    statusBean.mobile = event.member.mobile;
                    mobileStatusMap.put(statusBean.mobile, statusBean);
                }
                break;
            }
        }
    }

    /**
     * 绑定状态，发送到主线程
     */
    private void bindAndEmit(List<ContactBean> bindList, Map<String, MobileStatusBean> mobileStatusMap, ObservableEmitter<List<YsBaseDto>> emitter) {
        // Every contact gets this presenter's company and department ids, whether or not it has a
        // status.
        for (ContactBean contact : bindList) {
            contact.companyId = companyId;
            contact.departmentId = departmentId;
        }
        // Status and member id are copied only for mobiles found in a non-empty map; other
        // contacts keep their existing values.
        if (mobileStatusMap != null && mobileStatusMap.size() > 0) {
            for (ContactBean contact : bindList) {
                MobileStatusBean bean = mobileStatusMap.get(contact.mobile);
                if (bean != null) {
                    contact.applyStatus = bean.applyStatus;
                    contact.memberId = bean.id;
                }
            }
        }
        // Dropping the cached full list makes buildDtos rebuild it from the newly read contacts,
        // instead of returning the previous load's dtos.
        allDtos = null;
        emitter.onNext(buildDtos(bindList, null));
    }

    /**
     * A section header goes before the first contact of each section, in input order. For sections
     * A, A, B the list is [A, a1, a2, B, b1]. With an empty query, allDtos is built on the first
     * call after each load and reused afterwards. filteredDtos is the list that positions in search and
     * onMemberAdded refer to.
     */
    private List<YsBaseDto> buildDtos(List<ContactBean> filteredDatas, String query) {
        Map<String, String> sections = new HashMap<>();
        if (TextUtils.isEmpty(query)) {
            if (allDtos == null) {
                allDtos = new ArrayList<>();
                for (ContactBean contact : filteredDatas) {
                    contact.keyword = null;
                    // sections acts as a set keyed by section name: the stored value is never
                    // read, only checked against null.
                    if (sections.get(contact.section) == null) {
                        sections.put(contact.section, "1");
                        allDtos.add(new SectionDto(contact.section));
                        allDtos.add(new ContactDto(contact));
                    } else {
                        allDtos.add(new ContactDto(contact));
                    }
                }
            } else {
                // Keywords left by an earlier search are cleared even when the cached list is
                // reused.
                for (ContactBean contact : filteredDatas) {
                    contact.keyword = null;
                }
            }
            filteredDtos = allDtos;
        } else {
            List<YsBaseDto> list = new ArrayList<>();
            for (ContactBean contact : filteredDatas) {
                // Every contact gets the query as its keyword, whether it matches or not.
                contact.keyword = query;
                // A case-sensitive substring match on name or mobile. With sections A and B and
                // only b1 matching, the result is [B, b1], so sections with no matches get no
                // header.
                if (contact.name.contains(query) || contact.mobile.contains(query)) {
                    if (sections.get(contact.section) == null) {
                        sections.put(contact.section, "1");
                        list.add(new SectionDto(contact.section));
                        list.add(new ContactDto(contact));
                    } else {
                        list.add(new ContactDto(contact));
                    }
                }
            }
            // A filtered list replaces filteredDtos but leaves allDtos as it was, so clearing the
            // query later reuses the full list.
            filteredDtos = list;
        }
        return filteredDtos;
    }

}
