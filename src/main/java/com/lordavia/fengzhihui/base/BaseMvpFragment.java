/*
 * Fragment form of the MVP base: initData creates and attaches the presenter, and onDestroy
 * detaches it.
 */
package com.lordavia.fengzhihui.base;

/**
 *  类作用: MVP的BaseFragment基类
 */

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IBaseFragment{

    protected P mPresenter;

    /**
     * A subclass overriding initData must call super, or mPresenter stays null.
     */
    @Override
    protected void initData() {
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            mPresenter.attachMVP(this);
        }
    }
    @Override public void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.detachMVP();
        }
    }
}
