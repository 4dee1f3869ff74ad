/*
 * Base for fragments: onCreateView inflates getLayoutID without attaching it, since the fragment's
 * container adds the returned view, then runs initView on that view before initData.
 */
package com.lordavia.fengzhihui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 *  类作用: BaseFragment基类
 */

public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        initView(view);
        // Both hooks run each time the view is created, not once per fragment.
        initData();
        return view;
    }

    protected abstract int getLayoutID();

    protected abstract void initView(View view);

    protected abstract void initData();
}
