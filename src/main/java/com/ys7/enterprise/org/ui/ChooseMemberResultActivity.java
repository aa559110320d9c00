/*
 * Shows the organizations and members already chosen in an auth scope passed in through the
 * router. An entry is removed when onOrgSelected or onMemberSelected reports it. Each removal
 * updates three stores together: the scope's id list, the scope's data list and the displayed
 * dtoList. The count in the title is then refreshed. finish returns the scope, with any removals,
 * as an OK result.
 */
package com.ys7.enterprise.org.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.http.response.workbench.AppauthScopeBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.adapter.com.OnSelectListener;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;
import com.ys7.enterprise.org.ui.adapter.com.dto.BigDividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.ComPathDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentEmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentTitleDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.EmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberEmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberTitleDTO;
import com.ys7.enterprise.org.ui.adapter.com.holder.BigDividerHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.ChooseDepartmentResultHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.ChooseMemberResultHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.ComPathHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DepartmentEmptyHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DepartmentTitleHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DividerHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.EmptyHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.MemberEmptyHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.MemberTitleHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择人员结果
 */
@Route(path = "/org/ChooseMemberResultActivity")
public class ChooseMemberResultActivity extends YsBaseActivity implements OnSelectListener {

    /**
     * Holds the rows in display order. Its indices are the positions passed to notifyItemRemoved,
     * so it must stay in step with the adapter's rows.
     */
    List<YsBaseDto> dtoList;

    private YsBaseAdapter adapter;

    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    /**
     * ARouter injects this in initData from the extra of this name, and finish returns it under
     * the same key.
     */
    @Autowired(name = "EXTRA_AUTH_SCOPE")
    AppauthScopeBean appauthScopeBean;

    @Override
    public boolean canChooseMember() {
        // Answers true unconditionally for the OnSelectListener contract.
        return true;
    }

    @Override
    public void finish() {
        // Runs for every finish, including back navigation. The caller always gets RESULT_OK with
        // the current, possibly trimmed scope, or null if none was injected.
        Intent data = new Intent();
        data.putExtra("EXTRA_AUTH_SCOPE",appauthScopeBean);
        setResult(RESULT_OK,data);
        super.finish();
    }

    /**
     * The title shows the sum of both id lists; for example, 2 org ids and 3 user ids give 已选(5).
     * Nothing changes when the scope is null.
     */
    public void setSeletNumber(){
        if(appauthScopeBean != null){
            int orgCount = appauthScopeBean.orgIds != null ? appauthScopeBean.orgIds.size() : 0;
            int userCount = appauthScopeBean.userIds != null ? appauthScopeBean.userIds.size() : 0;
            int count = orgCount+userCount;
            titleBar.setTitle("已选("+count+")");
        }
    }

    @Override
    protected void initData() {
        // The fields must be injected before they are used. Without a scope, neither the title nor
        // the list is set, and the list stays empty.
        ARouter.getInstance().inject(this);

        // As in setSeletNumber, a null orgIds or userIds list counts as 0.
        if(appauthScopeBean != null) {
            setSeletNumber();
            buildDataList();
        }
    }

