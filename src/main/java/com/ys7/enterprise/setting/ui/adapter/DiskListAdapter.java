/*
 * Shows a device's storage slots in a RecyclerView, one row per status-code string, and drives the
 * formatting of a slot. Confirming the format dialog runs formatStorage off the main thread. On
 * success the row's code becomes "3", and rebinding the row starts pollFormatStatus.
 * pollFormatStatus queries the storage status every 3 seconds and updates the progress until the
 * slot reports status 0. A permission list decides whether the format button is shown. release
 * makes the poll callback drop any results that arrive later. Holders read the adapter's disks,
 * deviceSerial, permissionResponse and released fields directly.
 */
package com.ys7.enterprise.setting.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZStorageStatus;
import com.ys7.enterprise.core.event.SdCardFormatSucceedEvent;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.PermissionResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiskListAdapter extends RecyclerView.Adapter<DiskListAdapter.DiskHolder> {
    /**
     * One status code per slot, indexed by list position. Rows rewrite an entry to "3" when
     * formatting starts and to "0" when it finishes.
     */
    private List<String> disks;
    private LayoutInflater inflater;
    private Context context;
    private String deviceSerial;

    private PermissionResponse permissionResponse;

    /**
     * Set by release and checked only in the poll callback. Once it is set, poll results are
     * dropped and no further delayed poll is scheduled.
     */
    private boolean released = false;

    public DiskListAdapter(Context context, String deviceSerial) {
        this.context = context;
        this.deviceSerial = deviceSerial;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return disks == null ? 0 : disks.size();
    }

    /**
     * Swaps the list reference only and posts no change notification.
     */
    public void update(List<String> disks) {
        this.disks = disks;
    }

    /**
     * Rows that are already bound pick up the new permissions only when they are rebound.
     */
    public void setPermissionResponse(PermissionResponse permissionResponse) {
        this.permissionResponse = permissionResponse;
    }

    @NonNull
    @Override
    public DiskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DiskHolder(inflater.inflate(R.layout.ys_item_disk, parent, false), context);
    }

    @Override
    public void onBindViewHolder(@NonNull DiskHolder holder, int position) {
        // The position is stored so the click handler and the poll, which run later, know which
        // slot this row shows.
        holder.position = position;
        holder.setData(disks.get(position));
    }

    class DiskHolder extends SettingBaseHolder<String> {
        @BindView(R2.id.tvName)
        TextView tvName;

        @BindView(R2.id.tvState)
        TextView tvState;

        @BindView(R2.id.progressBar)
        ProgressBar progressBar;

        @BindView(R2.id.tvFormat)
        TextView tvFormat;

        int position;

        public DiskHolder(View itemView, Context context) {
            super(itemView, context);
        }

        /**
         * Asks for confirmation first. Only the positive button starts formatting, and the dialog
         * cannot be dismissed by pressing back or touching outside it.
         */
        @OnClick(R2.id.tvFormat)
        public void onClick(View view) {
            new EZDialog.Builder(context)
                    .setMessage(R.string.ys_device_storage_format_notice)
                    .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // formatStorage is called on the io scheduler with the zero-based list
                            // position, and its result is handled on the main thread. A
                            // BaseException is emitted as false, which shows the failure toast.
                            Observable.create(new ObservableOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(ObservableEmitter<Boolean> emitter) {
                                    try {
                                        emitter.onNext(EZOpenSDK.getInstance().formatStorage(deviceSerial, position));
                                    } catch (BaseException e) {
                                        e.printStackTrace();
                                        emitter.onNext(false);
                                    }
                                }
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new YsCallback<Boolean>() {
                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            if (aBoolean) {
                                                // Marking the slot "3" and rebinding it goes through
                                                // setData, which shows the progress bar and starts
                                                // polling.
                                                disks.set(position, "3");
                                                notifyItemChanged(position);
                                            } else {
                                                UIUtil.toast(R.string.ys_string_operate_fail);
                                            }
                                        }
                                    });
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }

        @Override
        public void setData(String data) {
            tvName.setText("本地存储");
            // Codes "0" to "2" show a state text with the format button visible. Code "3" hides
            // the button, shows progress and starts a poll of its own on each bind. Any other code
            // leaves the views as they were.
            switch (data) {
                case "0":
                    tvFormat.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    tvState.setText(R.string.ys_device_storage_sd_card_state_ok);
                    tvState.setTextColor(context.getResources().getColor(R.color.ys_green1));
                    break;
                case "1":
                    tvFormat.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    tvState.setText(R.string.ys_device_storage_sd_card_state_wrong);
                    break;
                case "2":
                    tvFormat.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    tvState.setText(R.string.ys_device_storage_sd_card_state_not_functional);
                    break;
                case "3":
                    tvFormat.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    tvState.setText("正在初始化...0%");
                    tvState.setTextColor(context.getResources().getColor(R.color.ys_red));
                    pollFormatStatus();
                    break;
                default:
            }

            // Runs after the switch, so it decides tvFormat's final visibility. The button is
            // visible only if some entry has permission 30, and gone when the response or its data
            // is null. An empty data list leaves the visibility the switch chose.
            if (permissionResponse != null && permissionResponse.data != null) {
                for (int i = 0; i < permissionResponse.data.size(); i++) {
                    if (permissionResponse.data.get(i).permission == 30) {
                        tvFormat.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        tvFormat.setVisibility(View.GONE);
                    }
                }
            } else {
                tvFormat.setVisibility(View.GONE);
            }
        }

        /**
         * Fetches every storage status on the io scheduler and emits the one whose index equals
         * position + 1, so row 0 matches index 1. If no entry matches, nothing is emitted and
         * polling ends.
         */
        private void pollFormatStatus() {
            Observable.create(new ObservableOnSubscribe<EZStorageStatus>() {
                @Override
                public void subscribe(ObservableEmitter<EZStorageStatus> emitter) {
                    try {
                        List<EZStorageStatus> status = EZOpenSDK.getInstance().getStorageStatus(deviceSerial);
                        for (EZStorageStatus ezStorageStatus : status) {
                            if (ezStorageStatus.getIndex() == (position + 1)) {
                                emitter.onNext(ezStorageStatus);
                                break;
                            }
                        }
                    } catch (BaseException e) {
                        e.printStackTrace();
                        emitter.onNext(null);
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YsCallback<EZStorageStatus>() {
                        @Override
                        public void onNext(EZStorageStatus ezStorageStatus) {
                            // Results that arrive after release are dropped, and so is a null
                            // status.
                            if (released || ezStorageStatus == null) {
                                return;
                            }
                            // Status 0 ends polling: the slot is marked "0" and rebound to its
                            // normal state, and SdCardFormatSucceedEvent is then posted to
                            // EventBus subscribers.
                            if (ezStorageStatus.getStatus() == 0) {
                                tvFormat.setVisibility(View.VISIBLE);
                                progressBar.setProgress(100);
                                disks.set(position, "0");
                                notifyItemChanged(position);

                                EventBus.getDefault().post(new SdCardFormatSucceedEvent());
                            } else if (ezStorageStatus.getStatus() == 3) {
                                tvFormat.setVisibility(View.GONE);

                                int rate = ezStorageStatus.getFormatRate();
                                if (rate > 0) {
                                    progressBar.setProgress(rate);
                                    tvState.setText("正在初始化..." + rate + "%");
                                }

                                progressBar.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pollFormatStatus();
                                    }
                                }, 3000);
                            }
                        }
                    });
        }
    }

    /**
     * One-way: nothing resets released, so results from any poll still running are ignored from
     * then on.
     */
    public void release() {
        released = true;
    }
}
