/*
 * Request body for the article list call: classifyId names one category and effectModule names a
 * module, each settable alone. HomeModel sets only the first and IntroductionModel only the
 * second.
 */
package com.lordavia.fengzhihui.httpbody;

public class ArticlesBody {
    private String classifyId;
    private String effectModule;

    public String getClassifyId() {
        return classifyId;
    }

    public String getEffectModule() {
        return effectModule;
    }

    public void setEffectModule(String effectModule) {
        this.effectModule = effectModule;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }
}
