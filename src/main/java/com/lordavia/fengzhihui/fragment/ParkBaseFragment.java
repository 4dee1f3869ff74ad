package com.lordavia.fengzhihui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.adapter.rvadapter.AdvisoryAdapter;

/**
 * The other park tab: the same category list, shown as dated news rows.
 */
public class ParkBaseFragment extends ParkFragment {

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Uses the same list as the parent, so success fills these rows too; only the row layout
        // differs.
        return new AdvisoryAdapter(R.layout.item_advisory, mRecordsBeans);
    }
}
