/*
 * Callback for a tapped department row, passing that row's TreeNode.
 */
package com.ys7.enterprise.org.ui.adapter.com;

public interface OnChildClickListener {
     void onChildClick(TreeNode obj);
}
