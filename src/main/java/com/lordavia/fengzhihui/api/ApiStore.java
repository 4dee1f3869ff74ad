/*
 * Declares the backend endpoints as a Retrofit interface that returns RxJava Observables. Each
 * method maps to one relative path, resolved against the Retrofit base URL, and Retrofit generates
 * the implementation. A call only builds the request, which runs once the Observable is
 * subscribed.
 */
package com.lordavia.fengzhihui.api;

import com.lordavia.fengzhihui.bean.BannerBean;
import com.lordavia.fengzhihui.bean.EssayDetailBean;
import com.lordavia.fengzhihui.bean.IntroductionKeyBean;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;
import com.lordavia.fengzhihui.bean.ResBean;
import com.lordavia.fengzhihui.bean.StringBean;
import com.lordavia.fengzhihui.bean.UserInfoBean;
import com.lordavia.fengzhihui.httpbody.ArticlesBody;
import com.lordavia.fengzhihui.httpbody.DemandBody;
import com.lordavia.fengzhihui.httpbody.EnrollBody;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.httpbody.UserRegisterBody;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiStore {

    // 注册
    @POST("front/user/register")
    Observable<ResBean> register(@Body UserRegisterBody body);

    // 登录
    @FormUrlEncoded
    @POST("front/user/login")
    Observable<StringBean> login(@Field("username") String username, @Field("password") String password);

    // 上传图片
    @Multipart
    @POST("front/file/uploadImage")
    Observable<StringBean> uploadImgFile(@Part MultipartBody.Part file);

    // 获取用户信息
    @POST("front/user/getUserInfo")
    Observable<UserInfoBean> getUserInfo(@Header("token") String token);

    // 分类分页列表
    @POST("front/classify/page")
    Observable<IntroductionKeyBean> getIntroduction(@Body IntroductionBody body, @Query("size") int pageSize, @Query("current") int pageNum);

    // 文章分页列表
    @POST("front/essay/page")
    Observable<IntroductionValueBean> getFindAllArticlesByID(@Body ArticlesBody body, @Query("size") int pageSize, @Query("current") int pageNum);

    // 文章详情
    @GET("front/essay/{id}")
    Observable<EssayDetailBean> getEssayDetail(@Path("id") String currentEssayId);

    // 获取图片地址
    @GET("common/file/getImage")
    Observable<ResBean> getImageUrl(@Query("path") String path);

    // 提交报名
    @POST("front/essayApply/submit")
    Observable<ResBean> essaySubmit(@Body EnrollBody enrollBody);

    // 轮播图
    @GET("front/slideshow/slideshowList")
    Observable<BannerBean> getAppBanner(@Query("effectModule")int effectModule);

    /**
     * Needs the login token in the token header together with the JSON demand body, like
     * getUserInfo.
     */
    @POST("front/userRequirements/add")
    Observable<ResBean> userRequirements(@Header("token")String token, @Body DemandBody body);

}
