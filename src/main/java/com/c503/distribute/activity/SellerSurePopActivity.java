/*
 * Confirmation pop-up in which the user picks a contact person from a company's user list and
 * submits a delivery order with that contact set as its leader. initShow fetches the users for the
 * injected order's trafficker id and builds an options picker over their names. A picked index
 * selects the matching ContactUser. The confirm click writes that contact into the
 * DeliveryBusiness, sends the whole DeliveryBusinessBase as JSON to orderConfirm, and on success
 * posts true under "Order_confirm_success" on RxBus and closes. mContactUserList and mUserNameList
 * are kept in the same order so picker indexes line up.
 */
package com.c503.distribute.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.c503.distribute.bean.ContactUser;
import com.c503.distribute.bean.DeliveryBusiness;
import com.c503.distribute.bean.DeliveryBusinessBase;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.distribute.R;
import com.c503.module.distribute.R2;
import com.google.gson.Gson;
import com.michaelflisar.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Opened through the router at this path, which supplies deliveryBusinessBase.
 */
@Route(path = "/lng_distribute/activity/SellerSurePopActivity")
public class SellerSurePopActivity extends RootActivity {

    @BindView(R2.id.distribute_please_choice_contact_tv)
    TextView mTvContactName;
    @BindView(R2.id.distribute_station_contact_phone_tv)
    TextView mTvContactPhone;
    /**
     * Must be injected before initShow runs, which reads it without a null check.
     */
    @Autowired
    DeliveryBusinessBase deliveryBusinessBase;

    /**
     * Parallel to mUserNameList: entry i here belongs to name i in the picker.
     */
    private List<ContactUser> mContactUserList;
    private List<String> mUserNameList;
    private OptionsPickerView mUserPicker;
    /**
     * Stays null until the user picks someone; confirm is refused while it is null.
     */
    private ContactUser mContactUser;

    @Override
    protected int getLayoutId() {
        return R.layout.pop_require_sure;
    }

    @Override
    public void initShow() {
        super.initShow();

        // The request starts before the lists and picker below are created. onNext uses them, so
        // it relies on main-thread delivery that comes after this method returns.
        getCompanyUserList(deliveryBusinessBase.getDeliveryBusiness().getTraffickerId());

        mContactUserList = new ArrayList<>();
        mUserNameList = new ArrayList<>();
        mUserPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the picked index in mUserNameList, and it maps to the same index in
                // mContactUserList.
                mContactUser = mContactUserList.get(options1);
                mTvContactName.setText(mContactUser.getRealname());
                mTvContactPhone.setText(mContactUser.getPhone());
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Starts with an empty list and is refilled once the user list arrives.
        mUserPicker.setPicker(mUserNameList);
    }

    @OnClick({R2.id.distribute_cancel_tv, R2.id.distribute_sure_tv, R2.id.distribute_please_choice_contact_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.distribute_cancel_tv) {
            finish();
        } else if (view.getId() == R.id.distribute_sure_tv) {
            if (mContactUser == null) {
                ToastUtils.showShortToast(R.string.distribute_contact_not_empty);
                return;
            }

            // The injected object is changed in place and then serialized as a whole.
            DeliveryBusiness deliveryBusiness = deliveryBusinessBase.getDeliveryBusiness();
            deliveryBusiness.setTraffickerLeaderPhone(mContactUser.getPhone());
            deliveryBusiness.setTraffickerLeaderId(mContactUser.getUserId());
            deliveryBusiness.setTraffickerLeaderName(mContactUser.getRealname());
            deliveryBusinessBase.setDeliveryBusiness(deliveryBusiness);

            // Uses the app-wide Gson, so the JSON keys follow its settings.
            Gson gson = BaseApplication.getAppComponent().getGson();
            String base = gson.toJson(deliveryBusinessBase);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), base);
            orderConfirm(body);
        } else if (view.getId() == R.id.distribute_please_choice_contact_tv) {
            // With an empty list the picker isn't shown; the toast says that no contacts are
            // available.
            if (mContactUserList.size() <= 0) {
                ToastUtils.showShortToast(R.string.distribute_no_contact);
                return;
            }
            mUserPicker.show();
        }
    }

    /**
     * A null or empty company id skips the request, so the list stays empty and choosing a contact
     * only shows the no-contact toast.
     */
    public void getCompanyUserList(String companyId) {
        if (companyId == null || companyId.isEmpty()) {
            return;
        }
        BaseApplication.getAppComponent().getStationManagerService()
                .getCompanyUserByCompanyId(companyId)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<ContactUser>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<ContactUser>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<ContactUser>> result) {
                        // Code 1 is treated as success; any other code shows the server message.
                        if (result.getCode() == 1) {
                            // An empty or missing list leaves the previous contents in place.
                            if (result.getData() == null || result.getData().size() <= 0) {
                                return;
                            }

                            // Clearing both lists before refilling keeps their indexes aligned and
                            // avoids duplicates on repeated loads.
                            mContactUserList.clear();
                            mUserNameList.clear();
                            mContactUserList.addAll(result.getData());
                            for (ContactUser contactUser : result.getData()) {
                                mUserNameList.add(contactUser.getRealname());
                            }
                            mUserPicker.setPicker(mUserNameList);
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtils.showShortToast(errMsg);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, getClass()));
    }

    /**
     * Posts the prepared JSON body and handles the reply on the main thread.
     */
    private void orderConfirm(RequestBody body) {
        BaseApplication.getAppComponent().getStationManagerService()
                .orderConfirm(body)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        if (result.getCode() == 1) {
                            ToastUtils.showShortToast(R.string.distribute_require_confirm_success);
                            // Other screens listening on this RxBus key are told the order was
                            // confirmed before this one closes.
                            RxBus.get().withKey("Order_confirm_success").send(true);
                            finish();
                        } else {
                            // On failure the screen stays open, so the user can retry.
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtils.showShortToast(errMsg);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, getClass()));
    }

}
