/*
 * Shows a dialog that introduces VIP membership, using a list and a subscription flag fetched once
 * from the repository and cached in fields. show() requests that data on the first call, and the
 * response handler calls showNow. Later calls show the dialog straight from the cache.
 * onCreateView builds the view once per dialog: initView fills in the first entry's prices and
 * puts two card pages in a ViewPager. onPageSelected decides which pay button is visible. btnPay
 * opens BuyVipActivity with the first entry's price and type. btnPay2 subscribes through topicVip,
 * which sets isTopic and relabels btnTopic.
 */
package com.torvetec.visitors.ui.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.torvetec.visitors.R;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.entity.VipIntroduceEntity;
import com.torvetec.visitors.entity.VipIntroduceRes;
import com.torvetec.visitors.utils.AppUtils;
import com.torvetec.visitors.widget.viewpagercards.CardFragmentPagerAdapter;
import com.torvetec.visitors.widget.viewpagercards.ShadowTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class VipIntroduceView extends DialogFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private View parentView;
    private ViewPager viewPager;
    private CardFragmentPagerAdapter mFragmentCardAdapter;
    private ShadowTransformer mFragmentCardShadowTransformer;
    private RelativeLayout btnPay, btnPay2;
    private TextView tvPrice, tvPrice2, btnTopic;
    private ImageView btnClose;
    private List<VipIntroduceEntity> vipIntroduceList;
    /**
     * True when the response carried an enjoy-topic log, or after topicVip succeeds; it decides
     * whether btnPay2 gets a click listener and what a btnPay2 click does.
     */
    private boolean isTopic;

    public static VipIntroduceView newInstance() {
        return new VipIntroduceView();
    }

    public void show(FragmentManager fragmentManager) {
        // initView reads vipIntroduceList.get(0), so the dialog is shown only after a list
        // arrives, and that list needs at least one entry. Later calls reuse the cached list
        // without requesting again, in a view built for the new dialog; while it is shown a second
        // call does nothing.
        if (vipIntroduceList == null) {
            getVipIntroduce(fragmentManager);
        } else if (!isAdded()) {
            parentView = null;
            showNow(fragmentManager, "vipIntroduceView");
        }
    }

    @SuppressLint("CheckResult")
    private void getVipIntroduce(FragmentManager fragmentManager) {
        // On error only a toast appears and vipIntroduceList stays null, so the next show() call
        // sends the request again instead of showing an empty dialog.
        Injection.provideRepository().getVipIntroduce()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<VipIntroduceRes>() {
                    @Override
                    public void accept(VipIntroduceRes vipIntroduceRes) throws Exception {
                        vipIntroduceList = vipIntroduceRes.getList();
                        isTopic = vipIntroduceRes.getEnjoyTopicLog() != null;
                        // A second request of a quick double show finds the dialog already shown.
                        if (!isAdded()) {
                            showNow(fragmentManager, "vipIntroduceView");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window setup and initView run once for each dialog; the prices stay those of the first
        // loaded list.
        // Restored after the activity was recreated, the dialog has no list, so it closes.
        if (vipIntroduceList == null) {
            dismissAllowingStateLoss();
            return null;
        }
        if (parentView == null) {
            // Must come before the inflated view is returned, because Android accepts window
            // features only before content is added.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

            Window window = getDialog().getWindow();
            window.setGravity(Gravity.RIGHT | Gravity.TOP);
            ViewGroup root = window.findViewById(android.R.id.content);
            // The content root is passed only for layout parameters; attachToRoot is false because
            // the fragment attaches the returned view itself.
            parentView = inflater.inflate(R.layout.view_vip_introduce, root, false);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window spans the full screen width and the height given by
            // AppUtils.getScreenHeightNormal, and the transparent background set above lets the
            // layout draw its own edges.
            window.setLayout(ScreenUtils.getScreenWidth(), AppUtils.getScreenHeightNormal( getContext()));
            initView();


        }
        return parentView;
    }

    protected void initView() {
        viewPager = parentView.findViewById(R.id.viewPager);
        btnClose = parentView.findViewById(R.id.btnClose);
        tvPrice = parentView.findViewById(R.id.tvPrice);
        tvPrice2 = parentView.findViewById(R.id.tvPrice2);
        btnTopic = parentView.findViewById(R.id.btnTopic);
        btnPay = parentView.findViewById(R.id.btnPay);
        btnPay2 = parentView.findViewById(R.id.btnPay2);
        btnClose.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        // When already subscribed, btnPay2 gets no listener, so the isTopic branch in onClick is
        // reached only if topicVip succeeds while this dialog is open.
        if (isTopic) {
            btnTopic.setText("已订阅");
        } else {
            btnPay2.setOnClickListener(this);
        }
        // Prices come from the first entry only, for example an activity price of 99 shows as
        // "99元".
        tvPrice.setText(vipIntroduceList.get(0).getActivityPrice() + "元");
        tvPrice2.setText("原价" + vipIntroduceList.get(0).getOriginPrice() + "元");
        tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The paint's flags end up as anti-alias plus strike-through, so the original price is
        // drawn crossed out.
        tvPrice2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        // The second argument is 2 dp converted to pixels for the current screen density.
        mFragmentCardAdapter = new CardFragmentPagerAdapter(getChildFragmentManager(),
                AppUtils.dip2px(getContext(), 2));
        mFragmentCardShadowTransformer = new ShadowTransformer(viewPager, mFragmentCardAdapter);

        // Card 1 sits at position 0 and card 2 at position 1, the positions onPageSelected maps to
        // btnPay and btnPay2.
        mFragmentCardAdapter.addCardFragment(new VipIntroduceCard1(vipIntroduceList));
        mFragmentCardAdapter.addCardFragment(new VipIntroduceCard2(vipIntroduceList));

        viewPager.setAdapter(mFragmentCardAdapter);
        viewPager.setPageTransformer(false, mFragmentCardShadowTransformer);
        viewPager.addOnPageChangeListener(this);
        mFragmentCardShadowTransformer.enableScaling(true);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                dismiss();
                break;
            case R.id.btnPay:
                // The purchase activity starts at once, and the dialog dismisses 300 ms later on
                // the main thread.
                Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        dismiss();
                    }
                });
                Intent intent = new Intent(getContext(), BuyVipActivity.class);
                intent.putExtra("orderInfo", "VIP会员(永久)");
                // Amount and type come from the same first entry whose price the dialog shows.
                intent.putExtra("orderAmount", vipIntroduceList.get(0).getActivityPrice());
                intent.putExtra("attributeType", vipIntroduceList.get(0).getType());
                getActivity().startActivity(intent);
                break;
            case R.id.btnPay2:
                if (isTopic) {
                    ToastUtils.showShort("您已订阅过");
                } else {
                    topicVip();
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // On page 0 btnPay shows and btnPay2 is GONE. On page 1 btnPay becomes INVISIBLE, so it
        // keeps its space, and btnPay2 shows.
        btnPay.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        btnPay2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @SuppressLint("CheckResult")
    private void topicVip() {
        // On success isTopic is set before the label changes, so any later btnPay2 click shows the
        // already-subscribed toast instead of subscribing again.
        Injection.provideRepository().topicVip()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        isTopic = true;
                        // Posting to the view's queue runs setText on the UI thread, whatever
                        // thread delivered the result.
                        btnTopic.post(new Runnable() {
                            @Override
                            public void run() {
                                btnTopic.setText("已订阅");
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });

    }
}
