/*
 * Declares a contact list View and Presenter. The presenter loads contacts, runs searches and
 * query changes and reacts to added members, and tells the view to update, refresh one row or
 * scroll to a position.
 */
package com.ys7.enterprise.org.ui.contract;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.org.event.MemberAddEvent;

import java.util.List;

public interface ContactListContract {

    interface View extends YsBaseView<Presenter> {

        void update(List<YsBaseDto> list);

        void notifyItemChanged(int position);

        void toPosition(int position);
    }

    interface Presenter extends YsBasePresenter {
        void loadContacts();

        void onMemberAdded(MemberAddEvent event);

        void search(String query);

        void onQueryChanged(String query);
    }
}
