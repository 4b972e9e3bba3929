/*
 * Shows a confirm popup where the user picks one of a company's contacts from a wheel picker and
 * then sees that contact's name and phone. The constructor stores the company id. bindEvent then
 * requests the contacts, finds the two text views and builds the picker over an empty name list.
 * getCompanyUserList fills a contact list and a parallel name list and refreshes the picker, whose
 * row index maps back to a contact. setCompanyId clears all of this and reloads.
 */
package com.c503.distribute.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.c503.distribute.bean.ContactUser;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.distribute.R;
import com.c503.module.distribute.R2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SellerRequireSurePop extends BasePopupWindow {

    private View popView;

    private TextView mTvContactName,mTvContactPhone;

    /**
     * Holds the same contacts in the same order as mUserNameList, so picker row i selects
     * mContactUserList.get(i).
     */
    private List<ContactUser> mContactUserList;
    private ContactUser mContactUser; //联系人

    private OptionsPickerView mUserPicker;
    private List<String> mUserNameList;

    private String companyId ;//公司id

    /**
     * Text the contact view has in the layout, kept so setCompanyId can restore it after a chosen
     * contact is cleared.
     */
    private CharSequence mDefaultContactName;


    public SellerRequireSurePop(Context context,String companyId) {
        super(context);
        this.companyId = companyId;
        // bindEvent reads popView, so it relies on the superclass constructor having already
        // called onCreatePopupView. It must also run after companyId is stored, because it
        // requests that company's contacts.
        bindEvent();
    }

    private void bindEvent(){
        mContactUserList = new ArrayList<>();
        mUserNameList = new ArrayList<>();

        //获取联系人列表
        getCompanyUserList(companyId);

        mTvContactName = popView.findViewById(R.id.distribute_please_choice_contact_tv);
        mTvContactPhone = popView.findViewById(R.id.distribute_station_contact_phone_tv);
        mDefaultContactName = mTvContactName.getText();

        //联系人选择器
        mUserPicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mContactUser = mContactUserList.get(options1);
                mTvContactName.setText(mContactUser.getRealname());
                mTvContactPhone.setText(mContactUser.getPhone());
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        mUserPicker.setPicker(mUserNameList);

    }


    @Override
    public View onCreatePopupView() {
        popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_require_sure,null);
        ButterKnife.bind(this,popView);
        return popView;
    }

    @Override
    public View initAnimaView() {
        return popView.findViewById(R.id.linear_pop_bottom_view);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    protected Animation initExitAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @OnClick({R2.id.distribute_cancel_tv,
            R2.id.distribute_sure_tv,
            R2.id.distribute_please_choice_contact_tv})
    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.distribute_cancel_tv) {
            dismiss();
        } else if (id == R.id.distribute_sure_tv) {
            TLog.d("确定");

        } else if (id == R.id.distribute_please_choice_contact_tv) {
            // When no contacts are loaded, because there is no company id, the response was empty
            // or the request failed, a toast is shown instead of the picker.
            if (mContactUserList.size() <= 0) {
                ToastUtils.showShortToast(R.string.distribute_no_contact);
                return;
            }
            mUserPicker.show();

        }
    }

    //获取工单联系人

    public void getCompanyUserList(String companyId) {
        // A null or empty id sends no request and leaves the lists as they are.
        if (companyId == null || companyId.isEmpty()) {
            return;
        }
        // The anonymous ApiDataMapFunction subclass makes the body parse as
        // HttpResult<ArrayList<ContactUser>>. Results arrive on the main thread, where the views
        // and the picker are touched. The subscriber is registered in RxApiManager under this
        // popup's class, so cancelling that tag stops the request.
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .getCompanyUserByCompanyId(companyId)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<ContactUser>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<ArrayList<ContactUser>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<ContactUser>> arrayListHttpResult) {
                        // ApiDataMapFunction already turns every code except 1, 2 and 2001 into an
                        // error that reaches onError. The else branch therefore only sees 2 or
                        // 2001, and it shows the server message.
                        if (arrayListHttpResult.getCode() == 1) {
                            // A missing or empty list returns before clearing, so contacts loaded
                            // earlier stay selectable.
                            if (arrayListHttpResult.getData() == null || arrayListHttpResult.getData().size() <= 0)
                                return;
                            mContactUserList.clear();
                            mUserNameList.clear();
                            mContactUserList.addAll(arrayListHttpResult.getData());
                            for (ContactUser user : arrayListHttpResult.getData()) {
                                mUserNameList.add(user.getRealname());
                            }
                            mUserPicker.setPicker(mUserNameList);
                        } else {
                            ToastUtils.showShortToast(arrayListHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errMessage) {
                        ToastUtils.showShortToast(errMessage);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
        // Clears the lists, the picker, the chosen contact and both texts before loading, so
        // nothing from the previous company can be picked while the new request is pending.
        mContactUserList.clear();
        mUserNameList.clear();
        mUserPicker.setPicker(mUserNameList);
        mContactUser = null;
        mTvContactName.setText(mDefaultContactName);
        mTvContactPhone.setText("");
        getCompanyUserList(companyId);

    }
}
