/*
 * Holds an OrgBean tree with parent links and depth levels. flatten lists a subtree depth-first.
 * increaseNum and decreaseNum carry a count change from a node up through its ancestors. Only
 * addChild keeps parent and level in step; setChildren and setParent store their value alone.
 */
package com.ys7.enterprise.org.ui.adapter.com;

import com.ys7.enterprise.http.response.org.OrgBean;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    private boolean selected = false;
    private boolean visible = true;
    private List<TreeNode> children = null;
    private TreeNode parent;
    private int level;
    private OrgBean data;

    public TreeNode() {
    }

    public TreeNode(OrgBean data) {
        this.data = data;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public TreeNode getParent() {
        return parent;
    }

    public OrgBean getData() {
        return data;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    //展开树
    public static List<TreeNode> flatten(TreeNode root) {
        return collectNodes(new ArrayList<>(), root);
    }

    /**
     * Pre-order: root A with children B (child D) and C yields A, B, D, C; visibility is ignored.
     */
    private static List<TreeNode> collectNodes(List<TreeNode> flat, TreeNode node) {
        flat.add(node);
        if (node.getChildren() != null) {
            for (TreeNode treeNode : node.getChildren()) {
                collectNodes(flat, treeNode);
            }
        }
        return flat;
    }

    /**
     * The node's data must be non-null. Counts drop only while above zero, e.g. node 0 and parent
     * 3 become 0 and 2. The climb stops at the first ancestor without data.
     */
    public static void decreaseNum(TreeNode node) {
        int num = node.getData().num - 1;
        if (num >= 0) {
            node.getData().num--;
        }
        TreeNode parent = node.getParent();
        while (parent != null && parent.getData() != null) {
            num = parent.getData().num - 1;
            if (num >= 0) {
                parent.getData().num--;
            }
            parent = parent.getParent();
        }
    }

    /**
     * No upper bound; the node and each ancestor up to the first one without data each gain one.
     */
    public static void increaseNum(TreeNode node) {
        node.getData().num++;
        TreeNode parent = node.getParent();
        while (parent != null && parent.getData() != null) {
            parent.getData().num++;
            parent = parent.getParent();
        }
    }

    /**
     * Created on first access, so never null.
     */
    public List<TreeNode> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getLevel() {
        return level;
    }

    public void addChild(TreeNode childNode) {
        if (children == null) {
            children = new ArrayList<>();
        }
        childNode.setParent(this);
        // Level becomes the parent's plus one, with a root at the default 0; grandchildren of an
        // already built subtree keep their old levels.
        childNode.setLevel(getLevel() + 1);
        children.add(childNode);

    }

    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }

    public void setData(OrgBean data) {
        this.data = data;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
