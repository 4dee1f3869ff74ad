/*
 * Tests the mine page's login, the links on the page, the login request's form on the wire, and
 * DemandActivity's requirement form, all against BackendServer. MainActivity is launched with
 * is_enrollment so the mine page is the one shown. A successful login leaves a token that
 * MyApplication.getToken reports and the SPUtils token key holds. Later launches and requirement
 * submits depend on that token, and AppTestCase clears it before each test.
 */
package com.lordavia.fengzhihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lordavia.fengzhihui.activity.DemandActivity;
import com.lordavia.fengzhihui.activity.LoginActivity;
import com.lordavia.fengzhihui.activity.MainActivity;
import com.lordavia.fengzhihui.activity.RegisterActivity;
import com.lordavia.fengzhihui.activity.WebActivity;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.utils.RetrofitUtils;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MineTest extends AppTestCase {

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void loginRefusesAWrongPasswordAndShowsTheProfileForTheRightOne() throws Exception {
        // is_enrollment puts the pager on the mine page, so the login form found below is the
        // visible one.
        MainActivity activity = launch(MainActivity.class, new Intent().putExtra("is_enrollment", true));
        activity.findViewById(R.id.mine_login).performClick();
        // An empty account is refused before any request, so the toast is set at once.
        assertEquals("请输入用户名", toast());

        type(activity.getWindow().getDecorView(), R.id.mine_account, "demo");
        type(activity.getWindow().getDecorView(), R.id.mine_psw, "wrong");
        activity.findViewById(R.id.mine_login).performClick();
        waitFor(() -> "用户名或密码错误".equals(toast()));
        // A refused login leaves the token empty.
        assertTrue(MyApplication.getToken().isEmpty());

        type(activity.getWindow().getDecorView(), R.id.mine_psw, "123456");
        activity.findViewById(R.id.mine_login).performClick();
        View info = activity.findViewById(R.id.mine_info_layout);
        waitFor(() -> info.getVisibility() == View.VISIBLE);
        // A token is stored only when the login succeeds, and the profile replaces the login form.
        assertFalse(MyApplication.getToken().isEmpty());
        assertEquals("演示用户", ((TextView) activity.findViewById(R.id.mine_name)).getText().toString());
        assertEquals("demo", ((TextView) activity.findViewById(R.id.mine_info_account)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.mine_login_layout).getVisibility());
        activity.findViewById(R.id.mine_demand).performClick();
        assertEquals(DemandActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With the stored token, the next launch shows the profile without the form.
        View nextInfo = launch(MainActivity.class, new Intent()).findViewById(R.id.mine_info_layout);
        // A fresh launch shows the profile from the token kept by the earlier login, without
        // logging in again.
        waitFor(() -> nextInfo.getVisibility() == View.VISIBLE);
    }

    @Test
    public void loginSendsThePasswordInTheBodyAndNotInTheAddress() throws Exception {
        Request[] sent = new Request[1];
        // The interceptor keeps the request OkHttp sends, so its address and body can be read
        // afterwards.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent[0] = chain.request();
            return chain.proceed(chain.request());
        }).build();
        // A Retrofit built like the app's but with this client calls login directly; blockingFirst
        // waits for the answer on the test thread.
        assertTrue(new Retrofit.Builder().baseUrl(MyApplication.getBaseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiStore.class).login("demo", "123456").blockingFirst().isSuccess());
        // The password must not appear anywhere in the address, query string included.
        assertFalse(sent[0].url().toString().contains("123456"));
        Buffer body = new Buffer();
        sent[0].body().writeTo(body);
        // The whole form-encoded body is compared, so the field names and their order matter too.
        assertEquals("username=demo&password=123456", body.readUtf8());
    }

    @Test
    public void linksOpenRegistrationAndTheAgreementPage() throws Exception {
        MainActivity activity = launch(MainActivity.class, new Intent());
        activity.findViewById(R.id.mine_register).performClick();
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.mine_agreement).performClick();
        // The agreement link opens LoginActivity, whose privacy link in turn opens the web page.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        launch(LoginActivity.class, new Intent()).findViewById(R.id.login_intimacy).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebView page = launch(WebActivity.class, web).findViewById(R.id.web_view);
        // WebActivity must load exactly the url it received in its extra.
        assertEquals(web.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
    }

    private DemandActivity demand(String content) {
        DemandActivity activity = launch(DemandActivity.class, new Intent());
        type(activity.getWindow().getDecorView(), R.id.demand_content, content);
        type(activity.getWindow().getDecorView(), R.id.demand_phone, "13800000000");
        activity.findViewById(R.id.submit).performClick();
        return activity;
    }

    @Test
    public void requirementIsStoredForTheLoggedInUser() throws Exception {
        // This runs with no token, so a blank content is refused before login is checked.
        demand(" ");
        assertEquals("请输入需求内容", toast());
        // A token from a real login is stored under the token key, which the demand screen then
        // sends.
        SPUtils.getInstance().put("token", RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .login("demo", "123456").blockingFirst().getData());
        int before = server.requirements.size();
        DemandActivity activity = demand("需要会议室");
        waitFor(activity::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals("需要会议室", server.requirements.get(before).get("content").getAsString());
        // The backend stores the account behind the token with the requirement, which shows the
        // token reached it.
        assertEquals("demo", server.requirements.get(before).get("account").getAsString());
    }

    @Test
    public void requirementWithoutLoginIsRefused() throws Exception {
        int before = server.requirements.size();
        DemandActivity activity = demand("需要会议室");
        // Without a token the refusal comes as a toast, the screen stays open and nothing is
        // stored.
        waitFor(() -> "请先登录".equals(toast()));
        assertFalse(activity.isFinishing());
        assertEquals(before, server.requirements.size());
    }

}
