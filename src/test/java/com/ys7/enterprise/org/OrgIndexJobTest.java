package com.ys7.enterprise.org;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.constant.HttpSPKeys;
import com.ys7.enterprise.http.response.LoginInfo;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.org.ui.contract.OrgIndexContract;
import com.ys7.enterprise.org.ui.presenter.OrgIndexPresenter;
import com.ys7.enterprise.tools.SPUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import server.State;
import server.StubServer;

/** The org tab: for a company the user is not in, the presenter shows only the search entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrgIndexJobTest {
    /** One server for the class: the app's Retrofit keeps the first host it was built with. */
    private static StubServer server;

    /** A view that only records what the presenter hands it. */
    static class RecordingView implements OrgIndexContract.View {
        List<YsBaseDto> shown;
        boolean empty;
        OrgIndexContract.Presenter presenter;

        @Override
        public void update(List<YsBaseDto> data) {
            shown = data;
        }

        @Override
        public void showLoadErrorView() {
            empty = true;
        }

        @Override
        public void onRefreshComplete() {
        }

        @Override
        public void setLoadMoreEnable(boolean loadMore) {
        }

        @Override
        public void setPresenter(OrgIndexContract.Presenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void showToast(String msg) {
        }

        @Override
        public void showToast(int msg) {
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
        public void finish() {
        }
    }

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        YsCoreSDK.getInstance().init(app);
        SPUtil.init(app);
        SPUtil.putString(HttpSPKeys.SERVER_CONFIG_KEY, server.baseUrl());
        LoginInfo info = new LoginInfo();
        info.token = State.issueTokens(State.userByPhone(State.PHONE)).token;
        LoginResponse login = new LoginResponse();
        login.data = info;
        HttpCache.getInstance().setUserTokens(login);
    }

    private static void waitFor(RecordingView view) {
        long end = System.currentTimeMillis() + 10000;
        while (view.shown == null && !view.empty && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void aCompanyTheUserIsNotInShowsOnlyTheSearchEntry() {
        CompanyBean other = new CompanyBean();
        other.companyId = 999;
        CompanyData.put(other);
        RecordingView view = new RecordingView();
        new OrgIndexPresenter(view);
        view.presenter.setRefreshing(true);
        waitFor(view);
        assertEquals(1, view.shown.size());
    }
}
