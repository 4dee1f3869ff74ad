/*
 * Binds article records from IntroductionValueBean into rows with a remote picture, a title and a
 * brief introduction. The fields bound match IntroductionAdapter and ListValueAdapter, and the row
 * layout is the id passed to the constructor.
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

public class ParkAdapter extends BaseQuickAdapter<IntroductionValueBean.DataBean.RecordsBean, BaseViewHolder> {
    public ParkAdapter(int layoutResId, List<IntroductionValueBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroductionValueBean.DataBean.RecordsBean item) {
        helper.addOnClickListener(R.id.item_parent);
        ImageView imageView = helper.getView(R.id.item_icon);
        // The record's image path is mapped by MyApplication.getImageUrl and loaded asynchronously
        // into the reused item_icon view.
        Glide.with(mContext).load(MyApplication.getImageUrl(item.getImageUrl())).into(imageView);
        helper.setText(R.id.item_title, item.getTitle());
        helper.setText(R.id.item_content, item.getBriefIntroduction());
    }
}
