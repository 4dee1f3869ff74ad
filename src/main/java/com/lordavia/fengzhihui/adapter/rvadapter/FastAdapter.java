/*
 * Binds local FastBean entries to a row: the icon is a drawable resource id set directly, with no
 * network load, next to the entry's text.
 */
package com.lordavia.fengzhihui.adapter.rvadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.bean.FastBean;

import java.util.List;

public class FastAdapter extends BaseQuickAdapter<FastBean,BaseViewHolder> {
    public FastAdapter(int layoutResId, List<FastBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FastBean item) {
        ImageView imageView = helper.getView(R.id.item_icon);
        imageView.setImageResource(item.getResId());
        helper.setText(R.id.item_content,item.getContent());
        // Clicks on parent_layout reach the item-child click listener, not the item click
        // listener.
        helper.addOnClickListener(R.id.parent_layout);
    }
}
