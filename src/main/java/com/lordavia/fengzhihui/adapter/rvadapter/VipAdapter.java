/*
 * Renders category records from IntroductionKeyBean as icon tiles. The remote image is loaded with
 * Glide from the address returned by MyApplication.getImageUrl, and the record's name is set as
 * the tile text.
 */
package com.lordavia.fengzhihui.adapter.rvadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.bean.IntroductionKeyBean;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<IntroductionKeyBean.DataBean.RecordsBean, BaseViewHolder> {
    public VipAdapter(int layoutResId, List<IntroductionKeyBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroductionKeyBean.DataBean.RecordsBean item) {
        ImageView imageView = helper.getView(R.id.item_icon);
        Glide.with(mContext).load(MyApplication.getImageUrl(item.getImageUrl())).into(imageView);
        helper.setText(R.id.item_content,item.getName());
        // Registering parent_layout lets a tap anywhere on the tile be handled by the item-child
        // click listener, keyed by that id.
        helper.addOnClickListener(R.id.parent_layout);
    }
}
