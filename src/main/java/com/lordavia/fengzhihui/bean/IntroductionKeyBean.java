/*
 * Category page answer: data wraps a records list of categories, each with an id, a name and an
 * image URL.
 */
package com.lordavia.fengzhihui.bean;

import java.util.ArrayList;

/**
 * One page of categories (classify records).
 */
public class IntroductionKeyBean extends ResBean<IntroductionKeyBean.DataBean> {

    public static class DataBean {
        private ArrayList<RecordsBean> records;

        public ArrayList<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Not the top-level RecordsBean, which HomeFragment uses as its section key.
         */
        public static class RecordsBean {
            private String id;
            private String name;
            private String imageUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
