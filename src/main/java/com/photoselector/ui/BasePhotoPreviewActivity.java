package com.photoselector.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnovo.baselib.util.BitmapUtil;
import com.photoselector.model.PhotoModel;

import java.io.File;
import java.util.ArrayList;

/**
 * 大图预览：左右滑动查看 photos，顶部显示 "当前/总数"；可删除时右上角有删除按钮，
 * 删除后通过 OnItemDeleteListener 告诉打开预览的页面被删的位置，全部删完后关闭。
 */
public class BasePhotoPreviewActivity extends Activity {

    public static final String KEY_PHOTOS = "photos";
    public static final String KEY_POSITION = "position";
    public static final String KEY_DELETE_ABLE = "isDeleteAble";

    protected ArrayList<PhotoModel> photos;
    protected int current;
    protected boolean isDeleteAble;
    protected OnItemDeleteListener onItemDeleteListener;

    private ViewPager viewPager;
    private TextView indexTv;
    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(BasePhotoPreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String path = photos.get(position).getOriginalPath();
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                BitmapUtil.loadLocalBitmap(BasePhotoPreviewActivity.this, path, imageView);
            } else {
                BitmapUtil.loadBitmap(BasePhotoPreviewActivity.this, path, imageView, true);
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // 删除后让所有页面重新创建
            return POSITION_NONE;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 重建时（如旋转屏幕）从保存的状态取回删除后的图片和当前位置
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        photos = extras == null ? null : (ArrayList<PhotoModel>) extras.getSerializable(KEY_PHOTOS);
        if (photos == null || photos.isEmpty()) {
            finish();
            return;
        }
        current = Math.max(0, Math.min(photos.size() - 1, extras.getInt(KEY_POSITION, 0)));
        isDeleteAble = extras.getBoolean(KEY_DELETE_ABLE, false);

        float density = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(current);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                updateIndex();
            }
        });
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(this);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(Color.argb(120, 0, 0, 0));
        int padding = (int) (14 * density);
        topBar.setPadding(padding, padding, padding, padding);

        TextView back = makeText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.addView(back);

        indexTv = makeText("");
        indexTv.setGravity(Gravity.CENTER);
        topBar.addView(indexTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView delete = makeText("删除");
        delete.setVisibility(isDeleteAble ? View.VISIBLE : View.INVISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });
        topBar.addView(delete);
        root.addView(topBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        updateIndex();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_PHOTOS, photos);
        outState.putInt(KEY_POSITION, current);
        outState.putBoolean(KEY_DELETE_ABLE, isDeleteAble);
    }

    private TextView makeText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    private void updateIndex() {
        indexTv.setText((current + 1) + "/" + photos.size());
    }

    /**
     * 删除当前图片并通知监听；删完最后一张时关闭预览
     */
    protected void deleteCurrent() {
        int position = current;
        photos.remove(position);
        if (onItemDeleteListener != null) {
            onItemDeleteListener.itemDelete(position);
        }
        if (photos.isEmpty()) {
            finish();
            return;
        }
        current = Math.min(position, photos.size() - 1);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(current, false);
        updateIndex();
    }

    /**
     * 预览中删除了第 position 张图片
     */
    public interface OnItemDeleteListener {
        void itemDelete(int position);
    }
}
