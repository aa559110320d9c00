/*
 * Embeds a Flutter screen started at the route view/videoMonitorGroup inside a fragment. initView
 * builds the engine, attaches the FlutterView and registers plugins on that engine. Resume, pause
 * and stop are forwarded to the engine, and onDestroy releases it. A VideoMonitorGroupEvent is
 * re-posted as an OrgGroupSelectedEvent, after which the host activity closes.
 */
package com.ys7.enterprise.linking.ui.fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ys7.enterprise.core.event.OrgGroupSelectedEvent;
import com.ys7.enterprise.core.router.flutter.event.VideoMonitorGroupEvent;
import com.ys7.enterprise.core.router.flutter.plugins.PluginManager;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlutterGroupFragment extends YsBaseFragment {
    @BindView(R2.id.mFlutterView)
    FlutterView mFlutterView;

    private FlutterEngine flutterEngine;

    @Override
    protected void initData() {

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());
        // The null check keeps an existing engine if initView runs again, so the Dart entrypoint
        // is started only once per engine.
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(getActivity());
            // The initial route has to be set before executeDartEntrypoint, because the Flutter
            // app reads it at startup.
            flutterEngine.getNavigationChannel().setInitialRoute("view/videoMonitorGroup");
            flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        }

        mFlutterView.attachToFlutterEngine(flutterEngine);
        PluginManager.register(mFlutterView.getAttachedFlutterEngine());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is detached before the engine is destroyed; both calls assume initView ran and
        // set mFlutterView and flutterEngine.
        mFlutterView.detachFromFlutterEngine();
        flutterEngine.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoMonitorGroupEvent event) {
        if (event != null) {
            EventBus.getDefault().post(new OrgGroupSelectedEvent(event.name, event.serial));
            getActivity().finish();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_fragment_flutter_group;
    }

    @Override
    public void onResume() {
        super.onResume();
        flutterEngine.getLifecycleChannel().appIsResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        flutterEngine.getLifecycleChannel().appIsInactive();
    }

    @Override
    public void onStop() {
        super.onStop();
        flutterEngine.getLifecycleChannel().appIsPaused();
    }
}
