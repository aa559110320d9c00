/*
 * Previews a face image passed as "EXTRA_IMAGE_URL" and, on submit, uploads it and registers it as
 * the person's face in two chained requests. uploadFaceImage decodes the image using that value as
 * a local file path, writes it to temp.jpg under the app root directory, and uploads that file.
 * The returned imgUrl goes to addPersonFace, which calls UserApi.addPerson. Each request shows its
 * own waiting dialog and dismisses it in both callbacks, while cancel and reset both just finish
 * the activity.
 */
package com.ys7.enterprise.workbench.ui;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.BitmapUtil;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.AddPersonRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.UploadImageResponse;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;

import java.io.File;

@Deprecated
@Route(path = "/workbench/FaceCollectSubmitActivity")
public class FaceCollectSubmitActivity extends YsBaseActivity {


    @BindView(R2.id.tvCancel)
    TextView tvCancel;
    @BindView(R2.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R2.id.ivFace)
    ImageView ivFace;
    @BindView(R2.id.tvReset)
    TextView tvReset;

    /**
     * Used both as a Glide source and as the path given to BitmapFactory.decodeFile, so it must
     * point to a local file for submit to work.
     */
    String imageUrl;

    /**
     * A single fixed path used on every submit, so each upload overwrites the previous temp.jpg.
     */
    private final String tempImagePath = FileUtil.getAppRootDir() + "/temp.jpg";

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        imageUrl = getIntent().getStringExtra("EXTRA_IMAGE_URL");
        if (imageUrl != null) {
            Glide.with(this).load(imageUrl).into(ivFace);
        }
    }


    @OnClick({R2.id.tvCancel, R2.id.tvSubmit, R2.id.tvReset})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvCancel) {
            finish();
        } else if (id == R.id.tvSubmit) {
            uploadFaceImage();
        } else if (id == R.id.tvReset) {
            // Reset does the same as cancel: it finishes the screen rather than clearing the
            // preview.
            finish();
        }
    }


    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_face_collect_submit;
    }

    /*
    * 上传照片
    * */
    private void uploadFaceImage() {
        showWaitingDialog(null);
        BitmapUtil.saveBitmapToFile(new File(tempImagePath), BitmapFactory.decodeFile(imageUrl));
        UserApi.uploadImage(new File(tempImagePath), new YsCallback<UploadImageResponse>() {
            @Override
            public void onNext(UploadImageResponse uploadImageResponse) {
                dismissWaitingDialog();
                // The chain continues only when the upload succeeded and returned a non-empty
                // imgUrl; otherwise ys_upload_fail is shown and no person is added.
                if (uploadImageResponse.succeed() && !TextUtils.isEmpty(uploadImageResponse.data.imgUrl)) {
                    addPersonFace(uploadImageResponse.data.imgUrl);
                } else {
                    showToast(R.string.ys_upload_fail);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
            }
        });
    }

    private void addPersonFace(String personUrl) {
        showWaitingDialog(null);
        AddPersonRequest request = new AddPersonRequest();
        request.setPersonUrl(personUrl);
        UserApi.addPerson(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
            }

            @Override
            public void onNext(BaseResponse basicResponse) {
                dismissWaitingDialog();
                // The server message is toasted in both cases, and only success closes the screen.
                if (basicResponse.succeed()) {
                    showToast(basicResponse.msg);
                    finish();
                } else {
                    showToast(basicResponse.msg);
                }
            }
        });
    }
}
