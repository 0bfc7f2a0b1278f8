/*
 * Full-screen image preview that lets the user page through pictures and delete them. onCreate
 * reads the path list and starting index from the launching intent, wraps each path in a
 * ZoomImageView and feeds the views to the banner. pageViews and picPaths are kept index-aligned
 * so a delete can remove the same position from both. After each confirmed delete the remaining
 * paths go back to the caller as the activity result under the same pics key.
 */
package com.quavotia.galaxy.yimimobile.ui.problem.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quavotia.galaxy.utils.toast.ToastUtils;
import com.quavotia.galaxy.widget.ZoomImageView;
import com.quavotia.galaxy.yimimobile.R;
import com.quavotia.galaxy.yimimobile.base.BaseActivity;
import com.quavotia.galaxy.yimimobile.base.BasePresenter;
import com.quavotia.galaxy.yimimobile.ui.problem.ImageLoader;
import com.quavotia.galaxy.yimimobile.ui.problem.presenter.ImageReviewPresenter;

import java.util.ArrayList;

public class ImageReviewActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_left)
  ImageView ivLeft;
  @BindView(R.id.cb_write_message)
  CheckBox cbWriteMessage;
  @BindView(R.id.viewPager)
  BGABanner viewPager;
  @BindView(R.id.btn_delete)
  Button btnDelete;

  /**
   * Parallel to picPaths: element i shows the image at path i, so both lists have to be changed
   * together.
   */
  ArrayList<View> pageViews;
  ArrayList<String> picPaths;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_image_review;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    pageViews = new ArrayList<View>();

    if (getIntent() != null) {
      Intent intent = getIntent();
      picPaths = intent.getStringArrayListExtra("pics");
      int position = intent.getIntExtra("position", 0);
      //拿到图片路径
      for (String path : picPaths) {
        ZoomImageView imageView = new ZoomImageView(this);
        new ImageLoader().displayImage(this, this, path, imageView, 0, 0);
        pageViews.add(imageView);
      }

      viewPager.setData(pageViews);
      viewPager.setCurrentItem(position);          //修改默认首页  这里要注意数组角标
      viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
          // The title shows a one-based position, so index 0 of 3 pictures reads 1/3.
          tvTitle.setText((position + 1) + "/" + picPaths.size());
        }
      });
      tvTitle.setText((position + 1) + "/" + picPaths.size());
    }

  }

  @OnClick(R.id.btn_delete)
  public void onClick() {
    // With no pages left, the dialog is skipped and a toast reports that every picture has been
    // deleted.
    if (pageViews.size() >= 1) {
      new MaterialDialog.Builder(this).positiveText(getString(R.string.yes)).onPositive(new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
          // The loop below removes index currentItem from both lists; with 3 pictures and
          // currentItem 1, the third picture moves to index 1.
          int currentItem = viewPager.getCurrentItem();
          for (int i = 0; i < pageViews.size(); i++) {
            if (i == currentItem) {
              pageViews.remove(i);
              picPaths.remove(i);
              break;
            }
          }
          viewPager.setData(pageViews);
          // If the deleted page was the last one, the index is pulled back by one: deleting index
          // 2 of 3 leaves 2 pictures, so the banner moves to index 1 and the title reads 2/2.
          if (currentItem > pageViews.size() - 1) {
            viewPager.setCurrentItem(pageViews.size() - 1);
            if (picPaths.size() != 0) {
              tvTitle.setText((viewPager.getCurrentItem() + 1) + "/" + picPaths.size());
            } else {
              tvTitle.setText("0/0");
            }
          } else {
            viewPager.setCurrentItem(currentItem);
            if (picPaths.size() != 0) {
              tvTitle.setText((viewPager.getCurrentItem() + 1) + "/" + picPaths.size());
            } else {
              tvTitle.setText("0/0");
            }
          }
          // The result is replaced on every delete, so the caller receives the list as it stands
          // when this screen closes.
          Intent intent = new Intent();
          intent.putStringArrayListExtra("pics", picPaths);
          setResult(RESULT_OK, intent);
        }


      }).negativeText(getString(R.string.no)).title("提示").content("要删除这张照片吗").show();
    } else {
      ToastUtils.show("图片已全部删除");
    }
  }

  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }

  public ImageReviewPresenter newPresenter() {
    return new ImageReviewPresenter();
  }
}
