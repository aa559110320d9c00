package com.ys7.enterprise.videoapp.ui.listener;

/**
 * How the search tabs report a finished search to the search screen.
 */
public interface OnSearchCompleteListener {

    void onSearchComplete(int indicatorIndex, String keyword);

    void onDeviceSearchComplete(int count, String keyword);

    void onOrganizationSearchComplete(int count, String keyword);
}
