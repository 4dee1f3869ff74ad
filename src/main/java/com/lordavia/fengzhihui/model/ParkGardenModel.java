/*
 * Passes an article query straight to the ApiStore article endpoint. The caller picks the category
 * or module through ArticlesBody and chooses the paging, and the reply comes back on RxHelper's
 * schedulers.
 */
package com.lordavia.fengzhihui.model;

import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.base.BaseModel;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;
import com.lordavia.fengzhihui.contract.ParkGardenContract;
import com.lordavia.fengzhihui.httpbody.ArticlesBody;
import com.lordavia.fengzhihui.utils.RetrofitUtils;
import com.lordavia.fengzhihui.utils.RxHelper;

import io.reactivex.Observable;

public class ParkGardenModel extends BaseModel implements ParkGardenContract.ParkGardenModel {

    public static ParkGardenModel getInstance() {
        return new ParkGardenModel();
    }

    @Override
    public Observable<IntroductionValueBean> getFindAllArticlesByID(ArticlesBody body, int pageNum, int pageSize) {
        // Nothing here checks or defaults the body or the page values; they go to the server
        // exactly as given.
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getFindAllArticlesByID(body, pageNum, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
