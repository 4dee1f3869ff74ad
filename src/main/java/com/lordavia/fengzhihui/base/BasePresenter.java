/*
 * Holds one screen's model and view; attachMVP fills both and then calls onStart, and detachMVP
 * cancels subscriptions through rxUtils and clears both references.
 */
package com.lordavia.fengzhihui.base;

import com.lordavia.fengzhihui.utils.RxUtils;

/**
 *  类作用: BasePresenter
 */

public abstract class BasePresenter<M,V> {
    protected M mIModel;
    protected V mIView;
    protected RxUtils rxUtils =new RxUtils();

    /**
     * 绑定MVP
     */
    public void attachMVP(V mView) {
        this.mIModel = getModel();
        this.mIView = mView;
        onStart();
    }

    /**
     * 定义一个model
     */
    protected abstract M getModel();

    /**
     * 初始化数据
     */
    public abstract void onStart();

    /**
     * 解除MVP
     */

    public void detachMVP() {
        rxUtils.unSubscribe();
        // Afterwards mIModel and mIView read null.
        mIModel = null;
        mIView = null;
    }
}
