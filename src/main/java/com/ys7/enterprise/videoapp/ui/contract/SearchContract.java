package com.ys7.enterprise.videoapp.ui.contract;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;

/**
 * Contract of the search screen: the device and organization tabs report their result counts; the
 * presenter titles the tabs and tells the view which tab or the empty text to show.
 */
public interface SearchContract {

    interface Presenter extends YsBasePresenter {

        /** Called before a new search: forgets the counts of the last one. */
        void reset();

        void onSearchComplete(int indicatorIndex, String keyword);

        void onDeviceSearchComplete(int count, String keyword);

        void onOrganizationSearchComplete(int count, String keyword);

        String getDeviceTabTitle();

        String getOrganizationTabTitle();
    }

    interface View extends YsBaseView<Presenter> {

        void updateEmptyView(String text);

        void updateIndicator(int currentItem);

        void updateIndicator();
    }
}
