/*
 * Callback for a single add-issue click, with no arguments and no result.
 */
package com.ys7.enterprise.core.ui.widget.listener;

public interface OnAddIssueListener {
    void onAddIssueClick();
}
