/*
 * Holds one selected group for a group-picking view: selecting stores the bean and enables the
 * view's button, and refreshGroups only shows a waiting dialog around a fixed pause without
 * loading any groups.
 */
package com.ys7.enterprise.linking.ui.presenter;

import com.ys7.enterprise.http.response.app.GroupBean;
import com.ys7.enterprise.linking.ui.contract.GroupContract;

@Deprecated
public class GroupPresenter implements GroupContract.Presenter {

    private GroupContract.View view;
    private GroupBean group;

    public GroupPresenter(GroupContract.View view) {
        this.view = view;
        start();
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshGroups() {
        view.showWaitingDialog(null);
        try {
            // Blocks the calling thread for 2000 ms; if interrupted, it prints the trace and
            // dismisses the dialog early.
            Thread.sleep(2 * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        view.dismissWaitingDialog();
    }

    @Override
    public void selectGroup(GroupBean groupBean) {
        group = groupBean;
        view.setButtonEnable(true);
    }

    @Override
    public GroupBean getSelectedGroup() {
        return group;
    }
}
