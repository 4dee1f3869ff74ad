/*
 * Banner answer whose data is a list of slides, each carrying only an image URL.
 */
package com.lordavia.fengzhihui.bean;

import java.util.ArrayList;

/**
 * The slides of one module's banner.
 */
public class BannerBean extends ResBean<ArrayList<BannerBean.DataBean>> {

    public static class DataBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
