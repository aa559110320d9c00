package com.ys7.enterprise.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.constant.HttpSPKeys;
import com.ys7.enterprise.http.response.LoginInfo;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.AppCategoryDataBean;
import com.ys7.enterprise.http.response.workbench.BannerBean;
import com.ys7.enterprise.http.response.workbench.IntelligenceBean;
import com.ys7.enterprise.http.response.workbench.InviteMessageBean;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.workbench.ui.contract.WorkbenchContract;
import com.ys7.enterprise.workbench.ui.presenter.WorkBenchPresenter;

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

/** Job 2: switching the current company through the workbench presenter gives new tokens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwitchCompanyJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        State.reset();
    }

    static class RecordingView implements WorkbenchContract.View {
        CompanyBean switched;
        LoginResponse switchResponse;
        WorkbenchContract.Presenter presenter;

        @Override
        public void setPresenter(WorkbenchContract.Presenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void showToast(String msg) {
        }

        @Override
        public void showToast(int msgId) {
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

        @Override
        public void showBanners(List<BannerBean> banners) {
        }

        @Override
        public void showCompanyList(List<CompanyBean> companyList) {
        }

        @Override
        public void showAppCategories(List<AppCategoryDataBean> appCategories) {
        }

        @Override
        public void showIntelligence(List<IntelligenceBean> intelligenceMessages) {
        }

        @Override
        public void showInvitations(List<InviteMessageBean> invitations) {
        }

        @Override
        public void showUnreadCount(int unreadCount) {
        }

        @Override
        public void updateMessageCount(int unreadCount) {
        }

        @Override
        public void showEmpty() {
        }

        @Override
        public void showNetworkError() {
        }

        @Override
        public void showTerms(String terms) {
        }

        @Override
        public void dismissTermDialog() {
        }

        @Override
        public void updateUserInfo(CompanyBean currentCompany, LoginResponse loginResponse) {
            switched = currentCompany;
            switchResponse = loginResponse;
        }

        @Override
        public void onLoadFailed() {
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void setLoadMoreEnable(boolean enable) {
        }

        @Override
        public void onRefreshComplete() {
        }

        @Override
        public void onLogout() {
        }

        @Override
        public void onRetry() {
        }

        @Override
        public void onRequestFinished() {
        }

        @Override
        public void setProgressVisibility(int visibility) {
        }
    }

    private String token;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        YsCoreSDK.getInstance().init(app);
        SPUtil.init(app);
        SPUtil.putString(HttpSPKeys.SERVER_CONFIG_KEY, server.baseUrl());
        LoginInfo info = new LoginInfo();
        token = State.issueTokens(State.userByPhone(State.PHONE)).token;
        info.token = token;
        LoginResponse login = new LoginResponse();
        login.data = info;
        HttpCache.getInstance().setUserTokens(login);
        CompanyBean current = new CompanyBean();
        current.companyId = 100;
        CompanyData.put(current);
    }

    private static void waitFor(RecordingView view) {
        long end = System.currentTimeMillis() + 10000;
        while (view.switchResponse == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void switchingToAnotherCompanyOfTheUserGivesNewTokens() {
        State.Company other = new State.Company();
        other.id = State.newId();
        other.companyId = other.id;
        other.corpId = "corp" + other.id;
        other.businessEntity = "第二企业";
        State.companies.put(other.id, other);
        State.Member member = new State.Member();
        member.id = State.newId();
        member.userId = State.userByPhone(State.PHONE).id;
        member.companyId = other.id;
        member.userName = "测试用户";
        member.mobile = State.PHONE;
        member.userType = 2;
        member.memberType = 2;
        member.active = true;
        State.members.add(member);

        RecordingView view = new RecordingView();
        new WorkBenchPresenter(view);
        CompanyBean target = new CompanyBean();
        target.companyId = other.id;
        target.corpId = other.corpId;
        view.presenter.switchCompany(target);
        waitFor(view);
        assertNotNull(view.switchResponse);
        assertEquals(other.id, view.switched.companyId);
        assertNotEquals(token, view.switchResponse.data.token);
        assertEquals(other.id, State.userByPhone(State.PHONE).companyId);
    }
}
