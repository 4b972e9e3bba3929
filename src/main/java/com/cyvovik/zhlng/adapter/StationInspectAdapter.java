/*
 * Editable checklist for a station inspection in which each InspectItem row has item and content
 * text, a normal/abnormal radio pair, a free-text note and an optional photo. Rows are recycled,
 * so user input lives in two maps keyed by item id: mapEdt for notes and mapNormal for the normal
 * flag. onBindViewHolder attaches a fresh TextWatcher that writes into mapEdt, and convert
 * restores the radio choice and note from the maps. The owner reads results through getMapEdt and
 * getMapNormal.
 */
package com.cyvovik.zhlng.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.utils.ScreenUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.bean.InspectItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationInspectAdapter extends BaseQuickAdapter<InspectItem, BaseViewHolder> {
    /**
     * Note text per item id, seeded with empty strings.
     */
    private Map<String, String> mapEdt = new HashMap<>();
    /**
     * Normal flag per item id, seeded with true so every item starts as normal.
     */
    private Map<String, Boolean> mapNormal = new HashMap<>();

    /**
     * initMap runs after super so that mData already holds the passed list.
     */
    public StationInspectAdapter(@Nullable List data) {
        super(R.layout.main_inspect_detail_rcl_item, data);
        initMap();
    }

    private void initMap() {
        // Only items present at construction are seeded. Ids added later fall back to the defaults
        // in isNormal and isEmpty, which are normal and empty.
        for (InspectItem item : mData) {
            mapEdt.put(item.getId(), "");
            mapNormal.put(item.getId(), true);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectItem item) {
        LinearLayout mPictureLL = (LinearLayout) helper.getView(R.id.map_inspect_picture_ll);
        EditText mEdtTV = (EditText) helper.getView(R.id.id_inspect_introduce_edt);
        // The photo area is rebuilt on every bind from the item's accessory path.
        addImageView(item, mPictureLL);
        helper.setText(R.id.main_inspect_item_tv, item.getItem())
                .setText(R.id.main_inspect_content_tv, item.getContent());

        helper.addOnClickListener(R.id.main_inspect_upload_ll)
                .addOnClickListener(R.id.id_inspect_introduce_edt)
                .addOnClickListener(R.id.main_normal_rg);

        RadioGroup group = (RadioGroup) helper.getView(R.id.main_normal_rg);
        // detach the listener so restoring the state of a recycled view does not save it back
        group.setOnCheckedChangeListener(null);
        group.clearCheck();
        // An id with no stored flag counts as normal here, so the normal button is checked.
        if (isNormal(item.getId())) {
            group.check(R.id.main_normal_rb);
        } else {
            group.check(R.id.main_unnormal_rb);
        }

        // The highlighted background appears only for an abnormal item with an empty note. For
        // example, abnormal with a typed note gets no background.
        if (isNormal(item.getId()) || !isEmpty(item.getId())) {
            mEdtTV.setBackground(null);
        } else {
            mEdtTV.setBackgroundResource(R.drawable.main_inspect_edt_bg);
        }

        // The listener is attached after the state is restored, so only user changes reach
        // saveNormal. It captures this row's item and edit text.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.main_normal_rb) {
                    saveNormal(item, true);
                    mEdtTV.setBackground(null);
                } else if (checkedId == R.id.main_unnormal_rb) {
                    saveNormal(item, false);
                    if (isNormal(item.getId()) || !isEmpty(item.getId())) {
                        mEdtTV.setBackground(null);
                    } else {
                        mEdtTV.setBackgroundResource(R.drawable.main_inspect_edt_bg);
                    }
                } else {
                    // Any other checked id, such as the -1 RadioGroup reports when cleared, is
                    // stored as normal.
                    saveNormal(item, true);
                }
            }
        });
        // The watcher from onBindViewHolder is already attached, so restoring the text fires
        // afterTextChanged, which writes the same value back into mapEdt.
        helper.setText(R.id.id_inspect_introduce_edt, mapEdt.get(item.getId()));
    }

    /**
     * A missing or null entry counts as normal, matching the seeded default.
     */
    private boolean isNormal(String id) {
        if (!mapNormal.containsKey(id) || mapNormal.get(id) == null) {
            return true;
        }
        if (mapNormal.get(id)) return true;
        else return false;
    }

    /**
     * A missing key, a null value or an empty string all count as an empty note.
     */
    private boolean isEmpty(String id) {
        if (!mapEdt.containsKey(id) || mapEdt.get(id) == null) {
            return true;
        }
        if (mapEdt.get(id).isEmpty()) return true;
        else return false;
    }

    private void addImageView(InspectItem item, LinearLayout mPictureLL) {
        // Old views are removed first so a recycled row never shows another item's photo. Nothing
        // is added when the path is null or empty.
        mPictureLL.removeAllViews();
        if (item.getSystemAccessory() == null || item.getSystemAccessory().getPhysicspath() == null
                || item.getSystemAccessory().getPhysicspath().isEmpty()) {
            return;
        }
        View cameraView = LayoutInflater.from(mContext).inflate(R.layout.main_item_camera_image, null);
        // The photo tile is 110 by 120 dp, converted to pixels for the current screen.
        cameraView.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtil.Dp2Px(mContext, 110.0F),
                ScreenUtil.Dp2Px(mContext, 120.0F)));
        ImageView cameraImg = (ImageView) cameraView.findViewById(R.id.img_camera);
        ImageView cameraClose = (ImageView) cameraView.findViewById(R.id.image_close);
        cameraClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the tile, which is the close button's parent, and clears the path to
                // empty text so later binds show no photo for this item.
                mPictureLL.removeView((View) v.getParent());
                item.getSystemAccessory().setPhysicspath("");
            }
        });
        cameraImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("imgPath", item.getSystemAccessory().getPhysicspath());
                // Opens the photo viewer route, passing the current path under the key imgPath.
                SimpleBackActivity.SimpleBackView("/lng_common/widget/PhotoViewFragment", 0, true, bundle);
            }
        });
        Glide.with(mContext).load(item.getSystemAccessory().getPhysicspath()).into(cameraImg);
        mPictureLL.addView(cameraView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {

        // The watcher is attached before super.onBindViewHolder so that convert's restored text
        // already passes through it.
        EditText mEdtTV = (EditText) holder.getView(R.id.id_inspect_introduce_edt);
        // the watcher is kept in the tag so a recycled view drops the previous one
        if (mEdtTV.getTag() instanceof TextWatcher) {
            mEdtTV.removeTextChangedListener((TextWatcher) mEdtTV.getTag());
        }
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read at edit time rather than captured, so the watcher writes to
                // whichever item the holder currently shows.
                mapEdt.put(mData.get(holder.getAdapterPosition()).getId(), s.toString());
                // Trimmed here, so a whitespace-only note on an abnormal item keeps the highlight.
                if (!s.toString().trim().isEmpty() || isNormal(mData.get(holder.getAdapterPosition()).getId())) {
                    mEdtTV.setBackground(null);
                } else {
                    mEdtTV.setBackgroundResource(R.drawable.main_inspect_edt_bg);
                }
            }
        };
        mEdtTV.addTextChangedListener(mTextWatcher);
        mEdtTV.setTag(mTextWatcher);
        super.onBindViewHolder(holder, positions);
    }

    public void saveNormal(InspectItem item, boolean isNormal) {
        mapNormal.put(item.getId(), isNormal);
    }

    public void saveIntroduce(InspectItem item, String s) {
        mapEdt.put(item.getId(), s);

    }

    /**
     * Returns the live map, so changes made by the caller alter the adapter's own state.
     */
    public Map<String, String> getMapEdt() {
        return mapEdt;

    }

    public Map<String, Boolean> getMapNormal() {
        return mapNormal;
    }
}
