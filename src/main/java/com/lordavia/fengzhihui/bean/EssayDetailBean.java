package com.lordavia.fengzhihui.bean;

/**
 * One article, with the fields of an article record.
 */
public class EssayDetailBean extends ResBean<IntroductionValueBean.DataBean.RecordsBean> {
}
