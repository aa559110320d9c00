/*
 * Runs a member search screen that queries an organisation by name and lets the user tick results
 * into a shared selection held in appauthScopeBean. That selection lives in two lists, userIds for
 * ids and userData for member records drawn as avatars. Every add or remove changes both lists and
 * then calls updateSelectedView to redraw the avatar strip, the count text and the confirm button.
 * Each change is posted on EventBus as a ChooseMemberSearchChangedEvent carrying the affected
 * member. The confirm button posts one with confirm set, then closes the screen.
 */
package com.ys7.enterprise.org.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.ChooseMemberSearchChangedEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.model.CheckReportPeopleInfo;
import com.ys7.enterprise.core.ui.statusView.StatusViewBuilder;
import com.ys7.enterprise.core.ui.widget.MultiHeadPictureLinearLayout;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.FuzzySearchUserNameRequest;
import com.ys7.enterprise.http.response.org.ChooseMemberResponse;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.http.response.org.SearchBean;
import com.ys7.enterprise.http.response.workbench.AppauthScopeBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.adapter.ChooseMemberSearchAdapter;
import com.ys7.enterprise.org.ui.adapter.com.OnChooseMemberSearchSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/org/ChooseMemberSearchActivity")
public class ChooseMemberSearchActivity extends YsBaseActivity implements OnChooseMemberSearchSelectListener {

    @BindView(R2.id.rl_check_report_bottom)
    RelativeLayout rl_check_report_bottom;
    @BindView(R2.id.btn_add_confirm)
    Button btn_add_confirm;
    @BindView(R2.id.tv_selected_count)
    TextView tv_selected_count;
    @BindView(R2.id.multi_head_picture)
    MultiHeadPictureLinearLayout multi_head_picture;
    @BindView(R2.id.etSearch)
    EditText etSearch;
    @BindView(R2.id.ivClear)
    YsTextView ivClear;
    @BindView(R2.id.tvCancel)
    TextView tvCancel;
    @BindView(R2.id.rvList)
    RecyclerView rvList;
    @BindView(R2.id.view_tip_more)
    View view_tip_more;
    @BindView(R2.id.scroll_view)
    HorizontalScrollView scroll_view;


    /**
     * Filled from the launching Intent by ARouter.getInstance().inject(this) in initData; orgId
     * stays 0 when the extra is absent.
     */
    @Autowired(name = "EXTRA_SELF_ORG_ID")
    long orgId;
    /**
     * Holds the shared selection. userIds and userData are edited in place. When chooseBusiness is
     * 3, userIdsLast shrinks the limit, and it always marks matching results as selected.
     */
    @Autowired(name = "EXTRA_AUTH_SCOPE")
    AppauthScopeBean appauthScopeBean;

    /**
     * Last known size of userIds; it keeps its old value while userIds is null.
     */
    private int selectedCount;
    private final int defaultMaxCount = 5;
    /**
     * Limit shown in the count text and checked by canChooseMember; initData may lower it.
     */
    private int maxCount = defaultMaxCount;

    private ChooseMemberSearchAdapter adapter;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_choose_member_activity_search;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    /**
     * Returns false once userIds holds maxCount or more ids, e.g. 3 ids with maxCount 3. Returns
     * true when the bean or its userIds is null.
     */
    @Override
    public boolean canChooseMember() {
        if (appauthScopeBean != null && appauthScopeBean.userIds != null && appauthScopeBean.userIds.size() >= maxCount) {
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {
        // Must come before the reads below, since it fills appauthScopeBean and orgId from the
        // Intent.
        ARouter.getInstance().inject(this);

        setStatusView(R.id.rvList);
        statusView.config(new StatusViewBuilder.Builder().setSearcjTip("未搜索到相关人员").showEmptyRetry(false).build());

        // Ids in userIdsLast take up slots: with 2 of them, maxCount becomes 5 - 2 = 3. Any other
        // chooseBusiness keeps the limit at 5.
        if (appauthScopeBean != null && appauthScopeBean.chooseBusiness == 3 && appauthScopeBean.userIdsLast != null) {
            this.maxCount = defaultMaxCount - appauthScopeBean.userIdsLast.size();
        }
        // Draws any selection passed in with the bean before the first search.
        updateSelectedView();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action hides the keyboard and runs the query. With an empty
                // box it does nothing, but returning true still consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        ViewUtil.hideKeyboard(etSearch);
                        searchMembers(keyword);
                    }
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
                ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves text fires a new request, so typing sends one per
                // keystroke, besides the keyboard search action.
                String keyword = etSearch.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    searchMembers(keyword);
                } else {
                    // Clearing the box empties the result list and shows the content view rather
                    // than the empty-search view.
                    adapter.setResults(new ArrayList<>(), "");
                    showContentView();
                }
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter = new ChooseMemberSearchAdapter(this));

