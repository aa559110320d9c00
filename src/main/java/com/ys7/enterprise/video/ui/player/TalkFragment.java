/*
 * Shows the talk panel in one of two layouts, fixed when the view is initialized. In full-duplex
 * mode only a hang-up button and an animated status icon are visible. In half-duplex mode a
 * hold-to-talk button shows a ring, a hint and an animation, and reports press and release as talk
 * on and off. Button clicks become TalkListener calls, and the record button's selected state,
 * which the host sets, decides whether a record click starts or stops recording.
 */
package com.ys7.enterprise.video.ui.player;

import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.videogo.util.Utils;
import com.videogo.widget.RingView;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.monitor.R;

public class TalkFragment extends YsBaseFragment implements View.OnTouchListener {

    /**
     * onClick calls this without a null check, so it must be set before any button can be clicked;
     * onTouch skips it when null.
     */
    private TalkListener listener;
    /**
     * Read only in initView, so setFullDuplex must be called before the view is created; later
     * changes do not re-lay out the panel.
     */
    private boolean fullDuplex = false;
    @BindView(R.id.btn_talk_control)
    Button btnTalkControl;
    @BindView(R.id.close_btn)
    View btnClose;
    @BindView(R.id.ll_talk_half)
    LinearLayout talkHalfLayout;
    @BindView(R.id.talk_capture_btn)
    Button btnCapture;
    @BindView(R.id.ll_talk_half_hint)
    LinearLayout talkHalfHint;
    @BindView(R.id.talk_record_btn)
    Button btnRecord;
    @BindView(R.id.ring_talk_half)
    RingView talkRingView;
    @BindView(R.id.iv_talk_half_status)
    ImageView talkHalfStatus;
    @BindView(R.id.iv_talk_status)
    ImageView talkStatus;
    @BindView(R.id.btn_hang_up)
    View hangUp;

    public void setTalkListener(TalkListener listener) {
        this.listener = listener;
    }

    public void setFullDuplex(boolean fullDuplex) {
        this.fullDuplex = fullDuplex;
    }

    public void setRecordSelected(boolean selected) {
        // Views are bound in initView, so calls before that are dropped.
        if (btnRecord != null) {
            btnRecord.setSelected(selected);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());
        if (fullDuplex) {
            talkHalfLayout.setVisibility(View.GONE);
            talkRingView.setVisibility(View.GONE);
            btnTalkControl.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);
            hangUp.setVisibility(View.VISIBLE);
            talkStatus.setVisibility(View.VISIBLE);

            // Started here and never stopped in this class, so the full-duplex icon animates for
            // as long as the view lives.
            AnimationDrawable drawable = (AnimationDrawable) talkStatus.getDrawable();
            drawable.start();
        } else {
            talkHalfLayout.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.VISIBLE);
            btnTalkControl.setVisibility(View.VISIBLE);
            hangUp.setVisibility(View.GONE);
            talkStatus.setVisibility(View.GONE);

            // Hold-to-talk exists only in half-duplex mode; in full-duplex the button is hidden
            // and gets no touch listener.
            btnTalkControl.setOnTouchListener(this);
            // The ring's inner radius is half the button height, so an 88 px button gives 44 px;
            // the second value is 22 dp in pixels, e.g. 66 px at density 3.
            talkRingView.setMinRadiusAndDistance(btnTalkControl.getHeight() / 2.0f, Utils.dip2px(getActivity(), 22f));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_live_player_talk_page;
    }

    @OnClick({R.id.close_btn, R.id.talk_capture_btn, R.id.talk_record_btn, R.id.iframe_info_btn, R.id.btn_hang_up})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_btn) {
            listener.onHangUp();
        } else if (id == R.id.talk_capture_btn) {
            listener.capturePicture();
        } else if (id == R.id.talk_record_btn) {
            // The toggle depends on the host calling setRecordSelected after recording really
            // starts or stops; otherwise the next click repeats the same action.
            if (btnRecord.isSelected()) {
                listener.onStopRecord();
            } else {
                listener.onStartRecord();
            }
        } else if (id == R.id.btn_hang_up) {
            listener.onHangUp();
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        AnimationDrawable drawable = (AnimationDrawable) talkHalfStatus.getDrawable();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                talkRingView.setVisibility(View.VISIBLE);
                talkHalfHint.setVisibility(View.VISIBLE);
                drawable.start();
                if (listener != null) {
                    listener.onTalkStateChanged(true);
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            // CANCEL is treated like UP so talk is closed even when the gesture is taken away from
            // the button.
            case MotionEvent.ACTION_CANCEL: {
                talkRingView.setVisibility(View.GONE);
                talkHalfHint.setVisibility(View.INVISIBLE);
                drawable.stop();
                if (listener != null) {
                    listener.onTalkStateChanged(false);
                }
            }
            break;
        }
        // Returning false lets the Button's own touch handling run; as a clickable view it still
        // consumes ACTION_DOWN, so the matching UP or CANCEL keeps arriving here.
        return false;
    }
}
