/*
 * Lets the user choose a supplying company for a given companyId and sends the choice back over
 * RxBus. One request fills both the shown list mDatas and the master list allCompanies. Typing or
 * pressing search rebuilds mDatas from allCompanies by name, so filtering never loses entries. A
 * tap on a row posts that Company under the key "Purchase_Company" and closes the host activity.
 * Pull-to-refresh and load-more are off because the whole list arrives in one response.
 */
package com.c503.module.monitor.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootListFragment;
import com.c503.module.common.bean.Company;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.IconCenterEditText;
import com.c503.module.monitor.R;
import com.c503.module.monitor.R2;
import com.c503.module.monitor.adapter.CompanyAdapter;
import com.michaelflisar.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/lng_monitor/fragment/PurchaseCompanyListFragment")
public class PurchaseCompanyListFragment extends RootListFragment<Company> {
    @BindView(R2.id.mng_icon_search_edt)
    IconCenterEditText mSearchView;

    @Autowired(name = "companyId")
    String companyId;

    /**
     * The unfiltered copy of the last successful response; search reads only this list and never
     * changes it.
     */
    private ArrayList<Company> allCompanies = new ArrayList<>();


    @Override
    public void initShow() {
        super.initShow();
        // Search runs on a search-icon click and also on every text change through the watcher, so
        // the list follows the text as it is typed.
        mSearchView.setOnSearchClickListener(mSearchClickListener);
        mSearchView.setOnTouchListener(mOnDeleteTouchListener);
        mSearchView.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_purchase_company;
    }

    @Override
    protected int getTitleId() {
        return R.string.mnt_purchase_company;
    }

    @Override
    protected void initAdapter() {
        mAdapter = new CompanyAdapter(mDatas);
    }

    @Override
    protected void requestInterfaceData() {
        getCompanyList();
    }

    @Override
    protected void itemClick(View view, int i) {
        // The index points into the filtered mDatas, so the company sent is the one visible in
        // that row; PurchaseFragment listens on the same key.
        RxBus.get().withKey("Purchase_Company").send(mDatas.get(i));
        mActivity.finish();
    }

    private IconCenterEditText.OnSearchClickListener mSearchClickListener = new IconCenterEditText.OnSearchClickListener() {
        @Override
        public void onSearchClick(View view) {
            search(mSearchView.getText().toString());
        }
    };

    private View.OnTouchListener mOnDeleteTouchListener = new View.OnTouchListener() {

        // Index 0 of getCompoundDrawables() is the left drawable. Its width sets the threshold:
        // with getRight() 1000 and a width of 60, any touch at x of 840 or more clears the text.
        final int DRAWABLE_LEFT = 0;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Touch near the right edge clears the search text
            if (event.getX() + 100 >= (mSearchView.getRight() - mSearchView.getCompoundDrawables()[DRAWABLE_LEFT].getBounds().width())) {
                mSearchView.setText("");
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles focus and
            // the cursor.
            return false;
        }
    };

    /**
     * afterTextChanged also fires for setText(""), so clearing the field runs search("") and the
     * full list comes back.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            search(s.toString());
        }
    };


    /**
     * The service returns every company at once, so refreshing and paging have nothing to add.
     */
    @Override
    protected boolean idFreshen() {
        return false;
    }

    @Override
    protected boolean idLoadMore() {
        return false;
    }


    /**
     * Pattern.quote makes characters such as "." or "(" match literally, and find() accepts a
     * match anywhere in the name, case-sensitive. For example, "Gas" matches "City Gas Co" but not
     * "city gas". An empty string matches every name.
     */
    private void search(String temp) {
        ArrayList<Company> matches = new ArrayList<>();
        Pattern pattern = Pattern.compile(Pattern.quote(temp));
        for (int i = 0; i < allCompanies.size(); i++) {
            Matcher matcher = pattern.matcher(allCompanies.get(i).getName());
            if (matcher.find()) {
                matches.add(allCompanies.get(i));
            }
        }
        mDatas.clear();
        mDatas.addAll(matches);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * A null or empty companyId sends no request, so the list stays empty.
     */
    private void getCompanyList() {
        if (companyId == null || companyId.isEmpty()) {
            return;
        }
        BaseApplication.getAppComponent().getSystemService().getCompanySupply(companyId)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<Company>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<ArrayList<Company>>>(new CustomDataCallback<HttpResult<ArrayList<Company>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<Company>> result) {
                        // Any code other than 1 shows the server message and keeps the current
                        // lists.
                        if (result.getCode() != 1) {
                            ToastUtils.showShortToast(result.getMessage());
                            return;
                        }
                        // Both lists are replaced, not appended, so a reload cannot duplicate
                        // rows; any text already in the search box is not reapplied to the new
                        // data.
                        mDatas.clear();
                        allCompanies.clear();
                        mDatas.addAll(result.getData());
                        allCompanies.addAll(result.getData());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {
                    }

                }, getClass()));
    }

}
