/*
 * Guide page whose rl_1 and rl_2 views both open the login screen, each through a listener that
 * passes the click to SingleClickAspect.
 */
package com.ys7.enterprise.init;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ys7.enterprise.R;

public class GuideFragment3 extends Fragment {

    /**
     * Kept across view re-creation so the layout is inflated only once per fragment instance.
     */
    View rootView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.guide_fragment3, null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on each view creation; because setOnClickListener replaces the earlier listener on
        // the cached view, listeners never pile up.
        view.findViewById(R.id.rl_1).setOnClickListener(new GuideFragment3$1(this));
        view.findViewById(R.id.rl_2).setOnClickListener(new GuideFragment3$2(this));
    }
}
