/*
 * Shows alarm messages as swipeable pages in a ViewPager, one page per entry of messageList, with
 * a header that shows the selected message's type, time, source device and tags. loadMessageData
 * fills the list from one of three sources: a serialized bean in the intent, a message id fetched
 * through the presenter, or the shared list in MessageDataHolder. Each page loads its picture
 * through Glide; encrypted pictures need a verify code typed into a reusable password dialog, and
 * the needsDecrypt and decryptPending flags decide when that dialog opens and when a successful
 * decrypt is broadcast. Selecting a page marks it read, and the menu offers live view or saving
 * the shown picture once storage permission is granted.
 */
package com.ys7.enterprise.message.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.event.MessageDecryptEvent;
import com.ys7.enterprise.core.exception.MessagePicLoadFailedException;
import com.ys7.enterprise.core.exception.MessagePicWrongPwdException;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.PinchImageView;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.ui.widget.util.StatusBarUtil;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.http.api.impl.MessageApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.MessageReadBatchRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.MessageBean;
import com.ys7.enterprise.http.response.app.MessageDateBean;
import com.ys7.enterprise.message.ui.contract.MessageDetailContract;
import com.ys7.enterprise.message.ui.presenter.MessageDetailPresenter;
import com.ys7.enterprise.message.ui.widget.MessageOperationWindow;
import com.ys7.enterprise.message.util.MessageDataHolder;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.videoapp.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/message/YsMessageDetailActivity")
public class YsMessageDetailActivity extends YsBaseActivity implements MessageDetailContract.View {
    /**
     * Injected by ARouter. It starts as an index into the holder list, loadMessageData remaps it
     * to an index into messageList, and from then on it follows the selected page.
     */
    @Autowired(name = "EXTRA_MESSAGE_BEAN_POSITION")
    int currentPosition;
    /**
     * Backs the pager: index i here is ViewPager page i, so every position-based lookup in this
     * class reads this list.
     */
    final List<MessageDateBean> messageList = new ArrayList<>();
    /**
     * Injected by ARouter; a positive value is used only when the intent carries no message bean.
     */
    @Autowired(name = "id")
    long messageId;
    /**
     * Only this request code is forwarded to permissionHelper in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_STORAGE = 1;
    @BindView(R2.id.tvMessageFrom)
    TextView tvMessageFrom;
    @BindView(R2.id.tvMessageTagDetail)
    TextView tvMessageTagDetail;
    @BindView(R2.id.tvMessageTime)
    TextView tvMessageTime;
    @BindView(R2.id.tvMessageType)
    TextView tvMessageType;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.btnVideo)
    Button btnVideo;
    @BindView(R2.id.flBack)
    FrameLayout flBack;
    @BindView(R2.id.llControl)
    LinearLayout llControl;
    @BindView(R2.id.ibMenu)
    View ibMenu;
    /**
     * Filled only through setPresenter; the id branch of loadMessageData and the play actions
     * dereference it.
     */
    private MessageDetailContract.Presenter presenter;
    /**
     * Built on first use in showDecryptDialog and reused for every later prompt.
     */
    private EZDialog passwordDialog = null;
    /**
     * Explanation banner shown while storage permission is not yet granted; both buttons of the
     * denial dialogs dismiss it.
     */
    TopDialog permissionDialog;
    private PermissionHelper permissionHelper;

    /**
     * Used for decrypted loads: the lock background serves as both placeholder and error image.
     */
    private RequestOptions encryptedImageOptions;
    private RequestOptions defaultImageOptions;

    @Override
    protected void initView() {
        // Views must be bound before initData touches viewPager or the header text views.
        ButterKnife.bind(this);
        // The constructed object is not kept here; the presenter field is set only when
        // setPresenter is called.
        new MessageDetailPresenter(this);
        permissionHelper = new PermissionHelper(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, REQUEST_CODE_STORAGE);
    }

