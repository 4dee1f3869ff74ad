/*
 * Wraps one map from string keys to lists of article records. It has a plain getter and setter,
 * and the field stays null until setInMap is called.
 */
package com.lordavia.fengzhihui.httpbody;

import com.lordavia.fengzhihui.bean.IntroductionValueBean;

import java.util.ArrayList;
import java.util.HashMap;

public class MapBody {
    private HashMap<String,ArrayList<IntroductionValueBean.DataBean.RecordsBean>> mInMap;


    public HashMap<String, ArrayList<IntroductionValueBean.DataBean.RecordsBean>> getInMap() {
        return mInMap;
    }

    public void setInMap(HashMap<String, ArrayList<IntroductionValueBean.DataBean.RecordsBean>> mInMap) {
        this.mInMap = mInMap;
    }
}
