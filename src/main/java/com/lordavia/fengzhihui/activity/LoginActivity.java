/*
 * Login screen: initView finds the two text views, and initData makes the privacy text open an
 * agreement page.
 */
package com.lordavia.fengzhihui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.base.BaseActivity;

public class LoginActivity extends BaseActivity {

    private TextView mIntimacy, mServeView;


    @Override
    protected void initView() {
        mServeView = findViewById(R.id.login_serve);
        mIntimacy = findViewById(R.id.login_intimacy);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        mIntimacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is passed to WebActivity under the "url" extra, which
                // WebActivity is expected to load.
                startActivity(new Intent(getBaseContext(), WebActivity.class).putExtra("url", "https://portal.example/agreement"));
            }
        });
    }

}