    @Override
    protected void initData() {
        encryptedImageOptions = new RequestOptions();
        encryptedImageOptions.placeholder(R.drawable.ys_alarm_encrypt_image_bg);
        encryptedImageOptions.error(R.drawable.ys_alarm_encrypt_image_bg);

        defaultImageOptions = new RequestOptions();
        defaultImageOptions.placeholder(R.drawable.ys_default_cover_01);
        defaultImageOptions.error(R.drawable.ys_alarm_decrypt_failed_bg);

        // Runs before the adapter is attached so getCount already sees the list filled from intent
        // or holder.
        loadMessageData();
        viewPager.setAdapter(new MessagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int currentPosition) {
                // Uses the new page index directly, before currentPosition is updated below.
                markAsRead(currentPosition);//标记消息已读

                YsMessageDetailActivity.this.currentPosition = currentPosition;
                setMessageInfo(messageList.get(YsMessageDetailActivity.this.currentPosition));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Guards the list reads: a currentPosition outside messageList throws here, and the
        // exception is only printed, leaving the header empty.
        try {
            if (messageList.size() > 0) {
                // The header is filled directly after moving the pager instead of relying on
                // onPageSelected.
                viewPager.setCurrentItem(currentPosition);
                setMessageInfo(messageList.get(currentPosition));

                // Arms the one-shot prompt so that loadPage opens the password dialog for the
                // first shown page when it is encrypted and has no stored code.
                needsDecrypt = messageList.get(currentPosition).isEncrypted() && TextUtils.isEmpty(messageList.get(currentPosition).verifyCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void preOnCreate() {
        StatusBarUtil.transparencyBar(this);
        // Without a cached token the login screen is opened and this activity finishes.
        if (TextUtils.isEmpty(HttpCache.getInstance().getToken())) {
            ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login").toLogin();
            finish();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_message_detail;
    }

    @Override
    public void setMessageInfo(MessageDateBean bean) {
        // Fills the header from one message; called on start and on every page change.
        tvMessageType.setText(bean.messageBean.getAlarmType());

        tvMessageTime.setText(DateTimeUtil.formatMillis(bean.messageBean.getAlarmTime(), "yyyy-MM-dd HH:mm:ss"));
        tvMessageFrom.setText(String.format(getString(R.string.ys_message_come_from_format), bean.messageBean.getDeviceName()));
        // Tags are joined with a trailing space each, e.g. ["door", "night"] becomes "door night "
        // before being put into the tag string resource; with no tags the line is hidden.
        if (bean.messageBean.getTags() != null && !bean.messageBean.getTags().isEmpty()) {
            tvMessageTagDetail.setVisibility(View.VISIBLE);
            StringBuilder tagString = new StringBuilder();
            for (String tag : bean.messageBean.getTags()) {
                tagString.append(tag).append(" ");
            }
            tvMessageTagDetail.setText(getString(R.string.ys_video_msg_detail_tag, tagString));
        } else {
            tvMessageTagDetail.setVisibility(View.GONE);
        }
    }

    private void loadMessageData() {
        // Injection must come first: the branches below read messageId and currentPosition.
        ARouter.getInstance().inject(this);
        MessageDateBean bean = null;
        if (getIntent().getExtras() != null) {
            bean= (MessageDateBean) getIntent().getSerializableExtra("EXTRA_MESSAGE_BEAN");
        }
        // Single-bean case: the list holds just this message and currentPosition keeps its
        // injected value.
        if (bean != null) {
            messageList.add(bean);
        } else if (messageId > 0) {
            LG.e("messageId========" + messageId);
            presenter.loadMessageInfo(messageId);
        } else {
            // Holder case: entries without a messageBean are dropped, and currentPosition is
            // remapped to the filtered list. Example: holder [A, B(no messageBean), C] with
            // currentPosition 2 keeps [A, C]; at i = 2 the size is 2, so index becomes 1.
            List<MessageDateBean> list = MessageDataHolder.getMessageList();
            if (list != null) {
                int index = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).messageBean != null) {
                        // 过滤掉无message对象
                        messageList.add(list.get(i));
                    }
                    if (currentPosition == i) {
                        index = messageList.size() - 1;
                    }
                }
                // When the holder list is null, nothing is added and this line is not reached, so
                // currentPosition keeps its injected value.
                currentPosition = index;
            }
        }
    }

    @Override
    public void setPresenter(MessageDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R2.id.ibBack, R2.id.ibMenu, R2.id.btnVideo})
    public void onViewClicked(View view) {
        // Click ids are compared against R while the bindings use R2.
        int id = view.getId();
        if (id == R.id.ibBack) {
            onBackPressed();
        } else if (id == R.id.ibMenu) {
            new MessageOperationWindow(this, new MessageOperationWindow.MessageOperationItemClickListener() {
                @Override
                public void onPlayClicked() {
                    // Guards the empty list, for example while the id fetch has not returned.
                    if (messageList.size() > 0) {
                        MessageBean messageBean = messageList.get(currentPosition).messageBean;
                        presenter.openLiveView(messageBean);
                    }
                }

                @Override
                public void onDownloadClicked() {
                    // Saving goes through the permission flow; saveImage runs from its granted
                    // callback.
                    requestStoragePermission();
                }
            }).showAsDropDown(ibMenu);
        } else if (id == R.id.btnVideo) {
            if (messageList.size() > 0) {
                playVideo(messageList.get(currentPosition));
            }

        }
    }

    @Override
    public void onBackPressed() {
        // When the core SDK has no context and the package name matches, the app is opened before
        // this screen closes.
        if (YsCoreSDK.getInstance().getContext() == null && TextUtils.equals(getPackageName(), "com.ys7.enterprise")) {
            AndroidUtil.openApp(this, "com.ys7.enterprise");
        }
        super.onBackPressed();
        // Clears the shared list so that a later open without extras does not read this screen's
        // data.
        MessageDataHolder.setMessageList(null);
    }

    /**
     * Builds one page per messageList entry and tags each page with its position; loadPage and
     * saveImage find pages again through findViewWithTag.
     */
    class MessagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return messageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key object returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflated without a parent; it is attached to the container below.
            View view = LayoutInflater.from(YsMessageDetailActivity.this).inflate(R.layout.ys_item_message_detail, null, false);
            // The Integer tag equals an autoboxed int position, which lets
            // viewPager.findViewWithTag(position) locate this page.
            view.setTag(position);
            // Tapping an encrypted page with no stored code re-arms the one-shot prompt and
            // reloads the page, which opens the dialog if this page is the current one.
            view.findViewById(R.id.ivMessageDetail).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    if (messageList.get(position).isEncrypted() && TextUtils.isEmpty(messageList.get(position).verifyCode)) {
                        needsDecrypt = true;
                        loadPage(position);
                    }
                }
            });
            // The view must be attached before loadPage, because loadPage finds it through the
            // pager by tag and returns early if the view is not found.
            container.addView(view);
            loadPage(position);
            return view;
        }
    }

    @Override
    public void onGotMessageInfo(MessageDateBean bean) {
        // Appends the fetched message, arms the prompt if it is encrypted without a code, and
        // notifies the adapter so that getCount goes from 0 to 1 and the page is built.
        messageList.add(bean);
        needsDecrypt = bean.isEncrypted() && TextUtils.isEmpty(bean.verifyCode);
        viewPager.getAdapter().notifyDataSetChanged();
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LG.e("onNewIntent============");
        // Only replaces the stored intent; the messages already loaded are not reloaded here.
        setIntent(intent);
    }

    private void saveImage() {
        // Finds the visible page by its position tag; nothing happens if it is not attached.
        View view = viewPager.findViewWithTag(viewPager.getCurrentItem());//view对象在adapter
        if (null == view) {
            return;
        }
        try {
            MessageBean messageBean = messageList.get(currentPosition).messageBean;
            PinchImageView ivMessageDetail = view.findViewById(R.id.ivMessageDetail);
            if (null != ivMessageDetail && ivMessageDetail.getDrawable() != null) {
                // The cast assumes a BitmapDrawable; any other drawable type throws, and the catch
                // below shows the failure toast.
                Bitmap bm = ((BitmapDrawable) ivMessageDetail.getDrawable()).getBitmap();
                if (null != bm) {
                    // The channel number is turned into a string by concatenation; the picture is
                    // saved under the device's channel and serial.
                    FileUtil.saveCapturePicture(bm, messageBean.getChannelNo() + "", messageBean.getDeviceSerial());
                    showToast(R.string.ys_save_album_succeed);
                } else {
                    showToast(R.string.ys_save_failed);
                }

            } else {
                showToast(R.string.ys_save_failed);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.ys_save_failed);
        }
    }

    private void requestStoragePermission() {
        // The explanation banner is shown only when the permission is missing; the request below
        // runs in either case.
        if (!permissionHelper.checkSelfPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            permissionDialog = TopDialog.show(this, getResources().getString(R.string.permission_storage_title), getResources().getString(R.string.permission_storage_desc));
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                saveImage();
            }

            @Override
            public void onPermissionDenied() {
                // Offers to open this app's system details page, where the permission can be
                // granted by hand.
                new EZDialog.Builder(YsMessageDetailActivity.this)
                        .setTitle("权限申请")
                        .setMessage(getResources().getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                // NEW_TASK is added to the settings intent, which is started from
                                // this activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                // Same dialog and actions as the plain denial case.
                new EZDialog.Builder(YsMessageDetailActivity.this)
                        .setTitle("权限申请")
                        .setMessage(getResources().getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermissions) {
                // Requests again, passing this same callback.
                permissionHelper.request(this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for other request codes are ignored.
        if (permissionHelper != null) {
            switch (requestCode) {
                case REQUEST_CODE_STORAGE:
                    permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Set while the password dialog is in use and cleared after every decrypt load, successful or
     * not, unless a wrong code reopens the dialog. Only a success while it is set posts
     * MessageDecryptEvent.
     */
    private boolean decryptPending = false;
    private void playVideo(MessageDateBean bean) {
        // Returns without any message when the permission check fails.
        if (!PermissionManager.getInstance().checkPermission(8)) {
            return;
        }
        presenter.openPlayback(bean);
    }


    /**
     * One-shot flag: initData, onGotMessageInfo and a tap on an encrypted page set it, and
     * loadPage clears it when it opens the dialog for the current page.
     */
    boolean needsDecrypt = false;
    /**
     * These two fields are the target that the dialog's confirm button decrypts into; they are
     * replaced only while the dialog is closed.
     */
    private ImageView decryptImageView;
    private int decryptPosition;

    /**
     * If the dialog is already showing, only decryptPending is set and the current target stays as
     * it is.
     */
    private void showDecryptDialog(final ImageView imageView, final int position) {
        decryptPending = true;
        // The dialog is built once and reused. On reuse only the input is cleared; the listeners
        // read the imageView and position of the latest call.
        if (this.passwordDialog == null || !this.passwordDialog.isShowing()) {
            decryptImageView = imageView;
            decryptPosition = position;
            EZDialog ezDialog = this.passwordDialog;
            if (this.passwordDialog == null) {
                final int passwordTitle = R.string.ys_realplay_encrypt_password_error_title;
                final int passwordMessage1 = R.string.ys_message_decrypt_tip;

                LayoutInflater layoutInflater = LayoutInflater.from(this);
                View currentView = layoutInflater.inflate(R.layout.ys_message_decrypt_layout, null);
                final SingleEditText passwordEditText = currentView.findViewById(R.id.new_password);
                // Drops an insertion only when the whole inserted text is a single space or a
                // single newline, so typed spaces are removed while a pasted "a b" keeps its
                // space.
                InputFilter inputFilter = new InputFilter() {

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                               int dend) {
                        if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                            return "";
                        }
                        return null;
                    }
                };
                // At most 16 characters; returning null from the custom filter keeps the input
                // unchanged.
                passwordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), inputFilter});
                final TextView message1View = currentView.findViewById(R.id.message1);
                final TextView message2View = currentView.findViewById(R.id.message2);
                message1View.setText(passwordMessage1);
                message1View.setVisibility(View.VISIBLE);
                message2View.setVisibility(View.GONE);
                EZDialog.Builder builder = new EZDialog.Builder(this);
                if (passwordTitle != 0) {
                    builder.setTitle(passwordTitle);
                }
                builder.setView(currentView);
                builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        InputMethodManager imm =
                                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
                        // Hides the keyboard, then decrypts into the latest target using the typed
                        // code.
                        loadDecryptedImage(passwordEditText.getText().toString(), decryptImageView, decryptPosition);
                    }
                });
                // Cancel and the negative button only hide the keyboard; decryptPending stays set
                // until a later decrypt load finishes.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        InputMethodManager imm =
                                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
                    }
                });
                builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        InputMethodManager imm =
                                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
                    }
                });
                ezDialog = builder.show();
                this.passwordDialog = ezDialog;
                // Confirm starts disabled and grey, since the field is empty when first shown.
                this.passwordDialog.getPositiveButton().setEnabled(false);
                this.passwordDialog.getPositiveButton().setTextColor(getResources().getColor(R.color.ys_c4));
                final EZDialog createdDialog = this.passwordDialog;
                passwordEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any non-empty text enables confirm and gives it the active colour; an
                        // empty field disables it again.
                        boolean enable = s.length() > 0;

                        createdDialog.getPositiveButton().setEnabled(enable);
                        createdDialog.getPositiveButton().setTextColor(getResources().getColor(
                                enable ? R.color.ys_c1 : R.color.ys_c4));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            } else {
                ((SingleEditText) ezDialog.findViewById(R.id.new_password)).setText("");
                ezDialog.show();
            }
        }
    }

    private void markAsRead(int position) {
        // Read state is the string "1"; messages already marked are not sent again.
        if (TextUtils.equals(messageList.get(position).messageBean.getIsRead(), "1")) {
            return;
        }
        // Marked locally before the request; the response is ignored, so a failed request is not
        // retried while this screen stays open.
        messageList.get(position).messageBean.setIsRead("1");
        MessageReadBatchRequest messageReadBatchRequest = new MessageReadBatchRequest();
        // The request carries a list holding the single id of this message.
        messageReadBatchRequest.setIds(new ArrayList<Long>() {{
            add(messageList.get(position).messageBean.getId());
        }});
        MessageApi.readBatch(messageReadBatchRequest, new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
            }
        });
    }

    private void loadDecryptedImage(String verifyCode, final ImageView imageView, final int position) {
        // The code is stored on the bean, and the bean itself is handed to Glide as the model, so
        // the code travels with the load.
        final MessageDateBean messageDateBean = messageList.get(position);
        messageDateBean.verifyCode = verifyCode;
        // The waiting dialog is dismissed in both the success and the failure callback.
        showWaitingDialog(null, false);
        LG.e("加载URl=======messageInfo" + messageDateBean.messageBean.getPicUrl());
        Glide.with(this)
                .load(messageDateBean)
                .apply(encryptedImageOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LG.e("加载失败URl=======" + messageDateBean.messageBean.getPicUrl());
                        dismissWaitingDialog();
                        decryptPending = false;
                        // Only the page currently shown prompts again, so a page swiped away
                        // never prompts; a wrong code is cleared either way. The cause chain is
                        // searched two levels deep: a wrong-password cause reopens the dialog, a
                        // load-failure cause stops the search silently.
                        if (e != null) {
                            // Example: a wrong code surfaces as a MessagePicWrongPwdException one
                            // level below a GlideException cause; the stored code is cleared and
                            // the dialog reopens for the current page.
                            List<Throwable> throwables = e.getCauses();
                            if (throwables != null) {
                                for (Throwable throwable : throwables) {
                                    if (throwable instanceof GlideException) {
                                        List<Throwable> subThrowables = ((GlideException) throwable).getCauses();
                                        if (subThrowables != null) {
                                            for (Throwable subThrowable : subThrowables) {
                                                if (subThrowable instanceof MessagePicLoadFailedException) {
                                                    break;
                                                } else if (subThrowable instanceof MessagePicWrongPwdException) {
                                                    messageDateBean.verifyCode = null;
                                                    if (position == currentPosition) {
                                                        showDecryptDialog(imageView, position);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Returning false lets Glide put the error image, the lock background,
                        // into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        dismissWaitingDialog();
                        // The event carries serial, channel and code, and is posted only for a
                        // decrypt started from the dialog.
                        if (decryptPending) {
                            EventBus.getDefault().post(new MessageDecryptEvent(messageDateBean.messageBean.getDeviceSerial(),
                                    messageDateBean.messageBean.getChannelNo(), messageDateBean.verifyCode));
                        }
                        decryptPending = false;
                        // Returning false lets Glide set the decoded drawable on the view.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Shows the right picture for one page; it returns early when that page's view is not attached
     * to the pager.
     */
    private void loadPage(final int position) {
        final View pageView = viewPager.findViewWithTag(position);
        if (pageView == null) {
            return;
        }
        final PinchImageView imageView = pageView.findViewById(R.id.ivMessageDetail);
        final MessageDateBean messageDateBean = messageList.get(position);
        if (messageDateBean.isEncrypted()) {
            if (!TextUtils.isEmpty(messageDateBean.verifyCode)) {
                // A stored code is reused without prompting, for example when a neighbouring page
                // is rebuilt after swiping.
                loadDecryptedImage(messageDateBean.verifyCode, imageView, position);
            } else {
                // The prompt opens only for the current page and only once per arming, so pages
                // built off screen never open it.
                if (needsDecrypt && position == currentPosition) {
                    needsDecrypt = false;
                    showDecryptDialog(imageView, position);
                }
                // Until a code is entered, the page shows the lock background.
                Glide.with(this).load(R.drawable.ys_alarm_encrypt_image_bg).into(imageView);
            }
        } else {
            LG.e("加载URl=======messageInfo" + messageDateBean.messageBean.getPicUrl());
            // Unencrypted messages load their picture URL directly; a failure only logs, and Glide
            // shows the decrypt-failed image.
            Glide.with(this).load(messageDateBean.messageBean.getPicUrl())
                    .apply(defaultImageOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            LG.e("加载失败URl=======messageInfo" + messageDateBean.messageBean.getPicUrl());
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(imageView);

        }
    }
}
