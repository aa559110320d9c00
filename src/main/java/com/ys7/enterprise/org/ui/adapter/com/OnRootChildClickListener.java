/*
 * Separate callbacks for tapping the inner or the external root node.
 */
package com.ys7.enterprise.org.ui.adapter.com;

public interface OnRootChildClickListener {
    void onInnerRootClick(TreeNode obj);
    void onExternalRootClick(TreeNode obj);
}
