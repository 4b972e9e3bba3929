/*
 * A screen that shows the signed-in user's profile and lets them edit it and save it back to the
 * server. initShow fetches the details once, and initData copies them into the views. The title's
 * right button switches edit mode on and off through updateTitle and setEdit, and the isEdit flag
 * gates every click handler. Saving checks the fields in isEmpty, builds a JSON body in
 * initUpdateData, posts it, and on success onUserInfoUpdated writes the sent values back into
 * mUserInfoDetail. Picking an avatar uploads the image at once, but the returned path is only sent
 * with the next save.
 */
package com.cyvovik.zhlng.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.ApiServiceBean;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.NewUserInfo;
import com.c503.module.common.bean.User;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.IdCardValidateUtil;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.utils.okhttpUtil.CustomObserver;
import com.c503.module.common.utils.okhttpUtil.UploadInfo;
import com.c503.module.common.utils.okhttpUtil.UploadManager;
import com.c503.module.common.widget.CameraBottomPopupWindow;
import com.c503.module.common.widget.TitleModel;
import com.garnenix.uploadimg.ImagePickerHelper;
import com.garnenix.uploadimg.PickerActivity;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.R2;
import com.cyvovik.zhlng.bean.ESex;
import com.cyvovik.zhlng.bean.UserExtends;
import com.cyvovik.zhlng.bean.UserInfoDetail;
import com.cyvovik.zhlng.bean.UserInfoJson;
import com.cyvovik.zhlng.widget.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description: 个人详情
 */
@Route(path = "/lng_main/fragment/PersonalDetailFragment")
public class PersonalDetailFragment extends RootFragment implements CameraBottomPopupWindow.IOnPopClickListener {

    @BindView(2131493106)
    CircleImageView mCircleImageView;
    @BindView(R2.id.main_user_name_edt)
    EditText mEdtUserNmae;
    @BindView(R2.id.main_male_rb)
    RadioButton mRBMale;
    @BindView(R2.id.main_female_rb)
    RadioButton mRBFemale;
    @BindView(R2.id.main_real_name_edt)
    EditText mEdtRealNmae;
    @BindView(R2.id.mian_age_edt)
    EditText mEdtAge;
    @BindView(R2.id.main_qq_edt)
    EditText mEdtQQ;
    @BindView(R2.id.main_email_edt)
    EditText mEemail;
    @BindView(R2.id.mian_tv_birthday)
    TextView mTvBirthday;
    @BindView(R2.id.mian_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R2.id.main_tv_company)
    TextView mTvCompany;
    @BindView(R2.id.main_idcard_edt)
    EditText mEdtIdCard;
    @BindView(R2.id.main_save_btn)
    Button mBtnSave;

    /**
     * Server copy of the profile. initData fills the form from it, so cancelling an edit restores
     * these values. onUserInfoUpdated overwrites it after a successful save. It stays null until
     * the first fetch succeeds.
     */
    private UserInfoDetail mUserInfoDetail;
    /**
     * Starts false and is flipped only by updateTitle and onUserInfoUpdated. onClick ignores every
     * click while it is false.
     */
    private boolean isEdit = false;//false 不可编辑

    private TimePickerView mTimePickerView;
    private CameraBottomPopupWindow mBottomPopupWindow;
    /**
     * Both hold the last save request. onUserInfoUpdated reads the sent values back from
     * mUserInfoJson once the server accepts them.
     */
    private UserInfoJson mUserInfoJson;
    private RequestBody mUserInfoBody;
    /**
     * Avatar path sent with the next save. initData seeds it from the loaded user, and a finished
     * upload replaces it.
     */
    private String picturePath = "";//头像照片
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Both picker
     * results are handled the same way.
     */
    public static final int PICKER_ALNUM_REQUEST = 0x1002;// 相册
    public static final int PICKER_CAMERA_REQUEST = 0x1003;// 相机

    @Override
    protected int getLayoutId() {
        return R.layout.mian_fragment_personal_detail;
    }

