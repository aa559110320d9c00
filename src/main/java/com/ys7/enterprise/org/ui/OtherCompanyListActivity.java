package com.ys7.enterprise.org.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.CompanyListData;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.ui.adapter.OnOtherCompanyChildClickListener;
import com.ys7.enterprise.org.ui.adapter.other.OtherCompanyMsgItemDTO;
import com.ys7.enterprise.org.ui.adapter.other.OtherCompanyMsgItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's other companies; a tap opens that company's organisation as an external company.
 */
@Route(path = "/org/OtherCompanyListActivity")
public class OtherCompanyListActivity extends YsBaseActivity implements OnOtherCompanyChildClickListener {
    @Autowired(name = "EXTRA_USER_TYPE")
    int userType;

    YsBaseAdapter adapter;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_plain;
    }

    @Override
    protected void initView() {
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("其他组织");
        RecyclerView recyclerView = findViewById(R.id.rvPlainList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>() {
            {
                add(new YsDtoStyle(OtherCompanyMsgItemDTO.class, R.layout.ys_org_item_other_company, OtherCompanyMsgItemHolder.class));
            }
        }));
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        List<YsBaseDto> dtos = new ArrayList<>();
        List<CompanyBean> companies = CompanyListData.get();
        long currentId = CompanyData.get() == null ? 0 : CompanyData.get().companyId;
        if (companies != null) {
            for (CompanyBean company : companies) {
                if (company.companyId != currentId) {
                    dtos.add(new OtherCompanyMsgItemDTO(company));
                }
            }
        }
        ((TextView) findViewById(R.id.tvContent)).setVisibility(dtos.isEmpty() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tvContent)).setText("暂无其他组织");
        adapter.update(dtos);
    }

    @Override
    public void onChildClick(CompanyBean company) {
        ARouter.getInstance().build("/org/ExternalCompanyDetailActivity")
                .withParcelable("EXTRA_COMPANY_BEAN", company)
                .navigation();
    }
}
