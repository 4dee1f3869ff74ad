/*
 * Relative endpoint paths for the app's HTTP requests, covering home data, login and user info,
 * articles, registration, images and form submissions.
 */
package com.lordavia.fengzhihui.common;

/**
 * Interface fields are implicitly public static final, and ESSAY_DETAIL keeps an {id} segment that
 * must be filled with an essay id.
 */
public interface HttpUrl {

    /**
     * 首页-轮播图
     */
    String BANNER_URL = "front/slideshow/slideshowList";
    /**
     * 首页-常用企业服务（园区简介等信息）
     */
    String HOME_INTRODUCTION = "front/classify/page";

    /**
     * 登录
     */
    String APP_LOGIN = "front/user/login";

    /**
     * 拉取个人信息
     */
    String GET_USER_INFO = "front/user/getUserInfo";

    /**
     * 文章列表信息
     */
    String HOME_ARTICLES = "front/essay/page";

    /**
     * 详情页面信息
     */
    String ESSAY_DETAIL = "front/essay/{id}";

    /**
     * 用户注册
     */
    String APP_REGISTER = "front/user/register";
    /**
     * 上传头像
     */
    String UPLOAD_IMG_FILE = "front/file/uploadImage";
    /**
     * 图片
     */
    String GET_IMAGE_URL = "common/file/getImage";
    /**
     * 峰会的提交
     */
    String ESSAY_SUBMIT = "front/essayApply/submit";
    /**
     * 需求的提交
     */
    String USER_REQUIREMENTS = "front/userRequirements/add";
}
