/*
 * Keeps a self-check report's list of captured pictures, shows them in a grid, and lets the user
 * add, delete, edit and submit them. The list is built with a placeholder entry of item type 1 at
 * index 0, and real pictures are inserted right after it at index 1. A size above 1 therefore
 * means at least one picture exists, and that drives the enabled state of the confirm and pack-up
 * controls. New frames are requested from the host through CheckReportListener.openCapture and
 * come back in onCaptureSuccess, where each frame is saved (optionally with a tiled text
 * watermark) and its URL is added and announced on EventBus. The host can also hand in its own
 * list with setPictures and change it through the public add, replace and remove methods.
 */
package com.ys7.enterprise.video.ui.player;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hzw.doodle.DoodleParams;

import com.alibaba.android.arouter.launcher.ARouter;
import com.videogo.util.LogUtil;
import com.ys7.enterprise.core.event.CheckReportPictureChangedEvent;
import com.ys7.enterprise.core.ui.MyDoodleActivity;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.core.util.CheckReportCaptureSuccessListener;
import com.ys7.enterprise.core.util.CheckReportPictureSuccessListener;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.model.CheckReportPictureBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.video.ui.player.adapter.CheckReportPictureAdapter;
import com.ys7.enterprise.video.util.AudioPlayUtil;
import com.ys7.enterprise.video.util.WaterMakUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CheckReportFragment extends YsBaseFragment implements CheckReportCaptureSuccessListener {


    /**
     * Argument keys read by initData. The values are passed on when saving captures and to the
     * commit screen.
     */
    public static final String ARG_DEVICE_SERIAL = "EX_DEVICE_SERIAL";
    public static final String ARG_CAMERA_NO = "EX_CAMERA_NO";
    private String deviceSerial;
    private String cameraNo;
    @BindView(R.id.rv_pictures)
    RecyclerView rv_pictures;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.tv_pack_up)
    TextView tv_pack_up;
    @BindView(R.id.tv_pack_up_mask)
    TextView tv_pack_up_mask;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_loading)
    View ll_loading;

    /**
     * Shared with the adapter and, after setPictures, with whoever supplied the list. Index 0
     * holds the type-1 placeholder once resetPictures or an add has run.
     */
    private List<CheckReportPictureBean> pictures = new ArrayList<>();

    /**
     * 列表
     */
    private CheckReportPictureAdapter adapter;

    /**
     * Limit on real pictures. onCaptureClick compares it with the list size, which includes the
     * placeholder.
     */
    public static final int MAX_PICTURE_COUNT = 9;
    /**
     * Set by the host through setPortrait before the view is built. It picks the colors, the
     * column count and how disabled controls look.
     */
    private boolean portrait = true;
    /**
     * Host callbacks. Must be set before initData, because initData and resetPictures call it
     * without a null check.
     */
    private CheckReportListener listener;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_check_report_vertical_layout;
    }

    @Override
    protected void initData() {
        // getArguments is used without a null check, so the fragment must be created with an
        // arguments bundle.
        deviceSerial = getArguments().getString(ARG_DEVICE_SERIAL);
        cameraNo = getArguments().getString(ARG_CAMERA_NO);
        // An empty list starts a fresh report holding just the placeholder. A list holding only
        // the placeholder reopens capture. A list that already has pictures is kept as is.
        if (pictures.isEmpty()) {
            updateControlsEnabled(false);
            // 如果未开启自检单，则恢复为自检单状态
            resetPictures();
        } else {
            if (pictures.size() == 1) {
                listener.openCapture(this);
            }
        }
    }

    public boolean isPortrait() {
        return portrait;
    }

    @Override
    protected void initView() {
        // Binding comes first because applyOrientationStyle touches the bound views, and
        // setupRecyclerView creates the adapter that resetPictures in initData updates.
        ButterKnife.bind(this, getView());
        applyOrientationStyle();
    }

    @Override
    public void onCaptureSuccess(Bitmap bitmap) {
        // A null bitmap means the capture failed. The controls are re-derived from the current
        // count on the main looper: enabled only if a real picture exists.
        if (null == bitmap) {
            ToastUtils.toast("截图失败");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (pictures.size() > 1) {
                        updateControlsEnabled(true);
                    } else {
                        updateControlsEnabled(false);
                    }
                }
            });
            return;
        }
        // 播放截图音效
        AudioPlayUtil.getInstance(Objects.requireNonNull(getActivity()).getApplication()).playSound(AudioPlayUtil.SOUND_SNAPSHOT);

        CheckReportPictureSuccessListener successListener = new CheckReportPictureSuccessListener() {
            @Override
            public void onPictureUrlSuccess(String picUrl) {
                if (null != picUrl) {
                    CheckReportPictureBean bean = new CheckReportPictureBean();
                    bean.setPicUrl(picUrl);
                    // If the list was empty, the placeholder is added first so the picture can
                    // still go in at index 1. In that case the whole adapter is refreshed instead
                    // of a single insert.
                    final boolean needNotifyAll = pictures.isEmpty();
                    if (needNotifyAll) {
                        CheckReportPictureBean holder = new CheckReportPictureBean();
                        holder.setItemType(1);
                        pictures.add(holder);
                    }
                    // Index 1 puts the newest picture right after the placeholder; for example
                    // [placeholder, A] becomes [placeholder, B, A].
                    pictures.add(1, bean);
                    // Adapter notifications and control changes are posted to the main looper, so
                    // they run on the UI thread whichever thread delivers the callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (needNotifyAll) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyItemRangeInserted(1, 1);
                            }
                            // 如果截图成功则应该可以提交了
                            updateControlsEnabled(true);
                        }
                    });
                    // 通知截图已添加
                    CheckReportPictureChangedEvent event = new CheckReportPictureChangedEvent();
                    event.picUrl = picUrl;
                    // Action 2 marks an addition. The delete path posts the same event type
                    // without setting an action.
                    event.action = 2;
                    EventBus.getDefault().post(event);
                }
            }
        };

        // Both settings are read from shared preferences. Without the watermark flag, the content
        // string is not used.
        boolean waterMarkEnable = SPUtil.getBoolean("key_water_mark_enable", false);
        String waterMarkContent =  SPUtil.getString("key_water_mark_content","");
        if(waterMarkEnable){
            // The watermark bitmap is created at the captured frame's width and height, so it
            // matches the picture's size.
            Bitmap waterMarkBitmap = WaterMakUtils.createTiledTextBitmap(getActivity(),waterMarkContent,bitmap.getWidth(),bitmap.getHeight(),true);
            FileUtil.saveCapturePictureForCheckReport(bitmap, cameraNo+"", deviceSerial, waterMarkContent,waterMarkBitmap,successListener);
        }else{
            FileUtil.saveCapturePictureForCheckReport(bitmap, cameraNo+"", deviceSerial, successListener);

        }

    }

    @OnClick({R.id.iv_close, R.id.tv_pack_up, R.id.btnConfirm})
    public void onClick(View v) {
        int id = v.getId();
        // 关闭自检单
        if (id == R.id.iv_close) {
            // With pictures present, closing asks for confirmation. Confirming drops every entry,
            // placeholder included, so the next initData starts a fresh report. With no pictures
            // the panel collapses at once.
            if (pictures.size() > 1) {
                new EZDialog.Builder(getActivity())
                        .setTitle(R.string.ys_video_check_report_quick_dialog_title)
                        .setPositiveButton(R.string.ys_video_check_report_quick_dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // 清空自检图片并关闭
                                pictures.clear();
                                adapter.update(pictures);
                                listener.setExpanded(false);
                            }
                        })
                        .setNegativeButton(R.string.ys_video_check_report_quick_dialog_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                            }
                        }).setCancelable(false).create().show();

            } else {
                listener.setExpanded(false);
            }
            return;
        }
        // 收起
        if (id == R.id.tv_pack_up) {
            // With pictures, pack-up calls setExpanded(true). With only the placeholder it
            // collapses like close does, but without clearing the list.
            if (pictures.size() > 1) {
                listener.setExpanded(true);
            } else {
                listener.setExpanded(false);
            }
            return;
        }
        // 提交自检单
        if (id == R.id.btnConfirm) {
            ArrayList<String> list = new ArrayList<>();
            // Entries with an empty URL are skipped. The rest go to the commit screen in list
            // order (newest first), together with the device serial and camera number.
            for (CheckReportPictureBean bean : pictures) {
                if (!bean.getPicUrl().isEmpty()) {
                    list.add(bean.getPicUrl());
                }
            }
            ARouter.getInstance().build("/video/CheckReportCommitActivity")
                    .withStringArrayList("CHECK_REPORT_PIC_LIST", list)
                    .withString("DEVICE_SERIAL", deviceSerial)
                    .withString("CAMERA_NO", cameraNo)
                    .navigation();
            return;
        }
    }

    private void resetPictures() {
        pictures.clear();
        CheckReportPictureBean bean = new CheckReportPictureBean();
        bean.setItemType(1);
        pictures.add(bean);
        adapter.update(pictures);
        listener.openCapture(this);
    }

    /**
     * Builds the adapter and grid for the current orientation and hands the adapter the live list.
     * It runs from applyOrientationStyle after the views are bound.
     */
    private void setupRecyclerView() {
        if (pictures.size() > 1) {
            updateControlsEnabled(true);
        }

        adapter = new CheckReportPictureAdapter(getActivity(), new CheckReportPictureAdapter.CheckReportItemClickListener() {
            @Override
            public void onDeleteClick(CheckReportPictureBean bean) {

                // 从数据找到本条实际信息
                int index = indexOfPicture(bean);

                // 移除数据
                if (index > 0) {
                    pictures.remove(bean);
                    adapter.notifyItemRemoved(index);
                }

                if (pictures.size() > 1) {
                    updateControlsEnabled(true);
                } else {
                    updateControlsEnabled(false);
                }

                // 通知截图已移除
                CheckReportPictureChangedEvent event = new CheckReportPictureChangedEvent();
                event.picUrl = bean.getPicUrl();
                EventBus.getDefault().post(event);
            }

            @Override
            public void onCaptureClick() {
                // The placeholder is counted, so a size of 10 means nine real pictures and capture
                // is refused. At size 9 one more capture is allowed, which brings the total to
                // nine.
                if (pictures.size() > MAX_PICTURE_COUNT) {
                    ToastUtils.toast(R.string.ys_video_check_report_max_count);
                    return;
                }
                listener.openCapture(CheckReportFragment.this);
            }

            @Override
            public void onPictureClick(CheckReportPictureBean bean) {
                // Opens the doodle editor on the picture's stored URL as its image path, with
                // request code 1.
                DoodleParams params = new DoodleParams();
                params.mImagePath = bean.getPicUrl();
                MyDoodleActivity.startActivityForResult(Objects.requireNonNull(getActivity()), params, 1);
            }
        });

        if (portrait) {
            // Four columns in portrait, three in landscape.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
            rv_pictures.setLayoutManager(layoutManager);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            rv_pictures.setLayoutManager(layoutManager);

        }
        // Adds 5 dp above and below each cell; no horizontal spacing is added.
        final int spacing = ViewUtil.dp2px(getActivity(), 5f);
        rv_pictures.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, spacing, 0, spacing);
            }
        });
        adapter.setPortrait(portrait);
        rv_pictures.setAdapter(adapter);

        adapter.update(pictures);
    }

    /**
     * 根据横竖屏调整样式
     */
    private void applyOrientationStyle() {
        // Any exception here is printed, and the rest of the setup is skipped, including creation
        // of the adapter.
        try {
            if (portrait) {
                rl_root.setBackgroundResource(R.drawable.bg_check_report_root_shadow);
                tv_title.setTextColor(getResources().getColor(R.color.label_color_primary));
                iv_close.setImageResource(R.drawable.check_report_close);
                tv_pack_up.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.check_report_down), null);
                tv_pack_up.setTextColor(getResources().getColor(R.color.brand_color));

            } else {
                rl_root.setBackgroundColor(getResources().getColor(R.color.label_color_primary_90));
                tv_title.setTextColor(getResources().getColor(R.color.ys_white));
                iv_close.setImageResource(R.drawable.check_report_close_land);
                tv_pack_up.setCompoundDrawables(null, null, null, null);
                tv_pack_up.setTextColor(getResources().getColor(R.color.ys_white));
            }
            // 竖屏要调整一下颜色
            updateControlsEnabled(tv_pack_up.isEnabled());
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configuration发生变化
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LogUtil.i("CheckReportFragment", "onConfigurationChanged =" + newConfig.orientation);
    }

    /**
     * Compares references, not contents, and returns -1 when the bean is absent.
     */
    private int indexOfPicture(CheckReportPictureBean bean) {
        for (int i = 0; i < pictures.size(); i++) {
            if (pictures.get(i) == bean) {
                return i;
            }
        }
        return -1;
    }


    private void updateControlsEnabled(boolean enable) {
        // Exceptions, for example from views not yet bound, are printed and ignored.
        try {
            if (enable) {
                btnConfirm.setEnabled(true);
                tv_pack_up_mask.setVisibility(View.GONE);
                tv_pack_up.setEnabled(true);
                if (isPortrait()) {
                    tv_pack_up.setTextColor(getResources().getColor(R.color.brand_color));
                } else {
                    tv_pack_up.setTextColor(getResources().getColor(R.color.ys_white));

                }
            } else {
                btnConfirm.setEnabled(false);
                // When disabled, portrait covers pack-up with the mask view, while landscape hides
                // the mask and greys the text instead.
                if (isPortrait()) {
                    tv_pack_up_mask.setVisibility(View.VISIBLE);
                } else {
                    tv_pack_up_mask.setVisibility(View.GONE);
                    tv_pack_up.setTextColor(getResources().getColor(R.color.label_color_land_disable));
                }
                tv_pack_up.setEnabled(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, so changes made through it bypass adapter notification.
     */
    public List<CheckReportPictureBean> getPictures() {
        return pictures;
    }

    /**
     * Also clears the placeholder, so a later initData sees an empty list and starts a fresh
     * report.
     */
    public void clearPictures() {
        pictures.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Removes only the first entry with this URL, and disables the controls once at most the
     * placeholder is left. No event is posted, unlike a delete from the grid.
     */
    public void removePictureByUrl(String picUrl) {
        if (null != picUrl) {
            int position = -1;
            for (int i = 0; i < pictures.size(); i++) {
                if (picUrl.equals(pictures.get(i).getPicUrl())) {
                    position = i;
                    break;
                }
            }
            if (position > -1) {
                pictures.remove(position);
                if (adapter != null) {
                    adapter.notifyItemRemoved(position);
                }
            }
            if (pictures.size() <= 1) {
                updateControlsEnabled(false);
            }
        }
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public void setListener(CheckReportListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list itself, which the fragment then changes in place. Call it before
     * initData so the empty check sees this list.
     */
    public void setPictures(List<CheckReportPictureBean> pictures) {
        this.pictures = pictures;
    }

    public void showLoading(boolean isShow) {
        // Exceptions, for example before binding, are printed and ignored.
        try {
            if (isShow) {
                ll_loading.setVisibility(View.VISIBLE);
            } else {
                ll_loading.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the first entry whose URL equals oldUrl and refreshes only that row. Nothing happens
     * if either URL is null or no entry matches.
     */
    public void replacePictureUrl(String oldUrl, String newUrl) {
        if (null == oldUrl || null == newUrl) {
            return;
        }
        int pos = -1;
        for (int i = 0; i < pictures.size(); i++) {
            String s = pictures.get(i).getPicUrl();
            if (oldUrl.equals(s)) {
                pos = i;
                break;
            }
        }
        if (pos > -1) {
            CheckReportPictureBean bean = pictures.get(pos);
            bean.setPicUrl(newUrl);
            if (null != adapter) {
                adapter.notifyItemChanged(pos);
            }
        }
    }


    /**
     * Ignores null and any URL already in the list, then inserts at index 1 the same way a capture
     * does, but posts no event.
     */
    public void addPicture(String picUrl) {
        if (null == picUrl) {
            return;
        }
        for (CheckReportPictureBean bean : pictures) {
            if (picUrl.equals(bean.getPicUrl())) {
                return;
            }
        }
        boolean needNotifyAll = false;
        if (pictures.isEmpty()) {
            CheckReportPictureBean bean = new CheckReportPictureBean();
            bean.setItemType(1);
            pictures.add(bean);
            needNotifyAll = true;
        }

        CheckReportPictureBean bean = new CheckReportPictureBean();
        bean.setPicUrl(picUrl);
        pictures.add(1, bean);
        final boolean finalNeedAll = needNotifyAll;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (null != adapter) {
                    if (finalNeedAll) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRangeInserted(1, 1);
                    }
                    // Controls are enabled only when the adapter exists; without it the picture is
                    // still added to the list.
                    updateControlsEnabled(true);
                }
            }
        });
    }

}
