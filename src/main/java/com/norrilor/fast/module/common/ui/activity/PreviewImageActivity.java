/*
 * Shows a swipeable gallery of images passed in the launching intent, with an "n/total" indicator
 * and a download button for images whose path is a URL. initData reads the list and the start
 * index from the intent and gives the list to a PreviewImageAdapter on the ViewPager. It registers
 * the activity as the page listener, so each page selection runs updateIndicator. The one images
 * list is read by the adapter, the indicator and the download click. download asks the presenter
 * to save the current page's image, and onSaveResult shows the outcome as a message.
 */
package com.norrilor.fast.module.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.norrilor.component.commonsdk.core.ViewConfig;
import com.norrilor.fast.R;
import com.norrilor.fast.bean.Image;
import com.norrilor.fast.module.common.presenter.PreviewImagePresenter;

import adapter.PreviewImageAdapter;
import app.activity.di.PreviewImageComponent;
import contract.PreviewImageViewContract;
import com.jess.arms.di.component.AppComponent;
import module.PreviewImageModule;

import java.util.ArrayList;

public class PreviewImageActivity extends BaseActivity<PreviewImagePresenter> implements PreviewImageViewContract, ViewPager.OnPageChangeListener {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.view_preview_indicator)
    TextView mTextView;
    @BindView(R.id.iv_download)
    ImageView mIvDownload;

    /**
     * Never null once initData has run, because a missing extra becomes an empty list. It is the
     * same list the adapter shows, so indexes from the ViewPager index straight into it.
     */
    private ArrayList<Image> images;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_preview_image;
    }

    @Override
    public ViewConfig getViewConfig() {
        return super.getViewConfig().setStatusBarColor(R.color.image_browse_page_bg);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PreviewImageComponent.newBuilder()
                .appComponent(appComponent)
                .module(new PreviewImageModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        images = intent.getParcelableArrayListExtra("preview_image_data");
        // The start index defaults to 0 when the extra is absent and is not checked against the
        // list size here.
        int curIndex = intent.getIntExtra("preview_image_position", 0);
        if (images == null) {
            images = new ArrayList<>();
        }

        PreviewImageAdapter adapter = new PreviewImageAdapter(getActivity(), images);
        mViewPager.setAdapter(adapter);
        // The listener is added before setCurrentItem, so a start index other than 0 fires
        // onPageSelected and fills the indicator. For example, index 3 of 5 shows "4/5".
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(curIndex);
        // setCurrentItem(0) fires no page change, so the indicator is filled in here, when there is
        // an image to show
        if (curIndex == 0 && !images.isEmpty()) updateIndicator(curIndex);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateIndicator(position);
    }

    /**
     * currentPosition must be a valid index into images. The text is 1-based, so position 2 of 5
     * images shows "3/5". The download button shows only when the image path is a URL.
     */
    private void updateIndicator(int currentPosition) {
        mTextView.setText((currentPosition + 1) + "/" + images.size());
        Image image = images.get(currentPosition);
        mIvDownload.setVisibility(RegexUtils.isURL(image.getPath()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @OnClick(R.id.iv_download)
    public void download() {
        // The ViewPager's current item is the index into images, so the save always targets the
        // page on screen.
        int currentPosition = mViewPager.getCurrentItem();
        Image image = images.get(currentPosition);
        mPresenter.saveImage(image);
    }

    @Override
    public void onSaveResult(boolean result, String message) {
        // A success shows a fixed string resource. A failure shows whatever message the presenter
        // passed back.
        if(result){
            showMessage(getString(R.string.save_image_successfully));
        }else{
            showMessage(message);
        }
    }
}
