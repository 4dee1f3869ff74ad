/*
 * Shows each category record from IntroductionKeyBean as one SuperTextView row, labelled on its
 * left with the record's name.
 */
package com.lordavia.fengzhihui.adapter.rvadapter;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.bean.IntroductionKeyBean;

import java.util.List;

public class ServiceKeyAdapter extends BaseQuickAdapter<IntroductionKeyBean.DataBean.RecordsBean,BaseViewHolder> {
    public ServiceKeyAdapter(int layoutResId, List<IntroductionKeyBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroductionKeyBean.DataBean.RecordsBean item) {
        // The row view itself is registered as the child click target, so taps arrive at the
        // item-child click listener with the item_super_view id.
        helper.addOnClickListener(R.id.item_super_view);
        SuperTextView superTextView = helper.getView(R.id.item_super_view);
        superTextView.setLeftString(item.getName());

    }
}
