package com.ys7.enterprise.org.util;

import androidx.collection.LongSparseArray;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.http.request.app.QueryOrgMemberRequest;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;

import java.util.List;

/**
 * In-memory cache of the member picker: the root node a company, the rows a department, their
 * paging state and member requests.
 */
public class ChooseOrgCacheUtil {
    private static final LongSparseArray<ChooseOrgCacheUtil> caches = new LongSparseArray<>();

    private final LongSparseArray<TreeNode> nodes = new LongSparseArray<>();
    private final LongSparseArray<List<YsBaseDto>> dtos = new LongSparseArray<>();
    private final LongSparseArray<Boolean> hasMoreMap = new LongSparseArray<>();
    private final LongSparseArray<QueryOrgMemberRequest> memberRequests = new LongSparseArray<>();

    public static synchronized ChooseOrgCacheUtil getInstance(long companyId) {
        ChooseOrgCacheUtil cache = caches.get(companyId);
        if (cache == null) {
            cache = new ChooseOrgCacheUtil();
            caches.put(companyId, cache);
        }
        return cache;
    }

    public static synchronized void clear(long companyId) {
        caches.remove(companyId);
    }

    public TreeNode getNode(long companyId) {
        return nodes.get(companyId);
    }

    public void saveNode(long companyId, TreeNode node) {
        nodes.put(companyId, node);
    }

    public LongSparseArray<TreeNode> getNodes() {
        return nodes;
    }

    public List<YsBaseDto> getDtos(long orgId) {
        return dtos.get(orgId);
    }

    public void saveDtos(long orgId, List<YsBaseDto> list) {
        dtos.put(orgId, list);
    }

    public boolean hasMore(long orgId) {
        Boolean hasMore = hasMoreMap.get(orgId);
        return hasMore != null && hasMore;
    }

    public void saveHasMore(long orgId, boolean hasMore) {
        hasMoreMap.put(orgId, hasMore);
    }

    public QueryOrgMemberRequest getMemberRequest(long orgId) {
        return memberRequests.get(orgId);
    }

    public void saveMemberRequest(long orgId, QueryOrgMemberRequest request) {
        memberRequests.put(orgId, request);
    }
}
