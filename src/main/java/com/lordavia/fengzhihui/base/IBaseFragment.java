package com.lordavia.fengzhihui.base;

/**
 *  类作用: IBaseFragment基类
 */

public interface IBaseFragment extends IBaseView{
}
