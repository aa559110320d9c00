/*
 * Binds the views of a player operation layout into the fields of a PlayerOperationViewHolder and
 * sends clicks on many of them to the holder's single onViewClicked(View) handler. The constructor
 * looks up each view by resource id under the given source view and stores it in the holder. For
 * each clickable view it also keeps a private reference here and attaches a debounced listener.
 * unbind reverses this: it clears the holder's fields, detaches every listener and drops the
 * private references. It works only once per binding, because a second call finds the holder
 * reference already cleared and throws.
 */
package com.ys7.enterprise.video.ui.player;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.enterprise.core.ui.widget.SizeFixedViewPager;
import com.ys7.enterprise.core.ui.widget.loading.LoadingView;
import com.ys7.enterprise.monitor.R;

/**
 * One instance serves one holder and one inflated layout, from construction until unbind; the
 * Unbinder interface lets the owner release the views without knowing their types.
 */
public class PlayerOperationViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses null as the marker that the bindings
   * were already cleared.
   */
  private PlayerOperationViewHolder holder;

  /**
   * Each View field below keeps the view that received a click listener, so unbind can detach it
   * later; four of them (backView, horizontalPhotoView, activeHelpView, activeView) have no
   * matching holder field, so this class holds the only bound reference to those views.
   */
  private View deviceSettingsView;

  private View playView;

  private View soundView;

  private View qualityView;

  private View fullView;

  private View horizontalBackView;

  private View horizontalQualityView;

  private View horizontalVideoView;

  private View ptzView;

  private View talkView;

  private View captureView;

  private View privacyView;

  private View recordView;

  private View playbackView;

  private View landscapeSoundView;

  private View landscapeTalkView;

  private View landscapePtzView;

  private View landscapePlayView;

  private View activeDefenseView;

  private View cloudEntryView;

  private View cloudStatusView;

  private View cloudDredgeView;

  private View cloudBackView;

  /**
   * Pairs with tvCloudStatus1 in the second cloud section, just as cloudStatusView pairs with
   * tvCloudStatus in the first.
   */
  private View cloudStatusView1;

  private View checkReportVerticalView;

  private View checkReportHorizontalView;

  private View horizontalBackNewView;

  /**
   * The last four listener fields belong to views bound only for their click, not stored in the
   * holder.
   */
  private View backView;

  private View horizontalPhotoView;

  private View activeHelpView;

  private View activeView;

  /**
   * Must run on the main thread, since it reads the view tree and attaches listeners; every id
   * looked up here must exist under source, otherwise Utils throws IllegalStateException with the
   * description text, and fields already assigned stay assigned on the holder.
   */
  @UiThread
  public PlayerOperationViewHolder_ViewBinding(final PlayerOperationViewHolder target,
      View source) {
    this.holder = target;

    // Reused as a scratch slot for each clickable view, so the same view can go both into the
    // holder and into this class's own listener field.
    View view;
    // The description string feeds only the exception message if the id is missing; it names the
    // field and method, not the id.
    view = Utils.findRequiredView(source, R.id.ivDeviceSettings, "field 'ivDeviceSettings' and method 'onViewClicked'");
    target.ivDeviceSettings = view;
    deviceSettingsView = view;
    // DebouncingOnClickListener drops any click that arrives, on any debounced listener, before
    // the main thread runs the re-enable it posts after the first click, so a fast double tap on
    // two of these buttons fires only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same handler, so onViewClicked must tell
        // the buttons apart by the clicked view, for example its id.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType also checks the view's class; a layout that puts a different widget
    // under tvTitle throws IllegalStateException instead of a later ClassCastException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDepositFlag = Utils.findRequiredViewAsType(source, R.id.tvDepositFlag, "field 'tvDepositFlag'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // btnPlay is stored without a cast, so any widget type under this id binds; the same holds for
    // ivDeviceSettings, btnSound, btnFull and llCloudEntry.
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = view;
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSound, "field 'btnSound' and method 'onViewClicked'");
    target.btnSound = view;
    soundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuality, "field 'btnQuality' and method 'onViewClicked'");
    // castView checks that the already found view is a Button; the holder gets it typed while
    // qualityView keeps the same object as a plain View for unbinding.
    target.btnQuality = Utils.castView(view, R.id.btnQuality, "field 'btnQuality'", Button.class);
    qualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFull, "field 'btnFull' and method 'onViewClicked'");
    target.btnFull = view;
    fullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored only in the holder with no listener, so unbind just nulls this field.
    target.horizontal_operate_layout = Utils.findRequiredView(source, R.id.horizontal_operate_layout, "field 'horizontal_operate_layout'");
    view = Utils.findRequiredView(source, R.id.horizontal_back_btn, "field 'horizontal_back_btn' and method 'onViewClicked'");
    target.horizontal_back_btn = Utils.castView(view, R.id.horizontal_back_btn, "field 'horizontal_back_btn'", ImageView.class);
    horizontalBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.horizontal_quality_btn, "field 'horizontal_quality_btn' and method 'onViewClicked'");
    target.horizontal_quality_btn = Utils.castView(view, R.id.horizontal_quality_btn, "field 'horizontal_quality_btn'", Button.class);
    horizontalQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.horizontal_video_btn, "field 'horizontal_video_btn' and method 'onViewClicked'");
    target.horizontal_video_btn = Utils.castView(view, R.id.horizontal_video_btn, "field 'horizontal_video_btn'", Button.class);
    horizontalVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.play_full_rate_tv = Utils.findRequiredViewAsType(source, R.id.play_full_rate_tv, "field 'play_full_rate_tv'", TextView.class);
    target.play_full_flow_tv = Utils.findRequiredViewAsType(source, R.id.play_full_flow_tv, "field 'play_full_flow_tv'", TextView.class);
    // The id ptz_btn differs from the field name btnPtz; error messages quote the field name, so
    // search for btnPtz in the holder but ptz_btn in the layout.
    view = Utils.findRequiredView(source, R.id.ptz_btn, "field 'btnPtz' and method 'onViewClicked'");
    target.btnPtz = Utils.castView(view, R.id.ptz_btn, "field 'btnPtz'", Button.class);
    ptzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.talk_btn, "field 'btnTalk' and method 'onViewClicked'");
    target.btnTalk = Utils.castView(view, R.id.talk_btn, "field 'btnTalk'", Button.class);
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.capture_btn, "field 'btnCapture' and method 'onViewClicked'");
    target.btnCapture = Utils.castView(view, R.id.capture_btn, "field 'btnCapture'", Button.class);
    captureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_btn, "field 'btnPrivacy' and method 'onViewClicked'");
    target.btnPrivacy = Utils.castView(view, R.id.privacy_btn, "field 'btnPrivacy'", Button.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_btn, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.record_btn, "field 'btnRecord'", Button.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.playback_btn, "field 'btnPlayback' and method 'onViewClicked'");
    target.btnPlayback = Utils.castView(view, R.id.playback_btn, "field 'btnPlayback'", Button.class);
    playbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Landscape controls use horizontal_* ids but btnLandscape* field names; they share the same
    // click handler as their portrait counterparts above.
    view = Utils.findRequiredView(source, R.id.horizontal_sound_btn, "field 'btnLandscapeSound' and method 'onViewClicked'");
    target.btnLandscapeSound = Utils.castView(view, R.id.horizontal_sound_btn, "field 'btnLandscapeSound'", Button.class);
    landscapeSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.horizontal_talk_btn, "field 'btnLandscapeTalk' and method 'onViewClicked'");
    target.btnLandscapeTalk = Utils.castView(view, R.id.horizontal_talk_btn, "field 'btnLandscapeTalk'", Button.class);
    landscapeTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.horizontal_ptz_btn, "field 'btnLandscapePtz' and method 'onViewClicked'");
    target.btnLandscapePtz = Utils.castView(view, R.id.horizontal_ptz_btn, "field 'btnLandscapePtz'", Button.class);
    landscapePtzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.horizontal_play_btn, "field 'btnLandscapePlay' and method 'onViewClicked'");
    target.btnLandscapePlay = Utils.castView(view, R.id.horizontal_play_btn, "field 'btnLandscapePlay'", Button.class);
    landscapePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the other buttons, active_defense_btn must be a Button, or castView throws with the
    // field name btnActiveDefense.
    view = Utils.findRequiredView(source, R.id.active_defense_btn, "field 'btnActiveDefense' and method 'onViewClicked'");
    target.btnActiveDefense = Utils.castView(view, R.id.active_defense_btn, "field 'btnActiveDefense'", Button.class);
    activeDefenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.full_flow_ly = Utils.findRequiredViewAsType(source, R.id.full_flow_ly, "field 'full_flow_ly'", LinearLayout.class);
    // These fields hold the ViewStub objects themselves; once a stub is inflated it removes itself
    // from the tree, so the field still points at the stub rather than at the inflated talk or PTZ
    // layout.
    target.vsFullTalkOperate = Utils.findRequiredViewAsType(source, R.id.full_talk_operate_vs, "field 'vsFullTalkOperate'", ViewStub.class);
    target.vsFullPtzOperate = Utils.findRequiredViewAsType(source, R.id.full_ptz_operate_vs, "field 'vsFullPtzOperate'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.llCloudEntry, "field 'llCloudEntry' and method 'onViewClicked'");
    target.llCloudEntry = view;
    cloudEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view_divider_bg = Utils.findRequiredView(source, R.id.view_divider_bg, "field 'view_divider_bg'");
    target.ivCloudEntryArrow = Utils.findRequiredView(source, R.id.ivCloudEntryArrow, "field 'ivCloudEntryArrow'");
    // The cloud record list and its LoadingView are bound by type; the list is bound here but gets
    // no adapter or layout manager in this class.
    target.rvCloudRecord = Utils.findRequiredViewAsType(source, R.id.rvCloudRecord, "field 'rvCloudRecord'", RecyclerView.class);
    target.lvCloudRecord = Utils.findRequiredViewAsType(source, R.id.lvCloudRecord, "field 'lvCloudRecord'", LoadingView.class);
    // tvCloudStatus is both a field and a click target, so it is looked up once and cast, instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tvCloudStatus, "field 'tvCloudStatus' and method 'onViewClicked'");
    target.tvCloudStatus = Utils.castView(view, R.id.tvCloudStatus, "field 'tvCloudStatus'", TextView.class);
    cloudStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCloudDredge, "field 'ivCloudDredge' and method 'onViewClicked'");
    target.ivCloudDredge = Utils.castView(view, R.id.ivCloudDredge, "field 'ivCloudDredge'", ImageView.class);
    cloudDredgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cloud_back, "field 'linCloudBack' and method 'onViewClicked'");
    target.linCloudBack = Utils.castView(view, R.id.lin_cloud_back, "field 'linCloudBack'", LinearLayout.class);
    cloudBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A second cloud section mirrors the first: llCloudStorage, divider, arrow, list, loading view
    // and status text, each with a 1 suffix where names collide.
    target.llCloudStorage = Utils.findRequiredView(source, R.id.llCloudStorage, "field 'llCloudStorage'");
    target.view_divider_bg1 = Utils.findRequiredView(source, R.id.view_divider_bg1, "field 'view_divider_bg1'");
    target.ivCloudStorageArrow = Utils.findRequiredView(source, R.id.ivCloudStorageArrow, "field 'ivCloudStorageArrow'");
    target.rvCloudStorage = Utils.findRequiredViewAsType(source, R.id.rvCloudStorage, "field 'rvCloudStorage'", RecyclerView.class);
    target.lvCloudRecord1 = Utils.findRequiredViewAsType(source, R.id.lvCloudRecord1, "field 'lvCloudRecord1'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.tvCloudStatus1, "field 'tvCloudStatus1' and method 'onViewClicked'");
    target.tvCloudStatus1 = Utils.castView(view, R.id.tvCloudStatus1, "field 'tvCloudStatus1'", TextView.class);
    cloudStatusView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivCloudDredge1 is bound without a listener, unlike ivCloudDredge above, so taps on it do not
    // reach onViewClicked.
    target.ivCloudDredge1 = Utils.findRequiredViewAsType(source, R.id.ivCloudDredge1, "field 'ivCloudDredge1'", ImageView.class);
    target.mTvListEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_list_empty1, "field 'mTvListEmpty1'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SizeFixedViewPager.class);
    target.clActive = Utils.findRequiredViewAsType(source, R.id.clActive, "field 'clActive'", ConstraintLayout.class);
    // hsvOperation is kept as a plain View, so the holder cannot call scroll view methods on it
    // without its own cast.
    target.hsvOperation = Utils.findRequiredView(source, R.id.hsvOperation, "field 'hsvOperation'");
    target.mTvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'mTvListEmpty'", TextView.class);
    target.ll_play_view_parent = Utils.findRequiredViewAsType(source, R.id.ll_play_view_parent, "field 'll_play_view_parent'", LinearLayout.class);
    // The vertical and horizontal check report labels are separate views with separate ids, and
    // both route to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_check_report_vertical, "field 'tv_check_report_vertical' and method 'onViewClicked'");
    target.tv_check_report_vertical = Utils.castView(view, R.id.tv_check_report_vertical, "field 'tv_check_report_vertical'", TextView.class);
    checkReportVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_report_horizontal, "field 'tv_check_report_horizontal' and method 'onViewClicked'");
    target.tv_check_report_horizontal = Utils.castView(view, R.id.tv_check_report_horizontal, "field 'tv_check_report_horizontal'", TextView.class);
    checkReportHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // flContainer and fl_check_report_horizontal must be FrameLayouts in the layout, or binding
    // fails here.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.fl_check_report_horizontal = Utils.findRequiredViewAsType(source, R.id.fl_check_report_horizontal, "field 'fl_check_report_horizontal'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.horizontal_back_btn_new, "field 'horizontal_back_btn_new' and method 'onViewClicked'");
    target.horizontal_back_btn_new = Utils.castView(view, R.id.horizontal_back_btn_new, "field 'horizontal_back_btn_new'", ImageView.class);
    horizontalBackNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description mentions only the method because ivBack is not stored in the holder;
    // backView is the one place it is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // horizontal_photo_btn, tvActiveHelp and btnActive follow the same method-only pattern as
    // ivBack.
    view = Utils.findRequiredView(source, R.id.horizontal_photo_btn, "method 'onViewClicked'");
    horizontalPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActiveHelp, "method 'onViewClicked'");
    activeHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnActive, "method 'onViewClicked'");
    activeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerOperationViewHolder target = this.holder;
    // Reading the holder into a local first lets the check and the clearing happen together, so
    // the later steps run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before touching the fields makes any repeat call fail at the check
    // above, even if a step below throws.
    this.holder = null;

    // Nulling the holder's fields lets the holder outlive the layout without keeping its views
    // alive; after this, holder code that reads a bound field gets null.
    target.ivDeviceSettings = null;
    target.tvTitle = null;
    target.tvDepositFlag = null;
    target.rlTitle = null;
    target.btnPlay = null;
    target.btnSound = null;
    target.btnQuality = null;
    target.btnFull = null;
    target.horizontal_operate_layout = null;
    target.horizontal_back_btn = null;
    target.horizontal_quality_btn = null;
    target.horizontal_video_btn = null;
    target.play_full_rate_tv = null;
    target.play_full_flow_tv = null;
    target.btnPtz = null;
    target.btnTalk = null;
    target.btnCapture = null;
    target.btnPrivacy = null;
    target.btnRecord = null;
    target.btnPlayback = null;
    target.btnLandscapeSound = null;
    target.btnLandscapeTalk = null;
    target.btnLandscapePtz = null;
    target.btnLandscapePlay = null;
    target.btnActiveDefense = null;
    target.full_flow_ly = null;
    target.vsFullTalkOperate = null;
    target.vsFullPtzOperate = null;
    target.llCloudEntry = null;
    target.view_divider_bg = null;
    target.ivCloudEntryArrow = null;
    target.rvCloudRecord = null;
    target.lvCloudRecord = null;
    target.tvCloudStatus = null;
    target.ivCloudDredge = null;
    target.linCloudBack = null;
    target.llCloudStorage = null;
    target.view_divider_bg1 = null;
    target.ivCloudStorageArrow = null;
    target.rvCloudStorage = null;
    target.lvCloudRecord1 = null;
    target.tvCloudStatus1 = null;
    target.ivCloudDredge1 = null;
    target.mTvListEmpty1 = null;
    target.viewPager = null;
    target.clActive = null;
    target.hsvOperation = null;
    target.mTvListEmpty = null;
    target.ll_play_view_parent = null;
    target.tv_check_report_vertical = null;
    target.tv_check_report_horizontal = null;
    target.flContainer = null;
    target.fl_check_report_horizontal = null;
    target.horizontal_back_btn_new = null;

    // Each anonymous listener captures the holder, so leaving it on the view would keep the holder
    // reachable through the view tree; removing it and dropping the reference breaks both links.
    deviceSettingsView.setOnClickListener(null);
    deviceSettingsView = null;
    playView.setOnClickListener(null);
    playView = null;
    soundView.setOnClickListener(null);
    soundView = null;
    qualityView.setOnClickListener(null);
    qualityView = null;
    fullView.setOnClickListener(null);
    fullView = null;
    horizontalBackView.setOnClickListener(null);
    horizontalBackView = null;
    horizontalQualityView.setOnClickListener(null);
    horizontalQualityView = null;
    horizontalVideoView.setOnClickListener(null);
    horizontalVideoView = null;
    ptzView.setOnClickListener(null);
    ptzView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    captureView.setOnClickListener(null);
    captureView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    playbackView.setOnClickListener(null);
    playbackView = null;
    landscapeSoundView.setOnClickListener(null);
    landscapeSoundView = null;
    landscapeTalkView.setOnClickListener(null);
    landscapeTalkView = null;
    landscapePtzView.setOnClickListener(null);
    landscapePtzView = null;
    landscapePlayView.setOnClickListener(null);
    landscapePlayView = null;
    activeDefenseView.setOnClickListener(null);
    activeDefenseView = null;
    // The cloud section listeners are released in the same order they were attached; the order has
    // no effect, since each pair only touches its own view.
    cloudEntryView.setOnClickListener(null);
    cloudEntryView = null;
    cloudStatusView.setOnClickListener(null);
    cloudStatusView = null;
    cloudDredgeView.setOnClickListener(null);
    cloudDredgeView = null;
    cloudBackView.setOnClickListener(null);
    cloudBackView = null;
    cloudStatusView1.setOnClickListener(null);
    cloudStatusView1 = null;
    checkReportVerticalView.setOnClickListener(null);
    checkReportVerticalView = null;
    checkReportHorizontalView.setOnClickListener(null);
    checkReportHorizontalView = null;
    horizontalBackNewView.setOnClickListener(null);
    horizontalBackNewView = null;
    // These last four views exist only in this class, so clearing them here releases the binding's
    // final hold on them.
    backView.setOnClickListener(null);
    backView = null;
    horizontalPhotoView.setOnClickListener(null);
    horizontalPhotoView = null;
    activeHelpView.setOnClickListener(null);
    activeHelpView = null;
    activeView.setOnClickListener(null);
    activeView = null;
  }
}
