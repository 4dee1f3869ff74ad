package com.lordavia.fengzhihui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 *  类作用: BaseActivity基类
 */

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        // initView runs first, so initData can use the views it found.
        initView();
        initData();
    }

    protected abstract int getLayoutID();

    protected abstract void initView();

    protected abstract void initData();
}
