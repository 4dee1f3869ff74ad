package com.lordavia.fengzhihui.base;

/**
 *  类作用: IBaseActivity基类
 */

public interface IBaseActivity extends IBaseView{

    /**
     * 跳转到某个Activity
     */
    void startActivity();
}
