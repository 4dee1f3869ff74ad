/*
 * Offers two registration paths, launching FirmRegisterActivity or OneselfRegisterActivity from
 * the matching button; the back button finishes this screen.
 */
package com.lordavia.fengzhihui.activity;

import android.content.Intent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.base.BaseActivity;

public class RegisterActivity extends BaseActivity {


    @Override
    protected void initView() {

        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar)
                .statusBarDarkFont(true)
                .init();

        // Each button starts its screen without finishing this one, so pressing back from either
        // returns here.
        findViewById(R.id.firm_reg)
                .setOnClickListener(v -> startActivity(new Intent(getBaseContext(), FirmRegisterActivity.class)));


        findViewById(R.id.oneself_reg)
                .setOnClickListener(v -> startActivity(new Intent(getBaseContext(), OneselfRegisterActivity.class)));
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }
}
