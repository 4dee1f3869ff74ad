package com.lordavia.fengzhihui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lordavia.fengzhihui.utils.RxUtils;

/**
 *  类作用: BaseActivity基类
 */

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Requests a screen makes itself; they are cancelled in onDestroy, so their answers do not
     * reach a closed screen.
     */
    protected RxUtils rxUtils = new RxUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView, so findViewById there finds the views.
        setContentView(getLayoutID());
        // initView runs first, so initData can use the views it found.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels every request registered with rxUtils.
        rxUtils.unSubscribe();
    }

    protected abstract int getLayoutID();

    protected abstract void initView();

    protected abstract void initData();
}