    /**
     * Builds the rows in this order: a divider and one row per organization, a divider and one row
     * per member, then a bottom spacer. Each OrgBean is wrapped in a TreeNode because
     * DepartmentDTO takes a node, and onOrgSelected unwraps it the same way. The adapter must
     * already exist, because initView creates it.
     */
    private void buildDataList() {
        dtoList = new ArrayList<>();

        List<OrgBean> orgData = appauthScopeBean.orgData;
        List<OrgMemberBean> usersData = appauthScopeBean.userData;

        if (orgData != null && orgData.size() > 0) {
            dtoList.add(new DividerDTO(null));
            for (OrgBean bean : orgData) {
                TreeNode node = new TreeNode(bean);

                DepartmentDTO node_dto = new DepartmentDTO(node);
                dtoList.add(node_dto);
            }
        }

        if (usersData != null && usersData.size() > 0) {
            dtoList.add(new DividerDTO(null));

            for (int i = 0; i < usersData.size(); i++) {
                OrgMemberBean user = usersData.get(i);
                MemberDTO member_dto = new MemberDTO(user);
                dtoList.add(member_dto);
            }
        }

        // The empty row appears only when both lists are present and empty. A null list skips it,
        // so with two null lists only the bottom spacer is shown.
        if (orgData != null && orgData.size() == 0  &&  usersData != null && usersData.size() == 0){
            dtoList.add(new EmptyDTO(null));
        }

        dtoList.add(new BigDividerDTO(null));//底部空白

        adapter.update(dtoList);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each style maps a DTO class to its row layout and holder, so the adapter picks a row's
        // view by the row's class. The two empty DTOs share one layout but use different holders.
        recyclerView.setAdapter(adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>() {
            {
                add(new YsDtoStyle(ComPathDTO.class, R.layout.ys_org_item_department_path, ComPathHolder.class));
                add(new YsDtoStyle(DepartmentDTO.class, R.layout.ys_org_item_choose_department_result, ChooseDepartmentResultHolder.class));
                add(new YsDtoStyle(DepartmentTitleDTO.class, R.layout.ys_org_item_department_title, DepartmentTitleHolder.class));
                add(new YsDtoStyle(MemberDTO.class, R.layout.ys_org_item_choose_member_result, ChooseMemberResultHolder.class));
                add(new YsDtoStyle(MemberTitleDTO.class, R.layout.ys_org_item_member_title, MemberTitleHolder.class));
                add(new YsDtoStyle(BigDividerDTO.class, R.layout.ys_org_item_big_divider, BigDividerHolder.class));
                add(new YsDtoStyle(MemberEmptyDTO.class, R.layout.ys_org_item_empty, MemberEmptyHolder.class));
                add(new YsDtoStyle(DepartmentEmptyDTO.class, R.layout.ys_org_item_empty, DepartmentEmptyHolder.class));
                add(new YsDtoStyle(EmptyDTO.class, R.layout.ys_org_empty_layout, EmptyHolder.class));
                add(new YsDtoStyle(DividerDTO.class, R.layout.ys_org_item_divider, DividerHolder.class));
            }
        }));
    }

    @Override
    public void onOrgSelected(OrgBean obj) {
       // Removes the organization only if a matching DepartmentDTO row exists, stopping at the
       // first row with the same id. The id, then the bean, then the row are removed.
       if(appauthScopeBean != null && obj != null){
           int orgPosition = -1;
           for(int i=0; i<dtoList.size(); i++){
               if(dtoList.get(i) instanceof DepartmentDTO){
                   DepartmentDTO dto = (DepartmentDTO) dtoList.get(i);
                   OrgBean orgBean = dto.getData().getData();
                   if(orgBean.id == obj.id) {
                       orgPosition = i;
                       break;
                   }
               }
           }
           if(orgPosition != -1){
               if(appauthScopeBean.orgIds != null){
                   // Removes the id by value; if the id list has no such entry, the list is left
                   // unchanged.
                   appauthScopeBean.orgIds.remove(Long.valueOf(obj.id));
               }

               if(appauthScopeBean.orgData != null){
                   for(int i=0; i<appauthScopeBean.orgData.size(); i++){
                       OrgBean orgBean = appauthScopeBean.orgData.get(i);
                       if(orgBean.id == obj.id) {
                           // Only the first bean with this id is removed. The break also stops the
                           // loop before the shifted indices are read.
                           appauthScopeBean.orgData.remove(i);
                           break;
                       }
                   }
               }

               dtoList.remove(orgPosition);
               // Notifying only the removed position lets the list drop one row without a full
               // rebuild. The divider above stays even after the last organization is gone.
               adapter.notifyItemRemoved(orgPosition);
           }
       }
        // Called even when nothing was removed, so the title is refreshed on every call.
        setSeletNumber();
    }

    @Override
    public void onMemberSelected(OrgMemberBean obj) {
       // Same steps as onOrgSelected, applied to members: it matches on userId and updates
       // userIds, userData and the MemberDTO row.
       if(appauthScopeBean != null && obj != null){
           int memberPosition = -1;
           for(int i=0; i<dtoList.size(); i++){
               if(dtoList.get(i) instanceof MemberDTO){
                   MemberDTO dto = (MemberDTO) dtoList.get(i);
                   OrgMemberBean orgMemberBean = dto.getData();
                   if(orgMemberBean.userId == obj.userId) {
                       memberPosition = i;
                       break;
                   }
               }
           }
           if(memberPosition != -1){
               if(appauthScopeBean.userIds != null){
                   appauthScopeBean.userIds.remove(Long.valueOf(obj.userId));
               }

               if(appauthScopeBean.userData != null){
                   for(int i=0; i<appauthScopeBean.userData.size(); i++){
                       OrgMemberBean orgMemberBean = appauthScopeBean.userData.get(i);
                       if(orgMemberBean.userId == obj.userId) {
                           appauthScopeBean.userData.remove(i);
                           break;
                       }
                   }
               }

               dtoList.remove(memberPosition);
               adapter.notifyItemRemoved(memberPosition);
           }
       }
        setSeletNumber();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_choose_member_result;
    }
}
