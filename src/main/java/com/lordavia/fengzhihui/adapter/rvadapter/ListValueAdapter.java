/*
 * Shows article records from IntroductionValueBean as list rows with an image, a title and a brief
 * introduction. The layout is supplied by the caller, and the binding matches IntroductionAdapter
 * and ParkAdapter.
 */
package com.lordavia.fengzhihui.adapter.rvadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;

import java.util.List;

public class ListValueAdapter extends BaseQuickAdapter<IntroductionValueBean.DataBean.RecordsBean, BaseViewHolder> {
    public ListValueAdapter(int layoutResId, List<IntroductionValueBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroductionValueBean.DataBean.RecordsBean item) {
        helper.addOnClickListener(R.id.item_parent);
        ImageView imageView = helper.getView(R.id.item_icon);
        // Glide loads the address built by MyApplication.getImageUrl, and the request follows the
        // lifecycle of the inherited mContext.
        Glide.with(mContext).load(MyApplication.getImageUrl(item.getImageUrl())).into(imageView);

        helper.setText(R.id.item_title, item.getTitle());
        helper.setText(R.id.item_content, item.getBriefIntroduction());

    }
}
