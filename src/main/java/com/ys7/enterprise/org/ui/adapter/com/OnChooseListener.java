/*
 * Callback pair: a child row was clicked, or a node selected.
 */
package com.ys7.enterprise.org.ui.adapter.com;

public interface OnChooseListener {
    void onChildClicked(TreeNode obj);

    void onNodeSelected(TreeNode obj);
}
