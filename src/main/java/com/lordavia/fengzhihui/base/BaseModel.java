package com.lordavia.fengzhihui.base;

/**
 *  类作用: BaseModel基类
 */

public class BaseModel {
}
