package com.ys7.enterprise.org.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.FuzzySearchRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.org.SearchBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.event.MemberModifyEvent;
import com.ys7.enterprise.org.event.MemberRemoveEvent;
import com.ys7.enterprise.org.ui.adapter.SearchAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Searches the company's members and departments by name or mobile.
 */
@Route(path = "/org/SearchActivity")
public class SearchActivity extends YsBaseActivity {
    @Autowired(name = "EXTRA_COMPANY_ID")
    long companyId;

    EditText etInput;
    TextView tvContent;
    SearchAdapter adapter;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_plain;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("搜索");
        tvContent = findViewById(R.id.tvContent);
        etInput = findViewById(R.id.etInput);
        etInput.setVisibility(View.VISIBLE);
        etInput.setHint("搜索成员、部门");
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });
        Button btnAction = findViewById(R.id.btnAction);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText("搜索");
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rvPlainList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new SearchAdapter(this));
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
    }

    void search() {
        final String keyword = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        FuzzySearchRequest request = new FuzzySearchRequest();
        request.setCompanyId(companyId);
        request.setSearchValue(keyword);
        showWaitingDialog();
        OrganizationApi.fuzzySearch(request, new YsCallback<BaseResponse<List<SearchBean>>>() {
            @Override
            public void onNext(BaseResponse<List<SearchBean>> response) {
                dismissWaitingDialog();
                if (!response.succeed()) {
                    showToast(response.msg);
                    return;
                }
                adapter.setResults(response.data, keyword);
                tvContent.setText(response.data == null || response.data.isEmpty() ? "没有搜索结果" : "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemberModifyEvent event) {
        if (event.member != null) {
            adapter.updateMember(event.member);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemberRemoveEvent event) {
        if (event.member != null) {
            adapter.removeMember(event.member);
        }
    }
}
