/*
 * Collects a list of inspection issues from the user, one editable row per issue, up to maxIssue
 * rows. The layout inflates a container and a first row. Each row is wrapped in a ChildView, which
 * holds the row's views. A row's add button calls back into onAddIssueClick, and its remove button
 * takes the row out of childList and the layout. After every change, refreshAllChildView renumbers
 * the rows and shows or hides the icons by position. getAllIssues reads each row's text, in row
 * order, into request issues.
 */
package com.ys7.enterprise.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ys7.enterprise.core.R;
import com.ys7.enterprise.core.ui.widget.listener.OnAddIssueListener;
import com.ys7.enterprise.http.request.app.CheckReportCreateRequest;

import java.util.ArrayList;

/**
 * <p>
 * 此类作用：自定义一个连续记录多条巡检报告的linearlayout
 */
public class AutoAddEditTextLinearLayout extends LinearLayout implements OnAddIssueListener {

    //用于存放动态增加的布局
    private ArrayList<ChildView> childList = new ArrayList<>();
    //最大巡检报告条数
    private int maxIssue = 5;

    public AutoAddEditTextLinearLayout(Context context) {
        this(context, null);
    }

    public AutoAddEditTextLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoAddEditTextLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {

        //添加一个最初可见的主容器布局
        View view;
        // The container is attached to this layout directly, while each row is inflated unattached
        // and added with addView after its ChildView is refreshed.
        LayoutInflater.from(getContext()).inflate(R.layout.ys_item_auto_add_linear_layout, this);
        //添加第一条子EditText，对应的子子linearlayout
        view = LayoutInflater.from(getContext()).inflate(R.layout.ys_item_auto_add_edit_text, null, false);
        // The row gets this layout as its listener, so its add button ends up in onAddIssueClick.
        childList.add(new ChildView(view,this));
        //刷新所有子view
        refreshAllChildView();
        //添加到主容器布局
        addView(view);
    }

    private void refreshAllChildView() {
        // A row's index in childList, not its creation order, decides its shown number and which
        // icons it shows.
        for (int i=0;i<childList.size();i++){
            childList.get(i).refresh(i);
        }
    }

    /**
     * Builds one Issue for every row, in display order, including rows whose text is empty.
     */
    public ArrayList<CheckReportCreateRequest.Issue> getAllIssues(){
        ArrayList<CheckReportCreateRequest.Issue> issues = new ArrayList<>();
        for (int i=0;i<childList.size();i++){
            CheckReportCreateRequest.Issue issue = new CheckReportCreateRequest.Issue();
            issue.description = childList.get(i).getIssueContent();
            issues.add(issue);
        }
        return issues;
    }

    @Override
    public void onAddIssueClick() {
        // Once there are five rows, further add clicks are ignored; the fifth row also hides its
        // add icon in refresh.
        if (childList.size() < maxIssue){
            //添加一个新的子EditText，对应的子子linearlayout
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ys_item_auto_add_edit_text, null, false);
            //ChildView用来管理子子布局
            childList.add(new ChildView(view,this));
            //刷新所有子view
            refreshAllChildView();
            //添加到主容器布局
            addView(view);
        }

    }


    class ChildView{
        //根布局
        private final View root;
        private OnAddIssueListener listener;
        //问题序号
        private final TextView tv_issue_index;
        //移除
        private final TextView tv_issue_remove;
        //添加
        private final TextView tv_issue_add;
        //分开的线
        private final View  view_line_bottom;
        //巡检内容
        private final EditText edit_content;

        ChildView(View view, OnAddIssueListener listener){
            root = view;
            this.listener = listener;
            //初始化界面
            tv_issue_index = root.findViewById(R.id.tv_issue_index);
            tv_issue_remove = root.findViewById(R.id.tv_issue_remove);
            tv_issue_add = root.findViewById(R.id.tv_issue_add);
            view_line_bottom = root.findViewById(R.id.view_line_bottom);
            edit_content = root.findViewById(R.id.edit_content);

            tv_issue_remove.setOnClickListener(v->{
                //移除
                childList.remove(this);
                removeView(root);
                refreshAllChildView();
            });
            tv_issue_add.setOnClickListener(v->{
                //添加
                if (this.listener != null){
                    this.listener.onAddIssueClick();
                }
            });

        }
        //获取巡检内容
        public String getIssueContent() {
            return edit_content.getText().toString();
        }

        public void refresh(int position) {
            //刷新数据
            tv_issue_index.setText(root.getContext().getString(R.string.ys_check_report_issue_index, position+1));

            //刷新显示
            //根据上级的childList 刷新当前布局的显示效果
            if (childList.size() <= 1){
                //只有一条
                tv_issue_remove.setVisibility(GONE);
            }else {
                //不止一条，显示删除图标
                tv_issue_remove.setVisibility(VISIBLE);
            }
            //如果列表达到最大
            if (position == maxIssue - 1){
                //最后一条，不需要增加图标和下面的虚线
                tv_issue_add.setVisibility(GONE);
                view_line_bottom.setVisibility(INVISIBLE);
            }else {
                // Only the last row shows the add icon. With three rows, that is index 2 only.
                if (position == childList.size() - 1){
                    //当前条在child的最后一个，需要能添加，显示添加图标
                    tv_issue_add.setVisibility(VISIBLE);
                }else {
                    //当前不是最后一条，不能显示添加按钮
                    tv_issue_add.setVisibility(GONE);
                }
                view_line_bottom.setVisibility(VISIBLE);
            }
        }

    }

}
