/*
 * Binds article records from IntroductionValueBean to a card with a remote image, a title and a
 * brief introduction. ListValueAdapter and ParkAdapter bind the same fields, and the layout each
 * uses is whatever the caller passes in.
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

public class IntroductionAdapter extends BaseQuickAdapter<IntroductionValueBean.DataBean.RecordsBean,BaseViewHolder> {
    public IntroductionAdapter(int layoutResId, List<IntroductionValueBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroductionValueBean.DataBean.RecordsBean item) {
        helper.addOnClickListener(R.id.item_parent);
        ImageView imageView = helper.getView(R.id.item_icon);
        // mContext is the field inherited from BaseQuickAdapter, and the stored image path passes
        // through MyApplication.getImageUrl before Glide fetches it.
        Glide.with(mContext).load(MyApplication.getImageUrl(item.getImageUrl())).into(imageView);

        helper.setText(R.id.item_title,item.getTitle());
        helper.setText(R.id.item_content,item.getBriefIntroduction());
    }
}
