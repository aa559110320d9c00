/*
 * Builds a check-report form section as a vertical list of rows and turns their contents into a
 * CheckReportCreateRequest. The rows are a switch from the inflated layout, optional rectifier and
 * approver pickers, a copy-to picker and a notes box. Each row is wrapped in a ChildView subclass
 * and kept in childMap under an integer type: 1 rectifier, 2 approver, 3 copy-to, 4 notes. The
 * same numbers are passed to OnAddPeopleListener when an add button is tapped, and are the flag of
 * updateItems and the item type matched by updateItem. Rows 3 and 4 exist from construction, while
 * rows 1 and 2 are created on the first setSwitch(true), seeded with the logged-in user as
 * approver, and afterwards only detached and re-attached, so their selections survive toggling.
 * getResult reads the rows at call time and fills the rectification part only while the switch is
 * on.
 */
package com.ys7.enterprise.core.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.videogo.util.LogUtil;
import com.ys7.enterprise.core.R;
import com.ys7.enterprise.core.ui.model.CheckReportApproveBean;
import com.ys7.enterprise.core.ui.model.CheckReportPeopleInfo;
import com.ys7.enterprise.core.ui.widget.listener.OnAddPeopleListener;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.http.request.app.CheckReportCreateRequest;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.tools.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CheckFormSelectLinearLayout extends LinearLayout {

    private ImageView iv_switch;
    //子项目
    private HashMap<Integer, ChildView> childMap = new HashMap<>();
    /**
     * Optional; every add button checks it for null, so taps do nothing until
     * setOnAddPeopleListener has been called.
     */
    private OnAddPeopleListener onAddPeopleListener;
    private int maxIssue = 5;
    //是否显示整改人和审批人
    private boolean switchOn = false;//默认关闭

    //头像占位图配置
    private RequestOptions requestOptions;
    /**
     * All three constructors chain to the three-argument one, so initViews runs exactly once per
     * instance whichever constructor is used.
     */
    public CheckFormSelectLinearLayout(Context context) {
        this(context,null);
    }

    public CheckFormSelectLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CheckFormSelectLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private CheckReportPeopleInfo checkReportPeopleInfoMe;

    private void initViews() {
        requestOptions = new RequestOptions().placeholder(R.drawable.bg_circle_gray);
        LayoutInflater.from(getContext()).inflate(R.layout.ys_layout_rectification_linear_layout, this);
        iv_switch = findViewById(R.id.iv_switch);
        iv_switch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is taken from the image's selected flag rather than from switchOn;
                // setSwitch keeps the two in step.
                boolean isSwitchOn = !iv_switch.isSelected();
                setSwitch(isSwitchOn);
            }
        });
        //抄送布局
        View rectification_cc = LayoutInflater.from(getContext()).inflate(R.layout.ys_item_rectification_cc, null, false);
        addView(rectification_cc);
        // addView gives a view inflated without a parent default LinearLayout params, so the
        // params read here are non-null only because this runs after addView; the copy-to row is
        // then fixed at 76dp tall.
        ViewGroup.LayoutParams params = rectification_cc.getLayoutParams();
        params.height = ViewUtil.dp2px(getContext(), 76.0F);
        rectification_cc.setLayoutParams(params);
        //备注布局
        View item_notes = LayoutInflater.from(getContext()).inflate(R.layout.ys_item_notes, null, false);
        addView(item_notes);

        // Only keys 3 and 4 are registered here; keys 1 and 2 are added later by setSwitch, so
        // code that reads them has to check containsKey first.
        childMap.put(3, new CcView(rectification_cc));
        childMap.put(4, new NotesView(item_notes));
    }

    /**
     * 获取表单结果
     */
    public CheckReportCreateRequest getResult() {
        // needRectify and rectification are set only when the switch is on, and the key 1 and 2
        // branches are guarded by the same flag, so rectification is never written while it is
        // unset. Example: switch off, two copy-to people and notes "ok" give copyTo with two ids,
        // comment "ok" and no rectification.
        CheckReportCreateRequest createRequest = new CheckReportCreateRequest();
        if (switchOn) {
            createRequest.needRectify = 1;
            createRequest.rectification = new CheckReportCreateRequest.RectificationInfo();
        }
       for (Map.Entry<Integer, ChildView> entry : childMap.entrySet()) {
                if (entry.getKey() == 1) {
                    // The null check skips rows that keep the base getPeopleIds; the picker rows
                    // always return a list, possibly empty.
                    if (entry.getValue().getPeopleIds() != null) {
                        LogUtil.i("CheckFormSelectLinearLayout", "整改列表：" + entry.getValue().getPeopleIds().size());
                        if (switchOn) {
                            // Only user ids travel in each PeopleInfo; see
                            // RectificationView.getPeopleInfo.
                            createRequest.rectification.personResponsibles = entry.getValue().getPeopleInfo();
                        }
                    }
                } else if (entry.getKey() == 2){
                    if (entry.getValue().getPeopleIds() != null) {
                        LogUtil.i("CheckFormSelectLinearLayout", "审批列表：" + entry.getValue().getPeopleIds().size());
                        if (switchOn) {
                            createRequest.rectification.approvers = entry.getValue().getPeopleInfo();
                        }
                    }
                } else if (entry.getKey() == 3){
                    if (entry.getValue().getPeopleIds() != null) {
                        LogUtil.i("CheckFormSelectLinearLayout", "抄送列表：" + entry.getValue().getPeopleIds().size());
                        // Copy-to is sent as plain user ids, because CcView does not override
                        // getPeopleInfo.
                        createRequest.copyTo = entry.getValue().getPeopleIds();
                    }
                } else if (entry.getKey() == 4) {
                    LogUtil.i("CheckFormSelectLinearLayout", "备注列表：" + ((NotesView)entry.getValue()).getContent());
                    // The notes row holds no people, so it is read through its own getContent; an
                    // untouched box gives an empty string rather than null.
                    createRequest.comment = ((NotesView)entry.getValue()).getContent();
                }
            }
        return createRequest;
    }

    public void setOnAddPeopleListener(OnAddPeopleListener onAddPeopleListener) {
        this.onAddPeopleListener = onAddPeopleListener;
    }

    /**
     *设置选中和取消选中效果
     */
    public void setSwitch(boolean switchOn) {
        // Stores the flag and mirrors it on the switch image, whose selected state decides what
        // the next click toggles to.
        this.switchOn = switchOn;
        iv_switch.setSelected(switchOn);
        //这两个Item存储在一个Obj中，
        //如果containsKey了，就直接从Obj中获取ChildView传给addView即可
        //如果没有containsKey，就new Obj
        //(这样如果已经有了布局再次点击就不会在刷新Obj了)
        Integer typeRectify = 1;//整改类型
        Integer typeApprove = 2;//审批类型
        if (switchOn) {
            if (childMap.containsKey(typeRectify)) {//如果存在直接遍历并且加入到布局就行
                for(Map.Entry<Integer, ChildView> entry : childMap.entrySet()) {
                    if (entry.getKey() == 1) {
                        // Re-inserts the kept rows at positions 1 and 2, the same positions as on
                        // first creation, with the people they held still in them. The rows must
                        // be detached at this point, as setSwitch(false) leaves them, because
                        // adding a view that already has a parent throws.
                        addView(entry.getValue().root, 1);
                    } else if (entry.getKey() == 2){
                        addView(entry.getValue().root, 2);
                    }
                }
            } else {//如果不存在就先生成view在放在map中在加入到布局
                View rectification = LayoutInflater.from(getContext()).inflate(R.layout.ys_item_rectification, null, false);
                View approve = LayoutInflater.from(getContext()).inflate(R.layout.ys_item_approve, null, false);
                // The rectifier row goes in first so that the approver lands at index 2, directly
                // below it.
                addView(rectification, 1);
                addView(approve, 2);

                // Registering the rows here sends every later setSwitch(true) down the reuse
                // branch above.
                childMap.put(typeRectify, new RectificationView(rectification));
                childMap.put(typeApprove, new ApproveView(approve));
                ArrayList<CheckReportApproveBean> list = new ArrayList<>();
                CheckReportApproveBean approveBean = new CheckReportApproveBean();
                approveBean.setItemType(2);
                try {
                    // The logged-in user is read as a JSON string from shared preferences; when it
                    // is missing or empty the approver row simply starts empty.
                    String userDataJson = SPUtil.getString("EZVIZ_ES_USER_DATA", null);
                    if (!TextUtils.isEmpty(userDataJson)) {
                        UserBean usr = JSONUtil.fromJson(userDataJson, UserBean.class);
                        CheckReportPeopleInfo peopleInfo = new CheckReportPeopleInfo();
                        peopleInfo.userId = usr.id;
                        peopleInfo.name = usr.nickName;
                        peopleInfo.picUrl = usr.headPortraitUrl;
                        approveBean.setPeopleInfo(peopleInfo);
                        // The key 2 entry was put in the map above, so updateItems finds it and
                        // this user becomes the only approver.
                        list.add(approveBean);
                        //把自己的头像加入到审批列表里
                        updateItems(list, 2);
                    }
                } catch (Exception e) {
                    // Any failure while reading or parsing the stored user is printed and
                    // swallowed, leaving both rows in place without a default approver.
                    e.printStackTrace();
                }
            }
        } else {
            // Switching off only detaches the rows; they stay in childMap with their selections,
            // and getResult ignores them while switchOn is false.
            if (childMap.containsKey(typeRectify)) {
                removeView(Objects.requireNonNull(childMap.get(typeRectify)).root);
            }
            if (childMap.containsKey(typeApprove)) {
                removeView(Objects.requireNonNull(childMap.get(typeApprove)).root);
            }
        }
    }

    /**
     * 更新人员item
     */
    public void updateItem(CheckReportApproveBean data) {
        // Appends one person to the row whose key equals the bean's item type, without clearing
        // the row first; a type with no row is ignored.
        if (childMap.containsKey(data.getItemType())) {
            Objects.requireNonNull(childMap.get(data.getItemType())).updateData(data);
        }
    }

    /**
     * 更新多个人员item
     */
    public void updateItems(ArrayList<CheckReportApproveBean> data, int flag) {
        // Replaces the people in the row for flag: a null or empty list clears rows 1 to 3, and a
        // non-empty list clears the row and then adds each bean through updateData. Example: flag
        // 3 with beans for two users leaves exactly those two in the copy-to row, whatever it held
        // before. A flag with no row, such as 1 before the switch was first turned on, is ignored.
        if (data == null || data.isEmpty()) {
            if (!childMap.containsKey(flag)) return;
            if (flag == 2 || flag == 1 || flag == 3) {
                Objects.requireNonNull(childMap.get(flag)).removePeople();
            }
            return;
        }
        if (childMap.containsKey(flag)) {
            Objects.requireNonNull(childMap.get(flag)).removePeople();
            for (CheckReportApproveBean item : data) {
                Objects.requireNonNull(childMap.get(flag)).updateData(item);
            }
        }
    }
    /**
     * Base for the row wrappers: root is the row's view, and the empty defaults let each subclass
     * override only what its row supports, with getPeopleIds and getPeopleInfo returning null
     * otherwise. Being inner classes, the wrappers reach getContext and onAddPeopleListener of the
     * enclosing layout.
     */
    class ChildView {
        View root;
        void removePeople(){};
        ArrayList<Long> getPeopleIds() {return null;};
        ArrayList<CheckReportCreateRequest.PeopleInfo> getPeopleInfo() {return null;};
        void updateData(CheckReportApproveBean data){};
    }

    /**
     * Copy-to row: holds the picked people in a MultiHeadPictureLinearLayout and shows beside it
     * either a hint or the number selected.
     */
    class CcView extends ChildView {
        private final ImageView iv_cc_add;
        private final TextView tv_has_selected;
        private final MultiHeadPictureLinearLayout multi_head_picture;
        CcView(View v) {
            root = v;
            iv_cc_add = root.findViewById(R.id.iv_cc_add);
            multi_head_picture = root.findViewById(R.id.multi_head_picture);
            tv_has_selected = root.findViewById(R.id.tv_has_selected);
            // Keeps the label in step with removals made inside the head strip: the hint at zero,
            // the count otherwise.
            multi_head_picture.setListener(new MultiHeadPictureLinearLayout.OnHeadItemListener() {
                @Override
                public void onItemChanged(int currentPeopleCount, long lastRemovedValue) {
                    if (currentPeopleCount ==0){
                        tv_has_selected.setText(R.string.ys_video_check_report_cc_hint);
                    }else{
                        tv_has_selected.setText(getContext().getString(R.string.ys_video_check_report_people_selected,currentPeopleCount));
                    }
                }
            });
            iv_cc_add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddPeopleListener != null) {
                        // Passes type 3, the same key this row has in childMap, together with the
                        // people currently shown.
                        onAddPeopleListener.onAddPeopleClick(3, multi_head_picture.getAllPeopleInfo());
                    }
                }
            });
        }

        @Override
        public ArrayList<Long> getPeopleIds() {
            ArrayList<Long> cc = new ArrayList<>();
            for (CheckReportPeopleInfo item : multi_head_picture.getAllPeopleInfo()) {
                cc.add(item.userId);
            }
            return cc;
        }

        @Override
        void removePeople() {
            multi_head_picture.removeAllPeople();
        }

        @Override
        void updateData(CheckReportApproveBean data) {
            // Beans without people info are ignored; otherwise the person is added and the label
            // is recomputed from the strip's new size.
            if (data.getPeopleInfo() != null) {
                multi_head_picture.addPerson(data.getPeopleInfo());
                int currentSize = multi_head_picture.getAllPeopleInfo().size();
                if (currentSize ==0){
                    tv_has_selected.setText(R.string.ys_video_check_report_cc_hint);
                }else{
                    tv_has_selected.setText(getContext().getString(R.string.ys_video_check_report_people_selected,currentSize));
                }
            }
        }
    }

    /**
     * Rectifier row, type 1: behaves like the copy-to row and also turns its people into request
     * PeopleInfo objects.
     */
    class RectificationView extends ChildView {
        private final ImageView iv_add_rectification;
        private final TextView tv_rectification_selected;
        private final MultiHeadPictureLinearLayout multi_head_picture;
        RectificationView(View v) {
            root = v;
            iv_add_rectification = root.findViewById(R.id.iv_add_rectification);
            multi_head_picture = root.findViewById(R.id.multi_head_picture);
            tv_rectification_selected = root.findViewById(R.id.tv_rectification_selected);
            final int selectTypeRectification = 1;//选择整改人
            multi_head_picture.setListener(new MultiHeadPictureLinearLayout.OnHeadItemListener() {
                @Override
                public void onItemChanged(int currentPeopleCount, long lastRemovedValue) {
                    if (currentPeopleCount ==0){
                        tv_rectification_selected.setText(R.string.ys_video_check_report_cc_hint);
                    }else{
                        tv_rectification_selected.setText(getContext().getString(R.string.ys_video_check_report_people_selected,currentPeopleCount));
                    }
                }
            });
            iv_add_rectification.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddPeopleListener != null) {
                        onAddPeopleListener.onAddPeopleClick(selectTypeRectification, multi_head_picture.getAllPeopleInfo());
                    }
                }
            });

        }

        @Override
        public ArrayList<Long> getPeopleIds() {
            ArrayList<Long> rectification = new ArrayList<>();
            for (CheckReportPeopleInfo item : multi_head_picture.getAllPeopleInfo()) {
                rectification.add(item.userId);
            }
            return rectification;
        }

        @Override
        ArrayList<CheckReportCreateRequest.PeopleInfo> getPeopleInfo() {
            // Only userId is copied into each PeopleInfo; the name and picture stay in the UI.
            ArrayList<CheckReportCreateRequest.PeopleInfo> peopleInfos = new ArrayList<>();
            for (CheckReportPeopleInfo item : multi_head_picture.getAllPeopleInfo()) {
                CheckReportCreateRequest.PeopleInfo data = new CheckReportCreateRequest.PeopleInfo();
                data.userId = item.userId;
                peopleInfos.add(data);
            }
            return peopleInfos;
        }

        @Override
        void removePeople() {
            multi_head_picture.removeAllPeople();
        }

        @Override
        void updateData(CheckReportApproveBean data) {
            if (data.getPeopleInfo() != null) {
                multi_head_picture.addPerson(data.getPeopleInfo());
                int currentSize = multi_head_picture.getAllPeopleInfo().size();
                if (currentSize ==0){
                    tv_rectification_selected.setText(R.string.ys_video_check_report_cc_hint);
                }else{
                    tv_rectification_selected.setText(getContext().getString(R.string.ys_video_check_report_people_selected,currentSize));
                }
            }
        }
    }

    /**
     * Approver row, type 2, built like the rectifier row; on its first creation setSwitch seeds it
     * with the logged-in user.
     */
    class ApproveView extends ChildView {
        private final ImageView iv_add_approve;
        private final TextView tv_approve_selected;
        private final MultiHeadPictureLinearLayout multi_head_picture;
        ApproveView(View v) {
            root = v;
            iv_add_approve = root.findViewById(R.id.iv_add_approve);
            tv_approve_selected = root.findViewById(R.id.tv_approve_selected);
            multi_head_picture = root.findViewById(R.id.multi_head_picture);
            multi_head_picture.setListener(new MultiHeadPictureLinearLayout.OnHeadItemListener() {
                @Override
                public void onItemChanged(int currentPeopleCount, long lastRemovedValue) {
                    if (currentPeopleCount == 0){
                        tv_approve_selected.setText(R.string.ys_video_check_report_cc_hint);
                    }else{
                        tv_approve_selected.setText(getContext().getString(R.string.ys_video_check_report_people_selected,currentPeopleCount));
                    }
                }
            });
            final int selectTypeApprove = 2;//选择审核人
            iv_add_approve.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddPeopleListener != null) {
                        onAddPeopleListener.onAddPeopleClick(selectTypeApprove, multi_head_picture.getAllPeopleInfo());
                    }
                }
            });
        }

        @Override
        public ArrayList<Long> getPeopleIds() {
            ArrayList<Long> peopleIds = new ArrayList<>();
            for (CheckReportPeopleInfo item : multi_head_picture.getAllPeopleInfo()) {
                peopleIds.add(item.userId);
            }
            return peopleIds;
        }

        @Override
        ArrayList<CheckReportCreateRequest.PeopleInfo> getPeopleInfo() {
            ArrayList<CheckReportCreateRequest.PeopleInfo> peopleInfos = new ArrayList<>();
            for (CheckReportPeopleInfo item : multi_head_picture.getAllPeopleInfo()) {
                CheckReportCreateRequest.PeopleInfo data = new CheckReportCreateRequest.PeopleInfo();
                data.userId = item.userId;
                peopleInfos.add(data);
            }
            return peopleInfos;
        }

        @Override
        void removePeople() {
            multi_head_picture.removeAllPeople();
        }

        @Override
        void updateData(CheckReportApproveBean data) {
            if (data.getPeopleInfo() != null) {
                multi_head_picture.addPerson(data.getPeopleInfo());
                int currentSize = multi_head_picture.getAllPeopleInfo().size();
                if (currentSize == 0){
                    tv_approve_selected.setText(R.string.ys_video_check_report_cc_hint);
                }else{
                    tv_approve_selected.setText(getContext().getString(R.string.ys_video_check_report_people_selected,currentSize));
                }
            }
        }
    }

    /**
     * Notes row: an EditText whose length is echoed into a limit tip and whose text can scroll
     * inside a parent that would otherwise take the touches.
     */
    class NotesView extends ChildView {
        private final EditText edit_content;
        private final TextView tv_limit_tips;
        NotesView(View v) {
            root = v;
            edit_content = root.findViewById(R.id.edit_content);
            tv_limit_tips = root.findViewById(R.id.tv_limit_tips);
            edit_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The tip is refreshed on every edit; for example, 12 typed characters pass 12
                    // into the format string.
                    tv_limit_tips.setText(getContext().getString(R.string.ys_video_check_report_notes_limit,s.length()));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            edit_content.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //按下时禁止外层布局拦截触摸事件，抬起或取消时恢复
                    try {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // Asks the grandparent to stop intercepting touches for this gesture
                            // so drags scroll the text instead of the enclosing container; any
                            // exception from the parent chain is swallowed below.
                            edit_content.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                        } else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                            edit_content.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } catch (Exception e) {
                    }
                    // Returning false leaves the event to the EditText, so focus, cursor placement
                    // and scrolling still work.
                    return false;
                }
            });
            edit_content.setVerticalScrollBarEnabled(true);//edittext滚动
            edit_content.setOverScrollMode(View.OVER_SCROLL_ALWAYS);//总是可以edittext滚动
            edit_content.setMovementMethod(new ScrollingMovementMethod());//这行代码很重要，没有导致滑动无效，只能移动到边界
        }
        public String getContent() {
            return edit_content.getText().toString();
        }
    }
}
