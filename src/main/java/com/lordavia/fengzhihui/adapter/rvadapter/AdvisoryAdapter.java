/*
 * Fills a text-only news row with a record's update time and title; no image is loaded.
 */
package com.lordavia.fengzhihui.adapter.rvadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;

import java.util.List;

/**
 * 获取到新闻资讯数据
 */

public class AdvisoryAdapter extends BaseQuickAdapter<IntroductionValueBean.DataBean.RecordsBean, BaseViewHolder> {

    public AdvisoryAdapter(int layoutResId, List<IntroductionValueBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroductionValueBean.DataBean.RecordsBean item) {
        // Registering item_parent sends taps on the row to the adapter's item-child click
        // listener, keyed by that view id, instead of the plain item click listener.
        helper.addOnClickListener(R.id.item_parent);
        helper.setText(R.id.item_time,item.getUpdateTime());
        helper.setText(R.id.item_content,item.getTitle());
    }
}
