package com.ys7.enterprise.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;
import com.ys7.enterprise.org.ui.adapter.com.dto.DividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberDTO;
import com.ys7.enterprise.org.util.KeywordUtil;
import com.ys7.enterprise.org.util.OrgCacheUtil;
import com.ys7.enterprise.org.util.QRCodeUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Rules the org screens rest on: the org cache, the search highlight and the invitation QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrgRulesTest {

    @After
    public void tearDown() {
        OrgCacheUtil.clear();
    }

    private static OrgBean org(long id, String name) {
        OrgBean bean = new OrgBean();
        bean.id = id;
        bean.name = name;
        return bean;
    }

    @Test
    public void theCacheFindsADepartmentAnywhereInTheTree() {
        TreeNode root = new TreeNode(org(1, "root"));
        TreeNode dept = new TreeNode(org(2, "dept"));
        TreeNode team = new TreeNode(org(3, "team"));
        root.addChild(dept);
        dept.addChild(team);
        OrgCacheUtil.getCache(100).putTree(100, root);
        assertSame(team, OrgCacheUtil.getCache(100).findNode(3));
        assertNull(OrgCacheUtil.getCache(100).findNode(4));
        assertNull(OrgCacheUtil.getCache(101).findNode(3));
    }

    @Test
    public void clearingDropsEveryCompany() {
        OrgCacheUtil.getCache(100).putTree(100, new TreeNode(org(1, "root")));
        OrgCacheUtil.getCache(100).setHasMore(1, true);
        OrgCacheUtil.clearCache(100);
        assertNull(OrgCacheUtil.getCache(100).getTree(100));
        assertEquals(false, OrgCacheUtil.getCache(100).hasMore(1));
    }

    @Test
    public void anUpdatedMemberReplacesTheOneWithItsId() {
        OrgMemberBean old = new OrgMemberBean();
        old.id = 7;
        old.userName = "old";
        OrgMemberBean other = new OrgMemberBean();
        other.id = 8;
        List<YsBaseDto> dtos = new ArrayList<>();
        dtos.add(new DividerDTO(null));
        dtos.add(new MemberDTO(old));
        dtos.add(new MemberDTO(other));
        OrgMemberBean updated = new OrgMemberBean();
        updated.id = 7;
        updated.userName = "new";
        OrgCacheUtil.updateMember(dtos, updated);
        assertEquals("new", ((OrgMemberBean) dtos.get(1).getData()).userName);
        assertSame(other, dtos.get(2).getData());
    }

    @Test
    public void everyOccurrenceOfTheKeywordIsColoured() {
        SpannableString s = KeywordUtil.highlightKeyword(0xFFFF0000, "ab-ab-c", "ab");
        assertEquals(2, s.getSpans(0, s.length(), ForegroundColorSpan.class).length);
        SpannableString none = KeywordUtil.highlightKeyword(0xFFFF0000, "abc", null);
        assertEquals(0, none.getSpans(0, none.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void theInviteCodeBecomesAQrBitmapOfTheAskedSize() {
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap("corp100", 120, 120, 0);
        assertNotNull(bitmap);
        assertEquals(120, bitmap.getWidth());
        assertNull(QRCodeUtil.createQRCodeBitmap("", 120, 120, 0));
    }
}
