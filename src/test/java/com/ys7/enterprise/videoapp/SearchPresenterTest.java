package com.ys7.enterprise.videoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ys7.enterprise.videoapp.ui.contract.SearchContract;
import com.ys7.enterprise.videoapp.ui.presenter.SearchPresenter;

import org.junit.Before;
import org.junit.Test;

/** The search screen waits for both tabs, then shows the tab that found something or the empty text. */
public class SearchPresenterTest {

    private SearchPresenter presenter;
    private Integer shownTab;
    private String emptyKeyword;

    @Before
    public void setUp() {
        presenter = new SearchPresenter(new SearchContract.View() {
            @Override
            public void updateEmptyView(String text) {
                emptyKeyword = text;
            }

            @Override
            public void updateIndicator(int currentItem) {
                shownTab = currentItem;
            }

            @Override
            public void updateIndicator() {
            }

            @Override
            public void setPresenter(SearchContract.Presenter p) {
            }

            @Override
            public void showWaitingDialog() {
            }

            @Override
            public void showWaitingDialog(String msg) {
            }

            @Override
            public void dismissWaitingDialog() {
            }

            @Override
            public void showToast(String msg) {
            }

            @Override
            public void showToast(int msg) {
            }

            @Override
            public void finish() {
            }
        });
    }

    @Test
    public void showsTheDeviceTabWhenDevicesWereFound() {
        presenter.reset();
        presenter.onOrganizationSearchComplete(1, "cam");
        assertNull(shownTab);
        presenter.onDeviceSearchComplete(2, "cam");
        assertEquals(Integer.valueOf(0), shownTab);
        assertEquals("设备(2)", presenter.getDeviceTabTitle());
        assertEquals("组织(1)", presenter.getOrganizationTabTitle());
    }

    @Test
    public void showsTheOrganizationTabWhenOnlyOrganizationsWereFound() {
        presenter.reset();
        presenter.onDeviceSearchComplete(0, "hq");
        presenter.onOrganizationSearchComplete(3, "hq");
        assertEquals(Integer.valueOf(1), shownTab);
    }

    @Test
    public void showsTheEmptyTextWhenNothingWasFound() {
        presenter.reset();
        presenter.onDeviceSearchComplete(0, "zzz");
        presenter.onOrganizationSearchComplete(0, "zzz");
        assertEquals("zzz", emptyKeyword);
        assertNull(shownTab);
    }
}