    @Override
    public void initShow() {
        // Created once here. onPopClick receives the album or camera choice through the listener
        // registered below.
        mBottomPopupWindow = new CameraBottomPopupWindow(getContext());
        mBottomPopupWindow.setPopupWindowFullScreen(false);
        mBottomPopupWindow.setIOnPopClickListener(this);


        // The form stays empty until this asynchronous fetch calls initData.
        getUserInfoDetail();
    }


    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        // Hides the default centre view and adds new centre and right text views. updateTitle
        // later looks up the right one with getRightView(0).
        titleModel.getCenterView(0).setVisibility(View.GONE);
        TextView center = titleModel.creatCenterView(TextView.class);
        TextView right = titleModel.creatRightView(TextView.class);
        center.setText(getString(R.string.main_personal_detail));
        right.setText(getString(R.string.main_edit));
        right.setOnClickListener(mEditClickListener);
        titleModel.submit();
    }

    @OnClick({R2.id.main_save_btn,
            R2.id.main_birthday_relative,
            R2.id.main_circle_personal_detail_photo_rcl})
    public void onClick(View view) {
        int id = view.getId();

        // One handler serves all three views, so checking isEdit once keeps the whole form inert
        // outside edit mode.
        if (!isEdit) {
            return;
        }
        if (id == R.id.main_save_btn) {
            // Saving needs the loaded user, because initUpdateData reads the user id, phone and
            // address from it.
            if (mUserInfoDetail == null) {
                ToastUtils.showLongToast(R.string.mng_no_get_user_info);
                return;
            }

            // Returns early if a check fails; isEmpty has already shown the toast.
            if (isEmpty()) {
                return;
            }

            initUpdateData();

            updateUserInfo(mUserInfoBody);

        }
        if (id == R.id.main_birthday_relative) {
            // The picker is normally built by initData. This covers a tap before the profile has
            // loaded.
            if (mTimePickerView == null) {
                initBirthdayPicker();
            }
            mTimePickerView.show();
        }

        if (id == R.id.main_circle_personal_detail_photo_rcl) {

            mBottomPopupWindow.showPopupWindow();
        }
    }

    /**
     * Returns true on the first failed check and shows a matching toast. A real name is required.
     * The ID card and email are checked only when not blank, so leaving them empty passes.
     */
    private boolean isEmpty() {
        if (mEdtRealNmae.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(R.string.main_real_name_not_empty);
            return true;
        }
        String idCard = mEdtIdCard.getText().toString().trim();
        // Only the local copy is upper-cased for validation. The field text itself is not changed,
        // and initUpdateData reads that field text.
        if (idCard.contains("x")) {
            idCard = idCard.toUpperCase();
        }
        if (!idCard.isEmpty()) {
            if (!IdCardValidateUtil.validate_effective(idCard)) {
                ToastUtils.showShortToast(R.string.main_idcard_not_sure);
                return true;
            }
        }
        String email = mEemail.getText().toString().trim();
        if (!email.isEmpty()) {
            if (!isEmail(email)) {
                ToastUtils.showShortToast(R.string.main_email_not_sure);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Both the album picker and the camera return their paths under the "result_image" extra.
        // Each path is uploaded on its own, so with several images the last upload to finish sets
        // the avatar.
        if (requestCode == PICKER_ALNUM_REQUEST) {
            List<String> list = data.getStringArrayListExtra("result_image");
            for (String path : list) {
                Log.d("image", "onActivityResult: " + path);
                upLoadFile(new File(path));
            }
        } else if (requestCode == PICKER_CAMERA_REQUEST) {
            List<String> pathList = data.getStringArrayListExtra("result_image");
            for (String path : pathList) {
                Log.d("image", "onActivityResult: " + path);
                upLoadFile(new File(path));
            }
        }
    }

    /**
     * 生日选择
     */
    private void initBirthdayPicker() {
        // Builds the date picker, called again from initData each time it runs. The pre-selected
        // day is today, or the shown birthday when one is set. Dates later than the moment of
        // building cannot be chosen, because endDate is also "now".
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
//设置时间范围
        startDate.set(1900, 1, 1);
//设置默认选中时间
        if (!mTvBirthday.getText().toString().trim().isEmpty()) {
            selectedDate.setTime(DateUtils.String2Date(mTvBirthday.getText().toString().trim(), new SimpleDateFormat("yyyy-MM-dd")));
        }
        mTimePickerView = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Picking a date fills both the birthday text and the derived age. If the age
                // cannot be computed, the age field is cleared instead of keeping a stale value.
                mTvBirthday.setText(DateUtils.date2YYMMDD(date));
                try {
                    mEdtAge.setText(String.valueOf(DateUtils.getAge(date)));
                } catch (Exception e) {
                    e.printStackTrace();
                    mEdtAge.setText("");
                }

            }

        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the current wheel value to onTimeSelect above.
                                // Cancel only dismisses, so the birthday text stays unchanged.
                                mTimePickerView.returnData();
                                mTimePickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.dismiss();
                            }
                        });
                    }
                })
                .setContentSize(18)

                .setType(new boolean[]{true, true, true, false, false, false})
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff24AD9D)
                .build();
    }

    /**
     * 切换编辑
     */
    private View.OnClickListener mEditClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The right title button toggles edit mode. See updateTitle.
            updateTitle();
        }
    };

    /**
     * Leaving edit mode resets the label, hides Save and reloads the form from mUserInfoDetail,
     * discarding unsaved input. Entering edit mode shows Save and the cancel label. The flag is
     * flipped only after cancelUpate runs, and setEdit then applies the new state. Nothing happens
     * if the title has no right view.
     */
    public void updateTitle() {
        if (titleModel.getRightView(0) != null) {
            TextView textView = (TextView) titleModel.getRightView(0);
            if (isEdit) {
                textView.setText(getString(R.string.main_edit));
                mBtnSave.setVisibility(View.GONE);
                cancelUpate();
            } else {
                textView.setText(getString(R.string.main_cancle));
                mBtnSave.setVisibility(View.VISIBLE);
            }
            isEdit = !isEdit;


            setEdit(isEdit);
        }
    }

    /**
     * Only real name, QQ, email and ID card are switched here. The other views are not touched.
     */
    private void setEdit(boolean isEdit) {
        mEdtRealNmae.setFocusableInTouchMode(isEdit);
        mEdtRealNmae.setFocusable(isEdit);
        mEdtRealNmae.setEnabled(isEdit);


        mEdtQQ.setFocusableInTouchMode(isEdit);
        mEdtQQ.setFocusable(isEdit);
        mEdtQQ.setEnabled(isEdit);

        mEemail.setFocusableInTouchMode(isEdit);
        mEemail.setFocusable(isEdit);
        mEemail.setEnabled(isEdit);


        mEdtIdCard.setFocusableInTouchMode(isEdit);
        mEdtIdCard.setFocusable(isEdit);
        mEdtIdCard.setEnabled(isEdit);

        // Both sex options are shown for editing. Hiding the unselected one again is left to
        // initData and onUserInfoUpdated.
        if (isEdit) {
            mRBMale.setVisibility(View.VISIBLE);
            mRBFemale.setVisibility(View.VISIBLE);

        }
    }


    /**
     * 构建更新信息
     */
    private void initUpdateData() {
        // Builds a fresh request from the current form each save. Nothing carries over from an
        // earlier save attempt.
        mUserInfoJson = new UserInfoJson();
        UserExtends ue = new UserExtends();

        // avatar
        mUserInfoJson.setAvatar(picturePath);

        // Email stays empty unless the loaded user object exists. Only then are phone, user id and
        // the typed email copied in.
        mUserInfoJson.setEmail("");
        if (mUserInfoDetail.getUpmsUser() != null) {
            mUserInfoJson.setPhone(mUserInfoDetail.getUpmsUser().getPhone());
            mUserInfoJson.setUserId(mUserInfoDetail.getUpmsUser().getUserId());
            mUserInfoJson.setEmail(mEemail.getText().toString());
            // userExtend
            ue.setUserId(mUserInfoDetail.getUpmsUser().getUserId());
        }
        mUserInfoJson.setRealname(mEdtRealNmae.getText().toString());
        // If neither sex option is checked, sex is left unset in the request.
        if (mRBMale.isChecked()) {
            mUserInfoJson.setSex(String.valueOf(ESex.MALE.getIndex()));
        } else if (mRBFemale.isChecked()) {
            mUserInfoJson.setSex(String.valueOf(ESex.FEMALE.getIndex()));
        }
        mUserInfoJson.setUsername(mEdtUserNmae.getText().toString());
        // userExtend
        if (mUserInfoDetail.getUpmsUserExtends() == null) {
            ue.setAddress("");
        } else {
            ue.setAddress(mUserInfoDetail.getUpmsUserExtends().getAddress());
        }
        ue.setAge(mEdtAge.getText().toString());
        ue.setBirthday(mTvBirthday.getText().toString());

        ue.setIdentityCard(mEdtIdCard.getText().toString());
        ue.setQq(mEdtQQ.getText().toString());

        // upmsUserExtend
        mUserInfoJson.setUpmsUserExtend(ue);
        // Serialised with the app-wide Gson instance and sent as a UTF-8 JSON body to
        // updateUserInfo.
        String jsonData = BaseApplication.getAppComponent().getGson().toJson(mUserInfoJson);
        mUserInfoBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);

    }

    /**
     * 编辑成功更新信息
     */
    private void onUserInfoUpdated() {

        // Runs only after the server reports success. It updates the app-wide cached user's avatar
        // first, so other screens reading getUserInfoV2 see the new picture.
        NewUserInfo newUserInfo = BaseApplication.getIns().getUserInfoV2();
        newUserInfo.setAvatar(picturePath);
        BaseApplication.getIns().setUserInfoV2(newUserInfo);
        if (titleModel.getRightView(0) != null) {
            TextView textView = (TextView) titleModel.getRightView(0);

            textView.setText(getString(R.string.main_edit));
            mBtnSave.setVisibility(View.GONE);
            // Save is only reachable in edit mode, so this flip turns edit mode off, just as
            // updateTitle would, but without reloading the form.
            isEdit = !isEdit;
            setEdit(isEdit);
        }
        User user = mUserInfoDetail.getUpmsUser();
        user.setAvatar(mUserInfoJson.getAvatar());
        user.setUsername(mUserInfoJson.getUsername());
        if (mUserInfoJson.getSex() != null) {
            user.setSex(mUserInfoJson.getSex());
        }
        // After saving, only the chosen sex option stays visible. With no sex sent, the female
        // option is the one shown.
        if (String.valueOf(ESex.MALE.getIndex()).equals(mUserInfoJson.getSex())) {
            mRBMale.setVisibility(View.VISIBLE);
            mRBFemale.setVisibility(View.GONE);
        } else {
            mRBFemale.setVisibility(View.VISIBLE);
            mRBMale.setVisibility(View.GONE);
        }
        user.setEmail(mUserInfoJson.getEmail());
        user.setPhone(mUserInfoJson.getPhone());
        user.setRealname(mUserInfoJson.getRealname());
        mUserInfoDetail.setUpmsUser(user);


        // Reuses the loaded extended details if present, so fields not in the request keep their
        // object. Otherwise it starts from a new one.
        UserExtends ue = new UserExtends();
        if (mUserInfoDetail.getUpmsUserExtends() != null) {
            ue = mUserInfoDetail.getUpmsUserExtends();
        }
        ue.setQq(mUserInfoJson.getUpmsUserExtend().getQq());
        ue.setAvatar(mUserInfoJson.getUpmsUserExtend().getAvatar());
        ue.setIdentityCard(mUserInfoJson.getUpmsUserExtend().getIdentityCard());
        // initData parses the stored birthday as a long timestamp, so the "yyyy-MM-dd" text from
        // the form is turned back into a timestamp here.
        ue.setBirthday(DateUtils.date2TimeStamp(mUserInfoJson.getUpmsUserExtend().getBirthday(), "yy-MM-dd"));
        ue.setAddress(mUserInfoJson.getUpmsUserExtend().getAddress());
        ue.setAge(mUserInfoJson.getUpmsUserExtend().getAge());
        ue.setUserId(mUserInfoJson.getUpmsUserExtend().getUserId());
        ue.setRemark(mUserInfoJson.getUpmsUserExtend().getRemark());


        mUserInfoDetail.setUpmsUserExtends(ue);

    }

    /**
     * 取消编辑 还原原始值
     */
    private void cancelUpate() {
        // Resets the form by refilling it from the last saved server data.
        initData();
    }

    /**
     * Copies mUserInfoDetail into the views and does nothing while it is null. Each part is
     * skipped when the server left it null, so those views keep their previous text.
     */
    private void initData() {
        if (mUserInfoDetail == null) {
            return;
        }
        if (mUserInfoDetail.getUpmsUser() != null) {
            picturePath = mUserInfoDetail.getUpmsUser().getAvatar();
            if (mUserInfoDetail.getUpmsUser().getAvatar() != null) {
                Glide.with(getContext()).load(mUserInfoDetail.getUpmsUser().getAvatar()).into(mCircleImageView);
            }

            mEdtUserNmae.setText(mUserInfoDetail.getUpmsUser().getUsername());
            mEdtRealNmae.setText(mUserInfoDetail.getUpmsUser().getRealname());
            mEemail.setText(mUserInfoDetail.getUpmsUser().getEmail());
            mTvPhoneNumber.setText(mUserInfoDetail.getUpmsUser().getPhone());
            // The sex is compared as the string form of the ESex index. Only the matching option
            // is checked and shown. Any other value leaves both options as they were.
            if (String.valueOf(ESex.MALE.getIndex()).equals(mUserInfoDetail.getUpmsUser().getSex())) {
                mRBMale.setChecked(true);
                mRBMale.setVisibility(View.VISIBLE);
                mRBFemale.setVisibility(View.GONE);
            } else if (String.valueOf(ESex.FEMALE.getIndex()).equals(mUserInfoDetail.getUpmsUser().getSex())) {
                mRBFemale.setChecked(true);
                mRBMale.setVisibility(View.GONE);
                mRBFemale.setVisibility(View.VISIBLE);

            }
        }
        if (mUserInfoDetail.getUpmsLngcompanyExtend() != null) {
            mTvCompany.setText(mUserInfoDetail.getUpmsLngcompanyExtend().getName() == null ? "" : mUserInfoDetail.getUpmsLngcompanyExtend().getName());
        }
        if (mUserInfoDetail.getUpmsUserExtends() != null) {
            mEdtIdCard.setText(mUserInfoDetail.getUpmsUserExtends().getIdentityCard() == null ? "" : mUserInfoDetail.getUpmsUserExtends().getIdentityCard());

            mEdtAge.setText(mUserInfoDetail.getUpmsUserExtends().getAge());

            try {
                // The birthday arrives as a timestamp string. A missing or non-numeric value
                // throws NumberFormatException and blanks the field.
                mTvBirthday.setText(DateUtils.transForDateYMD(Long.valueOf(mUserInfoDetail.getUpmsUserExtends().getBirthday())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                mTvBirthday.setText("");
            }

            mEdtQQ.setText(mUserInfoDetail.getUpmsUserExtends().getQq());
        }

        // Rebuilt so the picker opens on the birthday just shown.
        initBirthdayPicker();

    }


    /**
     * 获取信息详情
     */
    private void getUserInfoDetail() {
        // The wait dialog opened here is closed in onError or onComplete. A result code of 1
        // counts as success, and any other code shows the server message.
        showWaitDialog();
        BaseApplication.getAppComponent().getSystemService()
                .getUserInfoDetail()
                .map(new ApiDataMapFunction<HttpResult<UserInfoDetail>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<UserInfoDetail>>() {
                    @Override
                    public void onNext(HttpResult<UserInfoDetail> userInfoDetailHttpResult) {
                        if (userInfoDetailHttpResult.getCode() == 1) {
                            mUserInfoDetail = userInfoDetailHttpResult.getData();
                            initData();
                        } else {
                            ToastUtils.showShortToast(userInfoDetailHttpResult.getMessage());
                        }

                    }

                    @Override
                    public void onError(String message) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {
                        hideWaitDialog();
                    }
                }, getClass()));
    }


    /**
     * 修改信息
     */
    private void updateUserInfo(RequestBody body) {
        // Same flow as getUserInfoDetail. On code 1, onUserInfoUpdated copies the sent values into
        // the local model. On failure the form and edit mode stay as they are, so the user can
        // retry.
        showWaitDialog();
        BaseApplication.getAppComponent().getSystemService()
                .updateUserInfo(body)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> httpResult) {
                        if (httpResult.getCode() == 1) {
                            ToastUtils.showShortToast(getString(R.string.main_success));
                            onUserInfoUpdated();
                        } else {
                            ToastUtils.showShortToast(httpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {
                        hideWaitDialog();
                    }
                }, getClass()));
    }

    /**
     * 上传文件
     */
    public void upLoadFile(File file) {
        // Uploads one image as multipart form data to the shared upload URL. onNext only logs
        // progress. On completion, the first returned file id becomes both the shown avatar and
        // picturePath.
        final UploadInfo uploadInfo = new UploadInfo();
        uploadInfo.setMediaType(MediaType.parse("multipart/form-data"));
        uploadInfo.setFile(file);
        uploadInfo.setUpUrl(ApiServiceBean.GetUpFileUrl());

        UploadManager.getInstance().upload(uploadInfo, new CustomObserver<UploadInfo>() {
            @Override
            public void onNext(UploadInfo value) {
                TLog.d(value.getProgress() + "");
            }

            @Override
            public void onComplete() {
                // The screen may have been left while the upload ran.
                if (getActivity() == null) {
                    return;
                }
                TLog.i("upLoadFile FileId==>" + uploadInfo.getUpUrl() + uploadInfo.getFileId().get(0));
                Glide.with(getActivity()).load(uploadInfo.getFileId().get(0)).into(mCircleImageView);
                picturePath = uploadInfo.getFileId().get(0);
            }

            @Override
            public void onError(Throwable e) {
                TLog.i("Upload ERROR" + e);
            }
        });
    }

    @Override
    public void onPopClick(int type) {
        // Album choice opens the picker screen with compression, multi-select and the helper's
        // default size limit. Camera choice goes through the helper. Both answer through
        // onActivityResult with the request codes above.
        if (type == CameraBottomPopupWindow.ALBUM) {
            // 相册选图
            Intent intent = new Intent(getActivity(), PickerActivity.class);
            intent.putExtra("compress", true);
            intent.putExtra("multiMode", true);
            intent.putExtra("limit", ImagePickerHelper.DEFAULT_LIMIT_SIZE);
            intent.putExtra("type", ImagePickerHelper.SELECT_ALBUM);

            startActivityForResult(intent, PICKER_ALNUM_REQUEST);
        } else if (type == CameraBottomPopupWindow.PHOTOGRAPHY) {
            ImagePickerHelper.pickFromCamera(getContext(), PICKER_CAMERA_REQUEST);
        }
        // The popup closes whatever the choice.
        mBottomPopupWindow.dismiss();
    }

    /**
     * Local part: letters or digits, each run optionally followed by a single '-', '|' or '.', and
     * ending with a letter or digit. Domain: one or more labels with optional single hyphens, each
     * followed by a dot. The address must end in a top-level part of at least two letters.
     */
    private String REGEX_EMAIL = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";

    /**
     * @param email 邮箱
     * @return 是否为合法邮箱
     */
    public boolean isEmail(String email) {
        // Pattern.matches requires the whole string to match. isEmpty trims the input before
        // calling this.
        return Pattern.matches(REGEX_EMAIL, email);
    }

}
