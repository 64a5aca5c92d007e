// Stand-in for QMUI arch's com.qmuiteam.qmui.arch.QMUIFragment (QMUI arch library, not served).
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /** Builds the fragment's root view. */
    protected abstract View onCreateView();

    /** Called once the root view from onCreateView() is in place. */
    protected void onViewCreated(@NonNull View rootView) {
    }
}
