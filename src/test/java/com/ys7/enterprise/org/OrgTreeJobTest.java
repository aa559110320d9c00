package com.ys7.enterprise.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.constant.HttpSPKeys;
import com.ys7.enterprise.http.response.LoginInfo;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentChooseDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberDTO;
import com.ys7.enterprise.org.ui.contract.DepartmentChooseContract;
import com.ys7.enterprise.org.ui.contract.ExternalCompanyDetailContract;
import com.ys7.enterprise.org.ui.presenter.DepartmentChoosePresenter;
import com.ys7.enterprise.org.ui.presenter.ExternalCompanyDetailPresenter;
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
import java.util.ArrayList;
import java.util.List;

import server.State;
import server.StubServer;

/** Jobs 16 and 19: walking the department tree of the company and of an external company. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrgTreeJobTest {
    private static StubServer server;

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

    interface Done {
        boolean done();
    }

    private static void waitFor(Done done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Base of the recording views: the YsBaseView part does nothing. */
    abstract static class QuietView {
        public void showWaitingDialog() {
        }

        public void showWaitingDialog(String msg) {
        }

        public void dismissWaitingDialog() {
        }

        public void showToast(String msg) {
        }

        public void showToast(int msg) {
        }

        public void finish() {
        }
    }

    static class ChooseView extends QuietView implements DepartmentChooseContract.View {
        List<YsBaseDto> shown = new ArrayList<>();
        int updates;
        boolean buttonEnabled;
        DepartmentChooseContract.Presenter presenter;

        @Override
        public void update(List<YsBaseDto> list) {
            shown = new ArrayList<>(list);
            updates++;
        }

        @Override
        public void notifyItemChanged(int position) {
        }

        @Override
        public void setButtonEnable(boolean enable) {
            buttonEnabled = enable;
        }

        @Override
        public void setPresenter(DepartmentChooseContract.Presenter presenter) {
            this.presenter = presenter;
        }
    }

    static class ExternalView extends QuietView implements ExternalCompanyDetailContract.View {
        List<YsBaseDto> shown;
        String title;
        ExternalCompanyDetailContract.Presenter presenter;

        @Override
        public void update(List<YsBaseDto> list) {
            shown = list;
        }

        @Override
        public void notifyItemChanged(int position) {
        }

        @Override
        public void notifyItemRangeInserted(int positionStart, int itemCount) {
        }

        @Override
        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        }

        @Override
        public void onRefreshComplete() {
        }

        @Override
        public void setLoadMoreEnable(boolean loadMore) {
        }

        @Override
        public void enableSensorOrientation() {
        }

        @Override
        public void showAddButton(boolean show) {
        }

        @Override
        public void showEditButton(boolean show) {
        }

        @Override
        public void showBackButton(boolean show) {
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public void setPresenter(ExternalCompanyDetailContract.Presenter presenter) {
            this.presenter = presenter;
        }
    }

    @Test
    public void theParentPickerListsTheRootAndItsDepartmentsAndSelectsOne() {
        final ChooseView view = new ChooseView();
        new DepartmentChoosePresenter(view, 0);
        view.presenter.loadDepartment(null, 100, 0);
        waitFor(() -> view.updates > 0);
        List<String> names = new ArrayList<>();
        TreeNode child = null;
        for (YsBaseDto dto : view.shown) {
            if (dto instanceof DepartmentChooseDTO) {
                TreeNode node = ((DepartmentChooseDTO) dto).getData();
                names.add(node.getData().name);
                if (node.getParent() != null) {
                    child = node;
                }
            }
        }
        assertEquals(2, names.size());
        assertTrue(names.contains("研发部"));
        assertEquals(false, view.buttonEnabled);
        view.presenter.onNodeSelected(child);
        assertTrue(view.buttonEnabled);
        assertTrue(child.isSelected());
    }

    @Test
    public void theMovedDepartmentIsNotOffered() {
        final ChooseView view = new ChooseView();
        new DepartmentChoosePresenter(view, 0);
        view.presenter.loadDepartment(null, 100, 201);
        waitFor(() -> view.updates > 0);
        int departments = 0;
        for (YsBaseDto dto : view.shown) {
            if (dto instanceof DepartmentChooseDTO) {
                departments++;
            }
        }
        assertEquals(1, departments);
    }

    @Test
    public void anExternalCompanyShowsItsDepartmentsAndMembers() {
        CompanyBean company = new CompanyBean();
        company.companyId = 100;
        company.businessEntity = "测试企业";
        company.userType = 1;
        final ExternalView view = new ExternalView();
        new ExternalCompanyDetailPresenter(view, company, 0);
        assertEquals("测试企业", view.title);
        view.presenter.loadData();
        waitFor(() -> view.shown != null);
        int departments = 0;
        List<String> members = new ArrayList<>();
        for (YsBaseDto dto : view.shown) {
            if (dto instanceof DepartmentDTO) {
                departments++;
            } else if (dto instanceof MemberDTO) {
                members.add(((OrgMemberBean) dto.getData()).userName);
            }
        }
        assertEquals(1, departments);
        assertEquals(1, members.size());
    }
}
