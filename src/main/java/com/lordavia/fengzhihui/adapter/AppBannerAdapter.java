/*
 * Feeds a youth Banner carousel with BannerBean.DataBean records. onCreateHolder builds one bare
 * full-size ImageView per page, and onBindView reloads that view with the record's image through
 * Glide each time the page is bound.
 */
package com.lordavia.fengzhihui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The datas list goes to the library base class, which hands each element to onBindView.
 */
public class AppBannerAdapter extends BannerAdapter<BannerBean.DataBean,AppBannerAdapter.BannerViewHolder> {

    private Context mContext;

    public AppBannerAdapter(List<BannerBean.DataBean> datas,Context context) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to the page bounds on both axes, so an image of another
        // aspect ratio is distorted rather than cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean.DataBean data, int position, int size) {
        // The stored path is first mapped by MyApplication.getImageUrl, and the load is tied to
        // mContext.
        Glide.with(mContext).load(MyApplication.getImageUrl(data.getImageUrl())).into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
