/*
 * Hosts a two-page home screen: a pager that does not swipe, holding a home fragment and a mine
 * fragment, kept in step with a radio group of tab buttons. initView builds the pager, adapter and
 * listeners over an empty fragment list, and initData then fills that list, so initView must run
 * first. Selecting a page checks the matching radio child and recolors the status bar, while
 * tapping a radio child selects its page. On first launch a privacy-policy dialog that cannot be
 * dismissed blocks the screen until one of its two buttons is pressed.
 */
package com.lordavia.fengzhihui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.adapter.FragmentAdapter;
import com.lordavia.fengzhihui.base.BaseActivity;
import com.lordavia.fengzhihui.fragment.HomeFragment;
import com.lordavia.fengzhihui.fragment.MineFragment;
import com.lordavia.fengzhihui.ui.NoScrollViewPager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    private NoScrollViewPager mViewPager;
    private RadioGroup mGroupButton;

    private ArrayList<Fragment> mFragment;
    private FragmentAdapter mFragmentAdapter;

    /**
     * Status-bar colors indexed by page position, so the array needs one entry for each fragment
     * in mFragment.
     */
    private String[] colors = {"#FFFFFF","#516380"};

    @Override
    protected void initData() {
        HomeFragment homeFragment = new HomeFragment();
        mFragment.add(homeFragment);
        MineFragment mineFragment = new MineFragment();
        mFragment.add(mineFragment);
        // The adapter was built over this same list in initView, so this notify is what makes the
        // two pages appear.
        mFragmentAdapter.notifyDataSetChanged();
        // A true is_enrollment extra opens straight onto position 1, the mine fragment, instead of
        // the home page.
        boolean isEnrollment = getIntent().getBooleanExtra("is_enrollment",false);
        if (isEnrollment){
            mViewPager.setCurrentItem(1);
        }

        // 用户协议、隐私政策
        boolean firstApp = SPUtils.getInstance().getBoolean("first_app", true);
        // The flag defaults to true when it was never stored, so the dialog appears on every
        // launch until the accept button writes false.
        if (firstApp){
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_protocol, null);
            AlertDialog alertDialog = new AlertDialog.Builder(this).setView(layout).create();
            // Together these keep the dialog up against back presses and outside taps, leaving the
            // two buttons as the only way out.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            TextView textView = layout.findViewById(R.id.protocol_content);
            // Both linked titles open the same web page in WebActivity, and the rest of the text
            // is plain.
            SpanUtils.with(textView)
                    .append("感谢您信任并使用云途！我们依据最新法律法规及监管政策要求，更新了")
                    .append("《云途隐私权政策》")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            startActivity(new Intent(getBaseContext(), WebActivity.class).putExtra("url","https://yuntu.example/agreement"));
                        }
                    })
                    .append("，特此向您推送本提示。")
                    .appendLine()
                    .append("请您务必仔细阅读并透彻理解相关条规内容，在确认充分理解并同意后使用云途相关产品或服务。点击同意即代表您已阅读并同意")
                    .append("《云途隐私权政策》")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            startActivity(new Intent(getBaseContext(), WebActivity.class).putExtra("url","https://yuntu.example/agreement"));

                        }
                    })
                    .append("，如果您不同意，将可能影响使用云途的产品和服务。")
                    .appendLine()
                    .append("我们将按法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全可控。")
                    .create();

            layout.findViewById(R.id.protocol_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the dialog and this activity without storing anything, so
                    // the dialog returns on the next launch.
                    alertDialog.dismiss();
                    finish();
                }
            });
            layout.findViewById(R.id.protocol_enter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPUtils.getInstance().put("first_app",false);
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    @Override
    protected void initView() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // colors[0] is used here because position 0 is the page shown first, unless the enrollment
        // jump changes it.
        immersionBar.statusBarDarkFont(true).statusBarColor(colors[0]).fitsSystemWindows(true).init();

        mViewPager = findViewById(R.id.main_vp);
        mGroupButton = findViewById(R.id.main_group);

         mFragment = new ArrayList<>();

        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragment);
        mViewPager.setAdapter(mFragmentAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relies on the radio group's children being RadioButtons in page order, one per
                // page. Checking it here keeps the tabs correct when the page changes from code,
                // such as the is_enrollment jump.
                RadioButton button = (RadioButton) mGroupButton.getChildAt(position);
                button.setChecked(true);

                // Reuses the ImmersionBar built in initView; position indexes colors, so adding a
                // third page would need a third color.
                immersionBar.statusBarDarkFont(true).statusBarColor(colors[position]).fitsSystemWindows(true).init();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        int count = mGroupButton.getChildCount();
        for (int i = 0; i < count; i++) {
            int finalI = i;
            // finalI copies i because a lambda can only capture an effectively final local.
            mGroupButton.getChildAt(i).setOnClickListener(v -> mViewPager.setCurrentItem(finalI));
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;

    }
}
