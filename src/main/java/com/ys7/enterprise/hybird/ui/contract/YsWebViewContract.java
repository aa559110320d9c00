package com.ys7.enterprise.hybird.ui.contract;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.hybird.dsbridge.CompletionHandler;
import com.ys7.enterprise.hybird.ui.YsHybridFragment;

/**
 * The web container screen and its presenter.
 */
public interface YsWebViewContract {

    interface View extends YsBaseView<Presenter> {

        YsHybridFragment asFragment();

        FragmentActivity getActivity();

        void callJsFunction(String jsMethodName);

        void callJsFunctionWithArgs(String jsMethodName, Object[] args);

        void reloadPage();

        void refresh();

        boolean canGoBack();
    }

    interface Presenter extends YsBasePresenter {

        /**
         * Whether the page at url may use the bridge methods that hand out tokens and user data.
         */
        boolean isTrustedUrl(String url);

        /**
         * Handles a link the page opens. True when the link was taken over here and the web view
         * must not load it. dismissListener, when given, runs after a message about a link that
         * cannot be opened.
         */
        boolean handleUri(Uri uri, DialogInterface.OnDismissListener dismissListener);

        void onResume();

        void saveImage(String imageUrl);

        void refreshToken(CompletionHandler<String> handler);

        void getAppAuthCode(String param, CompletionHandler<String> handler);

        void getAuthCode(String param, CompletionHandler<String> handler);

        void play(String param);

        void stopPlay();

        void setPlayerTitle(String title);

        void setPlayerCapacity(String capacity);

        String createPhotoName();

        String getPhotoPath();

        void onFileChooseFinished();

        void downloadFile(String url, String fileName, String mimeType);

        void handleDeviceAdded(Intent intent);
    }
}
