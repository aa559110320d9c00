/*
 * Shows a searchable contact list for one organization, with section headers and contact rows in a
 * RecyclerView plus a letter index bar beside it. ARouter injects the company id, organization
 * bean and organization type. initData then builds the presenter, which hands itself back through
 * setPresenter, and asks it to load contacts. The presenter drives the screen through update,
 * notifyItemChanged and toPosition. Search submissions, index-bar letters, the clear button and
 * MemberAddEvent posts are all forwarded to the presenter. update and notifyItemChanged rely on
 * the adapter created in initView.
 */
package com.ys7.enterprise.org.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.statusView.StatusViewBuilder;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.event.MemberAddEvent;
import com.ys7.enterprise.org.ui.adapter.contact.ContactDto;
import com.ys7.enterprise.org.ui.adapter.contact.ContactHolder;
import com.ys7.enterprise.org.ui.adapter.contact.SectionDto;
import com.ys7.enterprise.org.ui.adapter.contact.SectionHolder;
import com.ys7.enterprise.org.ui.contract.ContactListContract;
import com.ys7.enterprise.org.ui.presenter.ContactListPresenter;
import com.ys7.enterprise.org.ui.widget.QuickIndexBar;
import com.ys7.enterprise.org.ui.widget.TopSmoothScroller;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/org/ContactListActivity")
public class ContactListActivity extends YsBaseActivity implements ContactListContract.View {
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.etSearch)
    EditText etSearch;
    @BindView(R2.id.ivClear)
    YsTextView ivClear;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.viewIndexBar)
    QuickIndexBar viewIndexBar;
    /**
     * Null until the ContactListPresenter constructor calls setPresenter; every listener below
     * dereferences it.
     */
    private ContactListContract.Presenter presenter;
    private YsBaseAdapter adapter;
    @Autowired(name = "EXTRA_COMPANY_ID")
    long companyId;
    /**
     * Its id is read in initData without a null check, so the route must supply EXTRA_ORG_BEAN.
     */
    @Autowired(name = "EXTRA_ORG_BEAN")
    OrgBean currentOrgBean;
    /**
     * Copied onto every ContactDto's data in update before the rows are shown.
     */
    @Autowired(name = "EXTRA_ORG_TYPE")
    int orgType;
    /**
     * Kept so toPosition can start smooth scrolls on the same manager the RecyclerView uses.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_contact_list;
    }

    @Override
    protected void initData() {
        // Injection has to come first, because the presenter below is built from companyId and
        // currentOrgBean.
        ARouter.getInstance().inject(this);
        // Attaches the status view over the list, with the empty text "暂无联系人" and no retry button.
        setStatusView(R.id.recyclerView);
        statusView.config(new StatusViewBuilder.Builder()
                .setEmptyip("暂无联系人")
                .showEmptyRetry(false)
                .build());
        // the presenter registers itself through setPresenter
        new ContactListPresenter(this, companyId, currentOrgBean.id);
        presenter.loadContacts();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query = etSearch.getText().toString();
                    ViewUtil.hideKeyboard(etSearch);
                    // The query goes to the presenter only on submit, not per keystroke; the text
                    // watcher below just toggles the clear button.
                    presenter.onQueryChanged(query);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown exactly while the field holds at least one character.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Each letter touched on the index bar goes to the presenter; toPosition is this
                // view's scrolling hook.
                presenter.search(letter);
            }

            @Override
            public void onLetterReleased() {

            }
        });
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        // Maps each DTO class to its layout and holder; only SectionDto and ContactDto can be
        // rendered.
        adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>() {{
            add(new YsDtoStyle(SectionDto.class, R.layout.ys_org_item_section, SectionHolder.class));
            add(new YsDtoStyle(ContactDto.class, R.layout.ys_org_item_contact, ContactHolder.class));
        }});
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void update(List<YsBaseDto> dtoList) {
        // A null or empty list shows the empty view and does not call adapter.update.
        if (dtoList != null && dtoList.size() > 0) {
            for (YsBaseDto dto : dtoList) {
                // Section rows are skipped; only contact rows carry orgType.
                if (dto instanceof ContactDto) {
                    ((ContactDto) dto).getData().orgType = orgType;
                }
            }
            showContentView();
            adapter.update(dtoList);
        } else {
            showEmptyView();
        }
    }

    @Override
    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void toPosition(int position) {
        // The scroller is created lazily and then reused, with a new target set before each
        // scroll.
        if (smoothScroller == null)
            smoothScroller = new TopSmoothScroller(this);
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    @OnClick(R2.id.ivClear)
    public void onViewClicked() {
        // Clearing the text fires the watcher, which hides this button; the null query tells the
        // presenter to drop the filter.
        etSearch.setText("");
        presenter.onQueryChanged(null);
    }

    private TopSmoothScroller smoothScroller;

    /**
     * Delivered on the main thread because the presenter may touch the adapter; registerEventBus
     * returning true enables this subscription.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemberAddEvent event) {
        presenter.onMemberAdded(event);
    }

    @Override
    public void setPresenter(ContactListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
