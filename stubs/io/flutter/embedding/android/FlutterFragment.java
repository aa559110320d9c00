// Stand-in for Flutter's io.flutter.embedding.android.FlutterFragment: a fragment with its own FlutterEngine
// (started at the initial route) showing an empty FlutterView; no Dart runs here.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterFragment extends Fragment {
    private static final String ARG_INITIAL_ROUTE = "initial_route";
    private FlutterEngine flutterEngine;

    public static NewEngineFragmentBuilder withNewEngine() {
        return new NewEngineFragmentBuilder();
    }

    /** Creates the engine on first use, starts Dart at the initial route and lets a configurator host set it up. */
    public FlutterEngine provideFlutterEngine(Context context) {
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(context);
            String route = getArguments() == null ? null : getArguments().getString(ARG_INITIAL_ROUTE);
            if (route != null) {
                flutterEngine.getNavigationChannel().setInitialRoute(route);
            }
            flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
            if (getActivity() instanceof FlutterEngineConfigurator) {
                ((FlutterEngineConfigurator) getActivity()).configureFlutterEngine(flutterEngine);
            }
        }
        return flutterEngine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FlutterView flutterView = new FlutterView(getContext());
        flutterView.attachToFlutterEngine(provideFlutterEngine(getContext()));
        return flutterView;
    }

    public static class NewEngineFragmentBuilder {
        private String initialRoute = "/";

        public NewEngineFragmentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_INITIAL_ROUTE, initialRoute);
            fragment.setArguments(args);
            @SuppressWarnings("unchecked") T result = (T) fragment;
            return result;
        }
    }
}
