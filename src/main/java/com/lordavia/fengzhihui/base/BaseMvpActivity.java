/*
 * Base activity that wires one presenter to itself in onCreate and detaches it in onDestroy, so
 * subclasses only supply initPresenter and the two setup hooks.
 */
package com.lordavia.fengzhihui.base;

import android.os.Bundle;

/**
 *  类作用: MVP的BaseActivity基类
 */

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IBaseView {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 初始化Presenter
         */
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            // attachMVP ends by calling the presenter's onStart, so onStart runs before
            // initMVPView and initMVPData.
            mPresenter.attachMVP(this);
        }
        //初始化View对象
        initMVPView();
        //初始化展示的数据内容
        initMVPData();
    }

    /**
     * 内容展示区域View处理（显示或隐藏）
     */
    protected abstract void initMVPView();

    /**
     * 加载界面数据内容
     */
    protected abstract void initMVPData();

    @Override protected void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.detachMVP();
        }
    }
}
