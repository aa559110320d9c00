package com.ys7.enterprise.linking.ui.widget.tree;

import com.ys7.enterprise.http.response.app.OrganizationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the organisation tree: its organisation, its parent, its children and whether it is selected.
 */
public class TreeNode {
    private OrganizationBean data;
    private TreeNode parent;
    private List<TreeNode> children;
    private boolean selected;

    public TreeNode() {
    }

    public TreeNode(OrganizationBean data) {
        this.data = data;
    }

    public OrganizationBean getData() {
        return data;
    }

    public void setData(OrganizationBean data) {
        this.data = data;
    }

    public TreeNode getParent() {
        return parent;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    /** Replaces the children; null drops them all. */
    public void setChildren(List<TreeNode> children) {
        this.children = children;
        if (children != null) {
            for (TreeNode child : children) {
                child.parent = this;
            }
        }
    }

    public void addChild(TreeNode child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        child.parent = this;
        children.add(child);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
