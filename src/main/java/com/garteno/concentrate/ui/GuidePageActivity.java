/*
 * Shows a one-page intro and records that the intro has been seen. onCreate writes the "isStart"
 * flag that WelcomeActivity reads on later launches, then puts one full-screen image into a
 * MyViewPagerAdapter. Tapping the image opens LoginActivity and closes this screen. initPoint and
 * draw_Point build and color indicator dots in layoutPoint, one per entry in pageViews.
 */
package com.garteno.concentrate.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.MyViewPagerAdapter;
import com.garteno.concentrate.ui.login.LoginActivity;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {
    @BindView(R.id.app_vp)
    ViewPager viewPager;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.layout_point)
    LinearLayout layoutPoint;

    private List<View> pageViews = new ArrayList<>();
    private ArrayList<ImageView> pointViews;
    private int current = 0, imgs[] = {R.drawable.welcome};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_guide_page);
        ButterKnife.bind(this);
        // Stored as soon as the intro opens, so the next WelcomeActivity launch goes to login or
        // main even if the user never taps through.
        SharePreferenceUtil.writeString(this, "isStart", "1");
        hideAction();
        ImageView img = new ImageView(mContext);
        img.setImageResource(imgs[0]);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipAct(LoginActivity.class);
                // Finishing here removes the intro from the back stack, so Back from the login
                // screen does not return to it.
                finish();
            }
        });
        pageViews.add(img);
        viewPager.setAdapter(new MyViewPagerAdapter(mContext, pageViews));
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, GuidePageActivity.class);
        activity.startActivity(intent);
    }

    private void initPoint() {
        pointViews = new ArrayList<ImageView>();
        // One dot per page view, so pageViews must be filled before this runs; with the single
        // welcome page that is one dot.
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setBackgroundColor(getResources().getColor(R.color.red));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup
                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            // The fixed 20x20 size replaces the WRAP_CONTENT values above, since a view holding
            // only a background color has no size of its own.
            layoutParams.width = 20;
            layoutParams.height = 20;
            layoutPoint.addView(imageView, layoutParams);
            pointViews.add(imageView);
        }
        draw_Point(0);
    }

    /**
     * 绘制指示点
     */
    public void draw_Point(int index) {
        // Colors the dot at index black and all others red; an index outside 0..size-1 leaves
        // every dot red. pointViews must already exist, so initPoint has to run first.
        for (int i = 0; i < pointViews.size(); i++) {
            if (i != index) {
                pointViews.get(i).setBackgroundColor(getResources().getColor(R.color.red));
            } else {
                pointViews.get(i).setBackgroundColor(getResources().getColor(R.color.black));
            }
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
    }
}
