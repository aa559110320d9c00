package com.ys7.enterprise.videoapp.ui.presenter;

import com.ys7.enterprise.videoapp.ui.contract.SearchContract;

/**
 * Waits for both search tabs to report, then shows the tab that found something (devices first)
 * or the empty text with the keyword.
 */
public class SearchPresenter implements SearchContract.Presenter {

    private final SearchContract.View view;
    /** -1 while the tab has not reported for the current search. */
    private int deviceCount = -1;
    private int organizationCount = -1;

    public SearchPresenter(SearchContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        start();
    }

    @Override
    public void start() {
    }

    @Override
    public void reset() {
        deviceCount = -1;
        organizationCount = -1;
    }

    @Override
    public void onSearchComplete(int indicatorIndex, String keyword) {
        view.dismissWaitingDialog();
        view.updateIndicator(indicatorIndex);
    }

    @Override
    public void onDeviceSearchComplete(int count, String keyword) {
        deviceCount = count;
        checkBothComplete(keyword);
    }

    @Override
    public void onOrganizationSearchComplete(int count, String keyword) {
        organizationCount = count;
        checkBothComplete(keyword);
    }

    private void checkBothComplete(String keyword) {
        if (deviceCount < 0 || organizationCount < 0) {
            view.updateIndicator();
            return;
        }
        view.dismissWaitingDialog();
        if (deviceCount == 0 && organizationCount == 0) {
            view.updateEmptyView(keyword);
        } else {
            view.updateIndicator(deviceCount > 0 ? 0 : 1);
        }
    }

    @Override
    public String getDeviceTabTitle() {
        return deviceCount > 0 ? "设备(" + deviceCount + ")" : "设备";
    }

    @Override
    public String getOrganizationTabTitle() {
        return organizationCount > 0 ? "组织(" + organizationCount + ")" : "组织";
    }
}