        // Tapping an avatar deselects that member. Its id and record leave the bean, the strip is
        // redrawn, the adapter row is unticked and an event is posted.
        multi_head_picture.setListener(new MultiHeadPictureLinearLayout.OnHeadItemListener() {
            @Override
            public void onItemChanged(int index, long userId) {
                if (appauthScopeBean.userData != null) {
                    if (appauthScopeBean.userIds != null) {
                        // Long.valueOf makes this remove(Object), dropping the id itself rather
                        // than the element at index userId.
                        appauthScopeBean.userIds.remove(Long.valueOf(userId));
                    }

                    OrgMemberBean bean = null;
                    List<OrgMemberBean> list = appauthScopeBean.userData;
                    if (list != null) {
                        // Only the first record with this id is removed; -1 means none matched.
                        int removePosition = -1;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).userId == userId) {
                                removePosition = i;
                                break;
                            }
                        }
                        if (removePosition > -1) {
                            bean = appauthScopeBean.userData.remove(removePosition);
                        }
                    }
                    updateSelectedView();

                    // If no record matched, the adapter is not updated and no event is posted.
                    if (bean != null) {
                        bean.isSelect = 0;
                        adapter.updateMember(bean);

                        ChooseMemberSearchChangedEvent event = new ChooseMemberSearchChangedEvent();
                        event.orgMemberBean = bean;
                        EventBus.getDefault().post(event);
                    }
                }
            }
        });
    }

    @Override
    public void onMemberSelected(SearchBean item) {
        ChooseMemberSearchChangedEvent event = new ChooseMemberSearchChangedEvent();
        if (item.selected == 1) {
            // The (Long) cast picks remove(Object). Removing before adding keeps the id listed
            // once even if it was already there.
            appauthScopeBean.userIds.remove((Long) item.userId);
            appauthScopeBean.userIds.add(item.userId);

            OrgMemberBean memberBean = new OrgMemberBean();
            memberBean.userId = item.userId;
            memberBean.headPortraitUrl = item.faceImageUrl;
            memberBean.isSelect = 1;
            memberBean.userType = item.userType;
            memberBean.userName = item.userName;

            // Walking backwards removes every record with this id without skipping the element
            // after a removal, so the new record ends up the only one.
            for (int i = appauthScopeBean.userData.size() - 1; i >= 0; i--) {
                if (appauthScopeBean.userData.get(i).userId == item.userId) {
                    appauthScopeBean.userData.remove(i);
                }
            }
            appauthScopeBean.userData.add(memberBean);

            event.orgMemberBean = memberBean;
        } else {
            if (appauthScopeBean.userIds != null) {
                appauthScopeBean.userIds.remove((Long) item.userId);
            }

            // Removes the first matching record. If none matches, event.orgMemberBean stays null
            // and the event is still posted.
            for (int i = 0; appauthScopeBean.userData != null && i < appauthScopeBean.userData.size(); i++) {
                if (appauthScopeBean.userData.get(i).userId == item.userId) {
                    event.orgMemberBean = appauthScopeBean.userData.remove(i);
                    break;
                }
            }
        }

        updateSelectedView();

        EventBus.getDefault().post(event);
    }

    @OnClick({R2.id.ivClear, R2.id.tvCancel, R2.id.btn_add_confirm})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Emptying the box goes through afterTextChanged, which clears the results.
        if (viewId == R.id.ivClear) {
            etSearch.setText("");

        } else if (viewId == R.id.tvCancel) {
            finish();

        } else if (viewId == R.id.btn_add_confirm) {
            // The confirm event carries no member, only confirm = true, and is posted before the
            // screen closes.
            ChooseMemberSearchChangedEvent event = new ChooseMemberSearchChangedEvent();
            event.confirm = true;
            EventBus.getDefault().post(event);

            finish();
        }
    }

    /**
     * Rebuilds the avatar strip from userData and the count from userIds, so callers change both
     * lists before calling this.
     */
    private void updateSelectedView() {
        ArrayList<CheckReportPeopleInfo> peopleInfos = new ArrayList<>();
        if (appauthScopeBean != null && appauthScopeBean.userData != null) {
            for (OrgMemberBean item : appauthScopeBean.userData) {
                CheckReportPeopleInfo info = new CheckReportPeopleInfo();
                info.picUrl = item.headPortraitUrl;
                info.name = item.userName;
                info.userId = item.userId;
                peopleInfos.add(info);
            }
        }

        multi_head_picture.addPeople(peopleInfos);

        // If userIds is null, selectedCount keeps its previous value, 0 at first.
        if (appauthScopeBean != null && appauthScopeBean.userIds != null) {
            selectedCount = appauthScopeBean.userIds.size();
        }

        // The count text gets selectedCount and maxCount as its two format arguments, e.g. 2 and
        // 5.
        tv_selected_count.setText(getString(R.string.ys_rectification_add_people, selectedCount, maxCount));
        // Confirm is enabled only with at least one id selected.
        btn_add_confirm.setEnabled(selectedCount > 0);

        refreshSelection();
    }

    private void searchMembers(final String keyword) {
        // Each call shows the waiting dialog; both the response and the error path dismiss it.
        showWaitingDialog(null);
        FuzzySearchUserNameRequest request = new FuzzySearchUserNameRequest();
        request.setSearchValue(keyword);
        request.setOrgId(orgId);
        request.setLevel(0L);
        OrganizationApi.fuzzySearchUserName(request, new YsCallback<ChooseMemberResponse>() {
            @Override
            public void onNext(ChooseMemberResponse selectMemberResponse) {
                dismissWaitingDialog();
                if (selectMemberResponse != null && selectMemberResponse.succeed()) {
                    if (selectMemberResponse.userData != null) {
                        // Marks results already chosen. Ids in userIds come back selected. Ids
                        // found only in userIdsLast come back selected with selectable set to 1,
                        // since userIds is checked first.
                        for (SearchBean item : selectMemberResponse.userData) {
                            if (appauthScopeBean.userIds != null && appauthScopeBean.userIds.contains(Long.valueOf(item.userId))) {
                                item.selected = 1;

                            } else if (appauthScopeBean.userIdsLast != null && appauthScopeBean.userIdsLast.contains(Long.valueOf(item.userId))) {
                                item.selected = 1;
                                item.selectable = 1;
                            }
                        }
                    }

                    // The adapter gets the list together with the keyword, even when the list is
                    // null.
                    adapter.setResults(selectMemberResponse.userData, keyword);
                    if (selectMemberResponse.userData != null && selectMemberResponse.userData.size() > 0) {
                        showContentView();
                    } else {
                        showSearchEmptyView();
                    }
                } else {
                    // A failed response keeps the content view and, if there is a response, toasts
                    // its message.
                    showContentView();
                    if (selectMemberResponse != null) {
                        showToast(selectMemberResponse.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the user gets a toast and the empty-search view.
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
                showSearchEmptyView();
            }
        });
    }

    private void refreshSelection() {
    }
}
