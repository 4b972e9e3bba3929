/*
 * Shows the details of one piece of equipment identified by the equipId argument. initShow starts
 * a request to the station manager service. A response with code 1 passes its data to handleData,
 * which fills nine text views. Any other code, or a failed request, only shows a long toast. The
 * wait dialog shown before the request is hidden in onError or onComplete.
 */
package com.cyvovik.zhlng.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.ToastUtils;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.bean.EEquipStatus;
import com.cyvovik.zhlng.bean.EEquipType;
import com.cyvovik.zhlng.bean.Equip;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/lng_main/fragment/EquipDetailFragment")
public class EquipDetailFragment extends RootFragment {

    @Autowired(name = "equipId")
    String equipId;

    @BindView(R.id.main_equip_code_tv)
    TextView mEquipCodeTv;

    @BindView(R.id.main_equip_name_tv)
    TextView mEquipNameTv;

    @BindView(R.id.main_equip_type_tv)
    TextView mEquipTypeTv;

    @BindView(R.id.main_equip_status_tv)
    TextView mEquipStatusTv;

    @BindView(R.id.main_equip_product_time_tv)
    TextView mEquipProductTimeTv;

    @BindView(R.id.main_equip_expire_time_tv)
    TextView mEquipExpireTimeTv;

    @BindView(R.id.main_equip_factory_name_tv)
    TextView mEquipFactoryNameTv;

    @BindView(R.id.main_equip_factory_phone_tv)
    TextView mEquipFactoryPhoneTv;

    @BindView(R.id.main_equip_factory_address_tv)
    TextView mEquipFactoryAddressTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equip_detail;
    }

    @Override
    protected int getTitleId() {
        return R.string.main_equip_detail;
    }

    @Override
    public void initShow() {
        super.initShow();
        getEquipDetail();
    }

    private void getEquipDetail() {
        showWaitDialog();
        // equipId is the value the injector copied from the arguments, passed to getEquipDetail
        // unchanged.
        BaseApplication.getAppComponent().getStationManagerService().getEquipDetail(equipId)
                .map(new ApiDataMapFunction<HttpResult<Equip>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<Equip>>(new CustomDataCallback<HttpResult<Equip>>() {
                    @Override
                    public void onNext(HttpResult<Equip> equipHttpResult) {
                        // Code 1 is the only value treated as success. A null data payload is then
                        // ignored by handleData.
                        if (equipHttpResult.getCode() == 1) {
                            handleData(equipHttpResult.getData());
                        } else {
                            ToastUtils.showLongToast(equipHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showLongToast(message);
                        hideWaitDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideWaitDialog();
                    }
                }, getClass()));
    }

    private void handleData(Equip equip) {
        // A null equip leaves every view showing the text the layout gave it.
        if (equip == null) {
            return;
        }
        // Each text field maps null to an empty string. Type and status are converted with
        // StringUtils.toInt using -1 as the fallback, passed through the enum's getPageByValue,
        // and shown as its getAction result.
        mEquipCodeTv.setText(equip.getProductCode() == null ? "" : equip.getProductCode());
        mEquipNameTv.setText(equip.getName() == null ? "" : equip.getName());
        mEquipTypeTv.setText(EEquipType.getPageByValue(StringUtils.toInt(equip.getType(), -1)).getAction());
        mEquipStatusTv.setText(EEquipStatus.getPageByValue(StringUtils.toInt(equip.getStatus(), -1)).getAction());
        mEquipProductTimeTv.setText(DateUtils.transForDateYMD(equip.getProductDate()));
        mEquipExpireTimeTv.setText(DateUtils.transForDateYMD(equip.getExpiryTime()));
        mEquipFactoryNameTv.setText(equip.getFactory() == null ? "" : equip.getFactory());
        mEquipFactoryPhoneTv.setText(equip.getFactoryPhone() == null ? "" : equip.getFactoryPhone());
        mEquipFactoryAddressTv.setText(equip.getAddress()==null?"":equip.getAddress());

        // The status is converted a second time to choose a background. STOCK, ONLINE and DISCARD
        // each have their own drawable, and any other constant takes the default branch, which
        // uses the same drawable as STOCK.
        switch (EEquipStatus.getPageByValue(StringUtils.toInt(equip.getStatus(), -1))) {
            case STOCK:
                mEquipStatusTv.setBackgroundResource(R.drawable.main_shape_2d8cf0_bg);
                break;
            case ONLINE:
                mEquipStatusTv.setBackgroundResource(R.drawable.main_shape_19be6b_bg);
                break;
            case DISCARD:
                mEquipStatusTv.setBackgroundResource(R.drawable.main_shape_ed4014_bg);
                break;
            default:
                mEquipStatusTv.setBackgroundResource(R.drawable.main_shape_2d8cf0_bg);
                break;
        }
    }
}
