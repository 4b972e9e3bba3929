/*
 * Builds its list when the dialog is created: a white ListView backed by the given strings becomes
 * the content view, and the dialog itself listens for clicks. Each click is passed to the caller's
 * listener with the same arguments, and then the dialog dismisses itself. The listener therefore
 * runs while the dialog is still showing.
 */
package com.garnenix.uploadimg;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * 选项列表对话框（拍照 / 从相册选择），点击一项后回调并关闭
 */
public class SelectDialog extends Dialog implements AdapterView.OnItemClickListener {
    private Activity mActivity;
    private SelectDialogListener mListener;
    private List<String> mItems;

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int themeResId, SelectDialogListener listener, List<String> items) {
        super(activity, themeResId);
        mActivity = activity;
        mListener = listener;
        mItems = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(mActivity);
        listView.setBackgroundColor(Color.WHITE);
        // simple_list_item_1 shows each string as one line of text, and a row's position equals
        // its index in items.
        listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, mItems));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mListener.onItemClick(parent, view, position, id);
        dismiss();
    }
}
