/*
 * Article page answer: data wraps a records list, and each record is also the data of
 * EssayDetailBean, so lists and details share one shape.
 */
package com.lordavia.fengzhihui.bean;

import java.util.ArrayList;

/**
 * One page of articles (essay records).
 */
public class IntroductionValueBean extends ResBean<IntroductionValueBean.DataBean> {

    public static class DataBean {
        private ArrayList<RecordsBean> records;

        public ArrayList<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * Opened as DetailActivity's "id" extra and sent as EnrollmentActivity's "essayid".
             */
            private String id;
            private String title;
            private String briefIntroduction;
            /**
             * HTML; DetailActivity renders it with RichText and skips it when null.
             */
            private String detail;
            private String imageUrl;
            private String updateTime;
            /**
             * Passed on as EnrollmentActivity's "effectmodule" extra and from there into
             * EnrollBody.
             */
            private int effectModule;
            /**
             * EventDetailActivity shows its enroll button for any value but 0.
             */
            private int applyFunctionFlag;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getBriefIntroduction() {
                return briefIntroduction;
            }

            public String getDetail() {
                return detail;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getEffectModule() {
                return effectModule;
            }

            /**
             * 0 when the article takes no enrollment.
             */
            public int getApplyFunctionFlag() {
                return applyFunctionFlag;
            }
        }
    }
}
