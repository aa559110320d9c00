/*
 * Guide page whose six views ll_1 to ll_6 all open the login screen. Each view gets its own
 * listener class, and each listener passes the click to SingleClickAspect before navigating.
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

public class GuideFragment4 extends Fragment {
    /**
     * Cached so that when the fragment's view is re-created, the existing layout is returned
     * instead of being inflated again.
     */
    View rootView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates; later calls reuse the same View.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.guide_fragment4,null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation; setOnClickListener replaces any earlier listener on the
        // cached view, so each view holds exactly one listener.
        view.findViewById(R.id.ll_1).setOnClickListener(new GuideFragment4$1(this));
        view.findViewById(R.id.ll_2).setOnClickListener(new GuideFragment4$2(this));
        view.findViewById(R.id.ll_3).setOnClickListener(new GuideFragment4$3(this));
        view.findViewById(R.id.ll_4).setOnClickListener(new GuideFragment4$4(this));
        view.findViewById(R.id.ll_5).setOnClickListener(new GuideFragment4$5(this));
        view.findViewById(R.id.ll_6).setOnClickListener(new GuideFragment4$6(this));
    }
}
