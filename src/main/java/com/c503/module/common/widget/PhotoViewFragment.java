/*
 * Shows one image full-size: on initShow it reads the "imgPath" argument and has Glide load that
 * path or URL into the layout's image view.
 */
package com.c503.module.common.widget;

import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.c503.module.common.R;
import com.c503.module.common.base.RootFragment;

/**
 * 查看大图：参数 "imgPath" 为图片地址（网络地址或本地文件路径）
 */
@Route(path = "/lng_common/widget/PhotoViewFragment")
public class PhotoViewFragment extends RootFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_photo_view;
    }

    @Override
    public void initShow() {
        // Needs the fragment's view already inflated and arguments set, because both are read
        // through getView() and getArguments() here.
        ImageView imageView = (ImageView) getView().findViewById(R.id.common_photo_view_img);
        Glide.with(this).load(getArguments().getString("imgPath")).into(imageView);
    }
}
