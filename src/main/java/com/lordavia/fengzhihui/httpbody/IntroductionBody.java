package com.lordavia.fengzhihui.httpbody;

/**
 * Request body naming the module whose categories to fetch.
 */
public class IntroductionBody {
    /**
     * HomeFragment sets Constant.CLASSIFY_EFFECTMODULE_HOME here.
     */
    private int effectModule;

    public void setEffectModule(int effectModule) {
        this.effectModule = effectModule;
    }
}
