package com.ys7.enterprise.org.util;

import androidx.collection.LongSparseArray;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.MobileStatusRequest;
import com.ys7.enterprise.http.request.app.QueryOrgMemberRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.org.MobileStatusBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * In-memory cache of a company's org tree, the lists shown per department, their paging state and
 * member requests. One cache a company; clear() drops them all.
 */
public class OrgCacheUtil {
    private static final LongSparseArray<OrgCacheUtil> caches = new LongSparseArray<>();

    private final LongSparseArray<TreeNode> treeMap = new LongSparseArray<>();
    private final LongSparseArray<List<YsBaseDto>> lists = new LongSparseArray<>();
    private final LongSparseArray<Boolean> hasMoreMap = new LongSparseArray<>();
    private final LongSparseArray<QueryOrgMemberRequest> memberRequests = new LongSparseArray<>();
    private final LongSparseArray<Map<String, MobileStatusBean>> mobileStatusMaps = new LongSparseArray<>();

    public static synchronized OrgCacheUtil getCache(long companyId) {
        OrgCacheUtil cache = caches.get(companyId);
        if (cache == null) {
            cache = new OrgCacheUtil();
            caches.put(companyId, cache);
        }
        return cache;
    }

    public static OrgCacheUtil getInstance(long companyId) {
        return getCache(companyId);
    }

    public static synchronized void clear() {
        caches.clear();
    }

    public static synchronized void clearCache(long companyId) {
        caches.remove(companyId);
    }

    /**
     * Puts member in place of the cached member with the same id.
     */
    public static void updateMember(List<YsBaseDto> dtos, OrgMemberBean member) {
        if (dtos == null || member == null) {
            return;
        }
        for (int i = 0; i < dtos.size(); i++) {
            YsBaseDto dto = dtos.get(i);
            if (dto instanceof MemberDTO && ((OrgMemberBean) dto.getData()).id == member.id) {
                dtos.set(i, new MemberDTO(member));
            }
        }
    }

    public TreeNode getTree(long companyId) {
        return treeMap.get(companyId);
    }

    public void putTree(long companyId, TreeNode node) {
        treeMap.put(companyId, node);
    }

    public LongSparseArray<TreeNode> getTreeMap() {
        return treeMap;
    }

    /**
     * Finds the department node with the given org id in the cached trees.
     */
    public TreeNode findNode(long orgId) {
        for (int i = 0; i < treeMap.size(); i++) {
            for (TreeNode node : TreeNode.flatten(treeMap.valueAt(i))) {
                if (node.getData() != null && node.getData().id == orgId) {
                    return node;
                }
            }
        }
        return null;
    }

    public List<YsBaseDto> getList(long orgId) {
        return lists.get(orgId);
    }

    public void putList(long orgId, List<YsBaseDto> list) {
        if (list == null) {
            lists.remove(orgId);
        } else {
            lists.put(orgId, list);
        }
    }

    public boolean hasMore(long orgId) {
        Boolean hasMore = hasMoreMap.get(orgId);
        return hasMore != null && hasMore;
    }

    public void setHasMore(long orgId, boolean hasMore) {
        hasMoreMap.put(orgId, hasMore);
    }

    public QueryOrgMemberRequest getMemberRequest(long orgId) {
        return memberRequests.get(orgId);
    }

    public void putMemberRequest(long orgId, QueryOrgMemberRequest request) {
        memberRequests.put(orgId, request);
    }

    /**
     * The members' statuses by mobile as the last fetchMobileStatusMap left them (null while none came).
     */
    public synchronized Map<String, MobileStatusBean> getMobileStatusMap(long companyId) {
        return mobileStatusMaps.get(companyId);
    }

    /**
     * Fetches the members' statuses by mobile anew through getMobileStatusSync, whose answer comes off
     * the main thread, and waits for it: called off the main thread, each time the contact list loads.
     */
    public Map<String, MobileStatusBean> fetchMobileStatusMap(long companyId) {
        putMobileStatusMap(companyId, null);
        MobileStatusRequest request = new MobileStatusRequest();
        request.setCompanyId(companyId);
        CountDownLatch latch = new CountDownLatch(1);
        OrganizationApi.getMobileStatusSync(request, new YsCallback<BaseResponse<List<MobileStatusBean>>>() {
            @Override
            public void onNext(BaseResponse<List<MobileStatusBean>> response) {
                if (response.succeed() && response.data != null) {
                    Map<String, MobileStatusBean> map = new HashMap<>();
                    for (MobileStatusBean bean : response.data) {
                        map.put(bean.mobile, bean);
                    }
                    putMobileStatusMap(companyId, map);
                }
                latch.countDown();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                latch.countDown();
            }
        });
        try {
            latch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return getMobileStatusMap(companyId);
    }

    public synchronized void putMobileStatusMap(long companyId, Map<String, MobileStatusBean> map) {
        mobileStatusMaps.put(companyId, map);
    }
}
