/*
 * Runs a screen that gathers an inspection report and submits it: pictures whose local paths
 * arrive as router extras, issue descriptions, and rectification people. Confirm validates the
 * form, uploads the pictures one at a time through the presenter, creates the report, then commits
 * it by the returned id. The presenter's callbacks drive each next step. uploadedUrls records
 * which local paths already have a server URL, and listPics fixes attachment order. Delete and
 * doodle edits change listPics in place and are announced on EventBus, as is a successful commit.
 */
package com.ys7.enterprise.video.ui.player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hzw.doodle.DoodleParams;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.core.event.CheckReportChooseMemberEvent;
import com.ys7.enterprise.core.event.CheckReportPictureChangedEvent;
import com.ys7.enterprise.core.ui.MyDoodleActivity;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.model.CheckReportApproveBean;
import com.ys7.enterprise.core.ui.model.CheckReportPeopleInfo;
import com.ys7.enterprise.core.ui.widget.AutoAddEditTextLinearLayout;
import com.ys7.enterprise.core.ui.widget.CheckFormSelectLinearLayout;
import com.ys7.enterprise.core.ui.widget.listener.OnAddPeopleListener;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.CheckReportCommitRequest;
import com.ys7.enterprise.http.request.app.CheckReportCreateRequest;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.http.response.workbench.AppauthScopeBean;
import com.ys7.enterprise.linking.device.DeviceCache;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.tools.SoftKeyboardUtil;
import com.ys7.enterprise.video.ui.player.adapter.CheckReportPictureCommitAdapter;
import com.ys7.enterprise.video.util.KeyboardHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/video/CheckReportCommitActivity")
public class CheckReportCommitActivity extends YsBaseActivity implements CheckReportPictureCommitAdapter.CheckReportItemClickListener,
        OnAddPeopleListener, CheckReportContract.View {

    @BindView(R2.id.viewBack)
    TextView viewBack;
    @BindView(R2.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R2.id.issue_section)
    AutoAddEditTextLinearLayout issue_section;
    @BindView(R2.id.tvPreStep)
    TextView tvPreStep;
    @BindView(R2.id.rectification_section)
    CheckFormSelectLinearLayout rectification_section;
    @BindView(R2.id.rv_pictures)
    RecyclerView rv_pictures;
    @BindView(R2.id.rl_root)
    View rl_root;
    @BindView(R2.id.ll_scroll_root)
    View ll_scroll_root;
    @BindView(R2.id.rl_bottom)
    View rl_bottom;
    @BindView(R2.id.rl_success)
    RelativeLayout rl_success;
    @BindView(R2.id.tv_success_back)
    TextView tv_success_back;
    @BindView(R2.id.tv_success_next)
    TextView tv_success_next;
    /**
     * Local picture paths in display and attachment order; onDeleteClick removes entries and
     * onActivityResult replaces them.
     */
    @Autowired(name = "CHECK_REPORT_PIC_LIST")
    ArrayList<String> listPics;
    /**
     * deviceSerial and cameraNo are copied onto every attachment in createReport; cameraNo must
     * parse as an int to set localIndex.
     */
    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;
    @Autowired(name = "CAMERA_NO")
    String cameraNo;
    private CheckReportPictureCommitAdapter pictureAdapter;

    /**
     * People already in a section when the member chooser opens, kept so the chooser's result
     * event can list them ahead of the new picks; cleared once that event is handled.
     */
    private ArrayList<CheckReportPeopleInfo> selectedPeople = new ArrayList<>();
    private CheckReportContract.Presenter presenter;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_check_report_commit_activity;
    }

    @Override
    protected void initData() {
        // Injection must run before listPics is handed to the adapter a few lines below.
        ARouter.getInstance().inject(this);
        pictureAdapter = new CheckReportPictureCommitAdapter(this, this);
        // Five pictures per row, each with 5dp of space above and below and none at the sides.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        rv_pictures.setLayoutManager(layoutManager);
        final int spacing = ViewUtil.dp2px(this, 5.0f);
        rv_pictures.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, spacing, 0, spacing);
            }
        });
        rv_pictures.setAdapter(pictureAdapter);
        pictureAdapter.update(listPics);
        viewBack.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {

                // If every current path already has a URL, for example after uploads finished but
                // a create call failed, the report is created at once. Otherwise the upload chain
                // starts. An empty listPics also goes straight to create, since containsAll on an
                // empty list is true.
                if (validateForm()) {
                    SoftKeyboardUtil.hideSoftKeyboard(CheckReportCommitActivity.this);
                    if (uploadedUrls.keySet().containsAll(listPics)) {
                        createReport();
                    } else {
                        showWaitingDialog();
                        uploadNextPicture();
                    }

                }
            }
        });

        tvPreStep.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rectification_section.setOnAddPeopleListener(this);
        new CheckReportPeopleInfo();

        tv_success_back.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_success_next.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                try {
                    // The report id comes from the tag that onCommitCheckReportSuccess sets; if
                    // the tag is still unset, unboxing it throws, the catch swallows that, and
                    // nothing opens.
                    String path = "/inspection/details?id=XXX&handleState=submitted&from=app";
                    path = path.replace("id=XXX", "id=" + ((long) tv_success_next.getTag()));
                    ARouter.getInstance().build("/hybrid/YsWebActivity")
                            .withString("URL", HttpCache.getInstance().getHost() + path)
                            .withBoolean("HIDE_TITLE", true).navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Tapping empty background, in the root or the scroll area, hides the soft keyboard.
        rl_root.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                SoftKeyboardUtil.hideSoftKeyboard(CheckReportCommitActivity.this);
            }
        });
        ll_scroll_root.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                SoftKeyboardUtil.hideSoftKeyboard(CheckReportCommitActivity.this);
            }
        });

        // The bottom button bar is hidden while the keyboard is shown and restored 300ms after it
        // hides.
        KeyboardHelper helper = new KeyboardHelper(this);
        helper.addLayoutListener();
        helper.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHidden(int keyHeight) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_bottom.setVisibility(View.VISIBLE);
                    }
                }, 300);
            }

            @Override
            public void onKeyboardShown(int keyHeight) {
                rl_bottom.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        new CheckReportPresenter(this);
    }

    @Override
    public void onPictureClick(String picPath) {
        // Opens the doodle editor with request code 1; onActivityResult handles the edited image.
        DoodleParams doodleParams = new DoodleParams();
        doodleParams.mImagePath = picPath;
        MyDoodleActivity.startActivityForResult(Objects.requireNonNull(getActivity()), doodleParams, 1);
    }

    @Override
    public void onDeleteClick(String picPath) {
        // Only the first matching path is removed. With one or no pictures left, the adapter is
        // fully refreshed instead of animating one removal. The event carries the removed path for
        // listeners elsewhere.
        int deleteIndex = indexOfPicture(picPath);
        if (deleteIndex >= 0) {
            listPics.remove(deleteIndex);

            if (listPics.size() <= 1) {
                pictureAdapter.update(listPics);
            } else {
                pictureAdapter.notifyItemRemoved(deleteIndex);
            }

            CheckReportPictureChangedEvent event = new CheckReportPictureChangedEvent();
            event.picUrl = picPath;
            EventBus.getDefault().post(event);
        }
    }


    @Override
    public void onAddPeopleClick(int type, ArrayList<CheckReportPeopleInfo> data) {
        // 跳转到组织架构选择用户界面
        AppauthScopeBean authScopeBean = new AppauthScopeBean();
        // These chooser settings are passed on unchanged; only checkReportType varies and tells
        // the result handler which section to fill.
        authScopeBean.chooseBusiness = 3;
        authScopeBean.chooseType = 2;
        authScopeBean.chooseForm = 1;
        authScopeBean.companyId = CompanyData.get().companyId;
        authScopeBean.checkReportType = type;
        // Type 3, 2 or 1 picks the matching maximum-count message; any other type leaves it null.
        if (type == 3) {
            authScopeBean.checkReportTipsMax = getString(R.string.ys_check_report_select_max_cc);
        } else if (type == 2) {
            authScopeBean.checkReportTipsMax = getString(R.string.ys_check_report_select_max_approve);
        } else if (type == 1) {
            authScopeBean.checkReportTipsMax = getString(R.string.ys_check_report_select_max_rectification);
        }

        // With five people already chosen, the chooser is not opened and the limit message is
        // shown instead.
        if (data != null && data.size() == 5) {
            ToastUtils.toast(authScopeBean.checkReportTipsMax);
            return;
        }
        // The current user ids go to the chooser as userIdsLast.
        ArrayList<Long> userIdsLast = new ArrayList<>();
        for (CheckReportPeopleInfo itemBean : data) {
            userIdsLast.add(itemBean.userId);
        }

        // The current people are saved here because the chooser's answer comes back as an event,
        // not a return value.
        selectedPeople.clear();
        selectedPeople.addAll(data);
        authScopeBean.userIdsLast = userIdsLast;
        authScopeBean.orgType = 0;
        ARouter.getInstance().build("/org/ChooseMemberActivity")
                .withParcelable("EXTRA_AUTH_SCOPE", authScopeBean).navigation();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckReportChooseMemberEvent(CheckReportChooseMemberEvent event) {
        // Handles the chooser's result and ignores events without a scope bean.
        if (event == null || event.appauthScopeBean == null) {
            return;
        }

        // Rebuilds the section's full list: first the people saved in onAddPeopleClick, then each
        // newly chosen member, all tagged with the event's report type. For example, 2 saved and 1
        // chosen give 3 items.
        ArrayList<CheckReportApproveBean> allPeopleInfos = new ArrayList<>();
        for (CheckReportPeopleInfo tempb : selectedPeople) {
            CheckReportApproveBean peopleInfo = new CheckReportApproveBean();
            peopleInfo.setPeopleInfo(tempb);
            peopleInfo.setItemType(event.appauthScopeBean.checkReportType);
            allPeopleInfos.add(peopleInfo);
        }

        for (OrgMemberBean e : event.appauthScopeBean.userData) {
            CheckReportPeopleInfo peopleInfo = new CheckReportPeopleInfo();
            peopleInfo.picUrl = e.headPortraitUrl;
            peopleInfo.name = e.userName;
            peopleInfo.userId = e.userId;

            CheckReportApproveBean peopleInfoNew = new CheckReportApproveBean();
            peopleInfoNew.setPeopleInfo(peopleInfo);
            peopleInfoNew.setItemType(event.appauthScopeBean.checkReportType);

            allPeopleInfos.add(peopleInfoNew);
        }

        // The merged list goes to the section for that report type, and the saved people are then
        // cleared.
        rectification_section.updateItems(allPeopleInfos, event.appauthScopeBean.checkReportType);
        selectedPeople.clear();
    }


    /**
     * Linear search by equals that returns the first matching index, or -1 when the path is
     * absent.
     */
    private int indexOfPicture(String picPath) {
        int deleteIndex = -1;

        for (int i = 0; i < listPics.size(); i++) {
            if (listPics.get(i).equals(picPath)) {
                deleteIndex = i;
                break;
            }
        }
        return deleteIndex;
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edited image takes the original's index, so attachment order stays the same. The old
        // path's entry in uploadedUrls no longer matches, so the edited file is uploaded on the
        // next confirm. The adapter refresh and the event with action 3 happen even when the
        // original path is not found.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String originPath = data.getStringExtra("key_image_path_src");
            String newPath = data.getStringExtra("key_image_path");
            int deleteIndex = indexOfPicture(originPath);
            if (deleteIndex >= 0) {
                listPics.remove(deleteIndex);
                listPics.add(deleteIndex, newPath);
            }
            pictureAdapter.update(listPics);

            CheckReportPictureChangedEvent event1 = new CheckReportPictureChangedEvent();
            event1.picUrl = originPath;
            event1.picUrlFinal = newPath;
            event1.action = 3;
            EventBus.getDefault().post(event1);
        }
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setPresenter(CheckReportContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Creating and committing are separate server calls: the id from create is committed right
     * away.
     */
    @Override
    public void onCreateCheckReportSuccess(long id) {
        CheckReportCommitRequest commitRequest = new CheckReportCommitRequest();
        commitRequest.id = id;
        presenter.commitCheckReport(commitRequest);
    }

    @Override
    public void onCreateCheckReportFailed() {
        ToastUtils.toast(R.string.ys_check_report_failed);
    }

    /**
     * Shows the success overlay, posts an action-4 event with an empty URL, and stores the id that
     * tv_success_next reads.
     */
    @Override
    public void onCommitCheckReportSuccess(long id) {
        SoftKeyboardUtil.hideSoftKeyboard(this);
        rl_success.setVisibility(View.VISIBLE);
        CheckReportPictureChangedEvent event1 = new CheckReportPictureChangedEvent();
        event1.picUrl = "";
        event1.action = 4;
        EventBus.getDefault().post(event1);
        tv_success_next.setTag(id);

    }

    @Override
    public void onCommitCheckReportFailed() {
        ToastUtils.toast(R.string.ys_check_report_failed);
    }

    /**
     * Each result is keyed by local path. Every path in the list having a URL ends the chain, so 3
     * pictures mean 3 uploads and then one create call.
     */
    @Override
    public void onUploadImageSuccess(String url, String path) {
        // The path is recorded before the check, so the picture just finished counts as done.
        uploadedUrls.put(path, url);
        if (uploadedUrls.keySet().containsAll(listPics)) {
            createReport();
        } else {
            uploadNextPicture();
        }
    }

    /**
     * Counts upload failures across the whole chain, not per picture. The first and second
     * failures retry; the third shows the failure toast, resets the count and closes the waiting
     * dialog.
     */
    private int uploadFailureCount = 0;

    @Override
    public void onUploadImageFailed(String path) {
        uploadFailureCount++;
        if (uploadFailureCount >= 3) {
            ToastUtils.toast(R.string.ys_check_report_failed);
            uploadFailureCount = 0;
            dismissWaitingDialog();
        } else {
            // Retry with the first picture that has not been uploaded yet
            for (String picPath : listPics) {
                // Retries the first path in list order that has no URL yet, which is the same
                // choice uploadNextPicture makes.
                if (!uploadedUrls.containsKey(picPath)) {
                    presenter.uploadImage(new File(picPath));
                    break;
                }
            }
        }

    }

    /**
     * Maps local path to uploaded URL and lives for the whole screen, so a repeated confirm skips
     * pictures already uploaded. Entries for deleted or edited paths stay but are never read,
     * because createReport only looks up paths still in listPics.
     */
    HashMap<String, String> uploadedUrls = new HashMap<>();


    /**
     * Starts a single upload per call; the next one begins only from onUploadImageSuccess or a
     * retry, so uploads run one after another.
     */
    final void uploadNextPicture() {
        for (String takePhotoTmp : listPics) {
            if (!uploadedUrls.containsKey(takePhotoTmp)) {
                presenter.uploadImage(new File(takePhotoTmp));
                break;
            }
        }
    }

    final void createReport() {
        // Starts from the section's rectification data, then fills in attachments, issues and
        // organization id.
        CheckReportCreateRequest createRequest = rectification_section.getResult();
        createRequest.attachments = new ArrayList<>();
        createRequest.issues = issue_section.getAllIssues();
        createRequest.orgId = DeviceCache.organizationId();
        for (String picPath : listPics) {
            CheckReportCreateRequest.Picture picture = new CheckReportCreateRequest.Picture();
            // Each URL comes from uploadedUrls; the create path is reached only when containsAll
            // covers every path in listPics.
            picture.url = uploadedUrls.get(picPath);
            picture.deviceSerial = deviceSerial;
            try {
                // A non-numeric or missing cameraNo leaves localIndex unset instead of stopping
                // the report.
                picture.localIndex = Integer.parseInt(cameraNo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            picture.extension = "jpg";

            createRequest.attachments.add(picture);
        }

        presenter.createCheckReport(createRequest);
    }

    /**
     * Builds a request from the form only to check it. Issues must exist and each needs a
     * non-empty description. When needRectify is 1, a rectification with at least one responsible
     * person and, after that, at least one approver is required.
     */
    final boolean validateForm() {
        CheckReportCreateRequest createRequest = rectification_section.getResult();
        createRequest.issues = issue_section.getAllIssues();
        boolean success = true;
        if (createRequest.issues == null) {
            success = false;
            ToastUtils.toast(R.string.ys_check_report_error_issue_empty);
        } else {
            for (CheckReportCreateRequest.Issue issue : createRequest.issues) {
                // Stops at the first bad issue, so at most one issue toast appears.
                if (issue == null || issue.description == null || issue.description.isEmpty()) {
                    success = false;
                    ToastUtils.toast(R.string.ys_check_report_error_issue_empty);
                    break;
                }
            }
        }

        // The rectification checks still run after an issue error, so two toasts can show at once.
        if (createRequest.needRectify == 1) {
            if (createRequest.rectification == null) {
                ToastUtils.toast(R.string.ys_check_report_error_approve_rectification);
                success = false;
            } else {
                // Only the first missing role is reported: with neither responsible people nor
                // approvers, only the responsible-person message appears.
                if (createRequest.rectification.personResponsibles == null || createRequest.rectification.personResponsibles.isEmpty()) {
                    ToastUtils.toast(R.string.ys_check_report_error_rectification);
                    success = false;
                } else if (createRequest.rectification.approvers == null || createRequest.rectification.approvers.isEmpty()) {
                    ToastUtils.toast(R.string.ys_check_report_error_approve);
                    success = false;
                }
            }

        }
        return success;
    }
}
