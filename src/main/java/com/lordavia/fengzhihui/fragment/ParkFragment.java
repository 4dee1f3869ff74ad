/*
 * Lists a category's articles in a RecyclerView and opens DetailActivity with the tapped article's
 * id. A request needs both a presenter and a category id, so load runs from initData and again
 * from reloadData and sends only once both exist. Each answer replaces the whole list. Subclasses
 * change only the row look, through createAdapter.
 */
package com.lordavia.fengzhihui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.activity.DetailActivity;
import com.lordavia.fengzhihui.adapter.rvadapter.ParkAdapter;
import com.lordavia.fengzhihui.base.BaseMvpFragment;
import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;
import com.lordavia.fengzhihui.contract.ParkGardenContract;
import com.lordavia.fengzhihui.httpbody.ArticlesBody;
import com.lordavia.fengzhihui.presenter.ParkGardenPresenter;

import java.util.ArrayList;

/**
 * One park tab: the articles of the category that reloadData names; an article opens its detail.
 */
public class ParkFragment extends BaseMvpFragment<ParkGardenPresenter> implements ParkGardenContract.ParkGardenView {

    /**
     * Protected so a subclass's createAdapter can bind the same list that success fills.
     */
    protected ArrayList<IntroductionValueBean.DataBean.RecordsBean> mRecordsBeans = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * The category to list; it may arrive before or after the presenter exists.
     */
    private String mClassifyId;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_park;
    }

    /**
     * Called from initView; ParkBaseFragment overrides it to show the same records as
     * AdvisoryAdapter rows.
     */
    protected BaseQuickAdapter createAdapter() {
        return new ParkAdapter(R.layout.item_home_park, mRecordsBeans);
    }

    @Override
    protected void initView(View view) {
        mAdapter = createAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.park_rv);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> startActivity(new Intent(getContext(), DetailActivity.class).putExtra("id", mRecordsBeans.get(position).getId())));
    }

    @Override
    protected void initData() {
        super.initData();
        load();
    }

    public void reloadData(String id) {
        mClassifyId = id;
        load();
    }

    private void load() {
        // With either one missing nothing is sent; for example, a reloadData before the presenter
        // exists only stores the id, and the load in initData can send it later.
        if (mPresenter != null && mClassifyId != null) {
            ArticlesBody body = new ArticlesBody();
            body.setClassifyId(mClassifyId);
            mPresenter.getFindAllArticlesByID(body, 50, 1);
        }
    }

    @Override
    public void success(ArrayList<IntroductionValueBean.DataBean.RecordsBean> records) {
        // The list is cleared and refilled in place, not replaced, since the adapter holds this
        // very instance.
        mRecordsBeans.clear();
        mRecordsBeans.addAll(records);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String code) {
        ToastUtils.showShort(code);
    }

    @Override
    public void startActivity() {

    }

    @Override
    public BasePresenter initPresenter() {
        return ParkGardenPresenter.newInstance();
    }
}
