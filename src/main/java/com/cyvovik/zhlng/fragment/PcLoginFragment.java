/*
 * Shows a screen that confirms a login requested by a scanned QR code. The qrUrl that ARouter
 * injects is put into a PcLogin bean, turned into JSON with the app's Gson and posted through the
 * system service's pcLogin call. Clicks come in through onClick: the close and cancel views just
 * finish the host activity, while the confirm view starts the request. A wait dialog covers the
 * request, and both success and error hide it and finish the activity.
 */
package com.cyvovik.zhlng.fragment;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.bean.PcLogin;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/lng_main/fragment/PcLoginFragment")
public class PcLoginFragment extends RootFragment {

    /**
     * Set by injection before any click; initData sends whatever value is here, including null.
     */
    @Autowired(name = "qrUrl")
    String qrUrl;

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_pc_scan_login;
    }

    @OnClick({R.id.main_close_pc_login_tv, R.id.main_pc_login_tv, R.id.main_cancel_login_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Close and cancel share one branch, so both leave without contacting the server.
            case R.id.main_close_pc_login_tv:
            case R.id.main_cancel_login_tv:
                getActivity().finish();
                break;
            case R.id.main_pc_login_tv:
                RequestBody data = initData();
                pcLogin(data);
                break;
        }
    }

    private RequestBody initData() {
        PcLogin pcLogin = new PcLogin();
        pcLogin.setQrUrl(qrUrl);
        String content = BaseApplication.getAppComponent().getGson().toJson(pcLogin);
        // The body is the serialized bean sent as UTF-8 JSON, which the pcLogin call receives as
        // is.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }

    private void pcLogin(RequestBody data) {
        showWaitDialog();
        // Results are observed on the main thread because the callbacks touch the wait dialog,
        // toasts and the activity.
        BaseApplication.getAppComponent().getSystemService().pcLogin(data).map(new ApiDataMapFunction<HttpResult<String>>() {
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<String>>(
                        new CustomDataCallback<HttpResult<String>>() {
                            @Override
                            public void onNext(HttpResult<String> stringHttpResult) {
                                hideWaitDialog();
                                // The activity is finished before the code is checked, so a code
                                // of 1 closes silently, while any other code closes the screen and
                                // then shows the server's message as a toast.
                                getActivity().finish();
                                if (stringHttpResult.getCode() != 1) {
                                    ToastUtils.showShortToast(stringHttpResult.getMessage());
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                hideWaitDialog();
                                // The error text is shown before finishing, so a failure leaves
                                // the screen just like a success does.
                                ToastUtils.showShortToast(msg);
                                getActivity().finish();
                            }

                            // Left empty because onNext and onError already hide the dialog and
                            // finish the activity.
                            @Override
                            public void onComplete() {

                            }
                        }, this.getClass()
                ));
    }

}
