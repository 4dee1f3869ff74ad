package com.lordavia.fengzhihui.base;

/**
 *  类作用: IBaseModel基类
 */

public interface IBaseModel {
}
