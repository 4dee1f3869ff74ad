/*
 * Reuses DetailActivity's loading and showing of an article with its own layout, which must hold
 * detail_enroll as well as the title and content views, and adds an enroll button once the article
 * arrives.
 */
package com.lordavia.fengzhihui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;

/**
 * 活动详情界面: an article's detail with the enroll button, shown when the article takes
 * enrollment.
 */
public class EventDetailActivity extends DetailActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected void show(IntroductionValueBean.DataBean.RecordsBean essay) {
        super.show(essay);
        Button enroll = findViewById(R.id.detail_enroll);
        // Flag 0 hides the button; any other value shows it and passes the article's id and module
        // to EnrollmentActivity.
        if (essay.getApplyFunctionFlag() == 0) {
            enroll.setVisibility(View.GONE);
        } else {
            enroll.setVisibility(View.VISIBLE);
            enroll.setOnClickListener(v -> startActivity(new Intent(getBaseContext(), EnrollmentActivity.class).putExtra("essayid", essay.getId()).putExtra("effectmodule", essay.getEffectModule())));
        }
    }
}
