package com.ys7.enterprise.linking.sadp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ys7.enterprise.linking.ui.widget.tree.TreeNode;
import com.ys7.enterprise.linking.ui.widget.tree.TreeNodeHelper;
import com.ys7.enterprise.http.response.app.OrganizationBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Rules under the device password store and the organisation picker. */
public class DevicePasswordRulesTest {

    @Test
    public void keyDerivationIsStableAndSeedBound() {
        byte[] a = InsecureSHA1PRNGKeyDerivator.deriveInsecureKey("pin".getBytes(), 32);
        byte[] b = InsecureSHA1PRNGKeyDerivator.deriveInsecureKey("pin".getBytes(), 32);
        byte[] c = InsecureSHA1PRNGKeyDerivator.deriveInsecureKey("pin2".getBytes(), 32);
        assertEquals(32, a.length);
        assertArrayEquals(a, b);
        assertFalse(Arrays.equals(a, c));
    }

    @Test
    public void selectedNodesComeParentFirst() {
        TreeNode root = node(1, true);
        TreeNode a = node(2, false);
        TreeNode b = node(3, true);
        TreeNode c = node(4, true);
        root.addChild(a);
        root.addChild(b);
        a.addChild(c);
        List<TreeNode> selected = TreeNodeHelper.getSelectedNodes(root);
        assertEquals(Arrays.asList(root, c, b), selected);
        assertEquals(root, c.getParent().getParent());
    }

    private static TreeNode node(long id, boolean selected) {
        OrganizationBean bean = new OrganizationBean();
        bean.id = id;
        TreeNode n = new TreeNode(bean);
        n.setSelected(selected);
        return n;
    }
}
