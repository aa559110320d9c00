package com.ys7.enterprise.video.ui.player;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.videogo.openapi.EZConstants;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.video.ui.player.widget.PtzControlCircle;

/**
 * The portrait PTZ panel of the live view: the direction circle, zoom in/out (held), record,
 * snapshot and close. Arguments: EX_DEVICE_SERIAL, EX_CAMERA_NO, EX_DATA_HOLDER.
 */
public class PtzFragment extends Fragment {

    private PtzListener ptzListener;
    private PtzControlCircle.onDirectionListener directionListener;
    private PtzControlCircle ptzControlCircle;
    private View btnRecord;
    private TextView tvPtzTip;
    private boolean recordSelected;

    public void setPtzListener(PtzListener ptzListener) {
        this.ptzListener = ptzListener;
    }

    public void setDirectionListener(PtzControlCircle.onDirectionListener directionListener) {
        this.directionListener = directionListener;
        if (ptzControlCircle != null) {
            ptzControlCircle.setDirectionListener(directionListener);
        }
    }

    /** Whether a recording is running; the record button shows it. */
    public void setRecordSelected(boolean selected) {
        recordSelected = selected;
        if (btnRecord != null) {
            btnRecord.setSelected(selected);
        }
    }

    /** Shows that the camera reached the end of its travel in the direction of the command. */
    public void showPtzLimit(EZConstants.EZPTZCommand command) {
        if (ptzControlCircle == null || command == null) {
            return;
        }
        switch (command) {
            case EZPTZCommandLeft:
                ptzControlCircle.setEndDirection(PtzControlCircle.LEFT_END);
                break;
            case EZPTZCommandRight:
                ptzControlCircle.setEndDirection(PtzControlCircle.RIGHT_END);
                break;
            case EZPTZCommandUp:
                ptzControlCircle.setEndDirection(PtzControlCircle.UP_END);
                break;
            case EZPTZCommandDown:
                ptzControlCircle.setEndDirection(PtzControlCircle.DOWN_END);
                break;
            default:
                break;
        }
    }

    /** Shows the tip that the position was saved. */
    public void showCollect() {
        if (tvPtzTip != null) {
            tvPtzTip.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ys_fragment_ptz, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ptzControlCircle = view.findViewById(R.id.ptzControlCircle);
        btnRecord = view.findViewById(R.id.btnPtzRecord);
        tvPtzTip = view.findViewById(R.id.tvPtzTip);
        if (directionListener != null) {
            ptzControlCircle.setDirectionListener(directionListener);
        }
        btnRecord.setSelected(recordSelected);
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ptzListener == null) {
                    return;
                }
                if (v.isSelected()) {
                    ptzListener.onStopRecord();
                } else {
                    ptzListener.onStartRecord();
                }
            }
        });
        view.findViewById(R.id.btnPtzCapture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ptzListener != null) {
                    ptzListener.captureBitmap(true, true);
                }
            }
        });
        view.findViewById(R.id.btnPtzClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ptzListener != null) {
                    ptzListener.onClose();
                }
            }
        });
        view.findViewById(R.id.btnZoomIn).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ptzListener != null) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ptzListener.onZoomInStart();
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        ptzListener.onZoomInStop();
                    }
                }
                return true;
            }
        });
        view.findViewById(R.id.btnZoomOut).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ptzListener != null) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ptzListener.onZoomOutStart();
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        ptzListener.onZoomOutStop();
                    }
                }
                return true;
            }
        });
    }
}
