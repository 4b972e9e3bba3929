/*
 * Shows one message chosen from the list: the injected message supplies the time, the text and a
 * title taken from its type. For warning messages, a right-hand title action opens the
 * monitor-warning screen for the message's station. initShow fills the body and creates the bundle
 * that the warning action reuses, so that action relies on initShow having run. initTitle alone
 * copes with a missing message by showing a generic title.
 */
package com.cyvovik.zhlng.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.TitleModel;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.bean.EMessage;
import com.cyvovik.zhlng.bean.Message;

@Route(path = "/lng_main/fragment/MessageDetailFragment")
public class MessageDetailFragment extends RootFragment {

    /**
     * Filled by the ARouter injector from the "message" argument as parsed JSON; it stays null if
     * no serialization service is available.
     */
    @Autowired(name = "message")
    Message message;

    @BindView(R.id.main_message_time)
    TextView mTvTime;
    @BindView(R.id.main_message_content)
    TextView mTvMessageContent;

    /**
     * Reused for each warning-action click and cleared first, so no stale keys carry over.
     */
    private Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_message_content;
    }

    @Override
    public void initShow() {
        bundle = new Bundle();
        // The creation time goes through DateUtils for display formatting.
        mTvTime.setText(DateUtils.transForDateYMDSHS(message.getCreateTime()));
        mTvMessageContent.setText(message.getMessage());
    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        ImageView imageView = titleModel.creatLeftView(ImageView.class);
        imageView.setPadding(10, 0, 10, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView tvTitle = titleModel.creatCenterView(TextView.class);
        if (message == null) {
            tvTitle.setText(R.string.main_message_detail);
            titleModel.submit();
            return;
        }
        // The type string is turned into an int with -1 passed as the fallback, and the matching
        // EMessage entry's action text becomes the title.
        tvTitle.setText(EMessage.getPageByValue(StringUtils.toInt(message.getType(), -1)).getAction());
        // The right view is created for every message, but only a warning gets text and a click
        // handler; for other types it stays blank.
        TextView tvRight= titleModel.creatRightView(TextView.class);
        if (message.getType().equals(String.valueOf(EMessage.WARNING.getIndex()))) {
            tvRight.setText(R.string.main_warn_message_handle);
            tvRight.setOnClickListener(warnHandleListener);
        }
        titleModel.submit();
    }

    private View.OnClickListener warnHandleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            bundle.clear();
            if (message.getType().equals(String.valueOf(EMessage.WARNING.getIndex()))) {
                // The target screen needs both the station id and the name; if either is missing,
                // a toast is shown and nothing opens.
                if (message.getStationId() == null || message.getStationName() == null) {
                    ToastUtils.showShortToast(R.string.main_message_not_station);
                    return;
                }
                bundle.putInt("selectItem", 0);
                bundle.putString("stationId", message.getStationId());
                bundle.putString("stationName", message.getStationName());
                SimpleBackActivity.SimpleBackView("/lng_manager/fragment/TabMonitorWarningFragment", 0, true, bundle);
            }
        }
    };
}
