package com.lordavia.fengzhihui.base;

/**
 *  类作用: IBaseView基类
 */

public interface IBaseView {
    /**
     * 初始化Presenter层
     */
    BasePresenter initPresenter();
}
