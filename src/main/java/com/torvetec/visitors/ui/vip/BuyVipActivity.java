/*
 * Checkout screen for a VIP purchase. initParam reads the order text, the amount and attributeType
 * from the intent extras. initData shows the text and amount, then asks the view model to create
 * an order for attributeType. The view model's events drive the rest: a created order is stored
 * and reveals btnPay, and a pay tap sends that order's fields as a PayReq through
 * AppApplication.api. A failure shows its message in a dialog that finishes the screen, and a back
 * tap asks for confirmation before leaving.
 */
package com.torvetec.visitors.ui.vip;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.app.AppApplication;
import com.torvetec.visitors.databinding.FragmentBuyVipBinding;
import com.torvetec.visitors.entity.OrderEntity;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.DialogUtils;

import org.apache.commons.lang.StringUtils;

public class BuyVipActivity extends BaseActivity<FragmentBuyVipBinding,BuyVipViewModel> {

    private String orderInfo;
    private String orderAmount;
    /**
     * Null until orderEntityEvent delivers the server's order; pay taps before that do nothing.
     */
    private OrderEntity orderEntity;
    /**
     * Passed unchanged into genOrderNo and on to the order request; it is null if the extra is
     * missing.
     */
    private String attributeType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_buy_vip;
    }

    /**
     * 注入ViewModel的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        orderInfo = getIntent().getStringExtra("orderInfo");
        orderAmount = getIntent().getStringExtra("orderAmount");
        attributeType = getIntent().getStringExtra("attributeType");
    }

    @Override
    public void initData() {
        super.initData();
        if(StringUtils.isNotEmpty(orderInfo)){
            binding.tvOrderInfo.setText(orderInfo);
        }
        if(StringUtils.isNotEmpty(orderAmount)){
            // An amount of "30" is shown as "￥30"; a missing or empty amount leaves the layout's
            // default text.
            binding.tvOrderAmount.setText("￥" + orderAmount);
        }

        // Starts the two-step request chain, which ends in either orderEntityEvent or failEvent.
        viewModel.genOrderNo(attributeType);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.backClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Asks whether to leave while the order is still unpaid; only the confirm action
                // is given a handler here, and it finishes the screen.
                DialogUtils.showDialog("订单尚未支付，是否确认离开此页面？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);
            }
        });

        viewModel.uc.failEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Shows whichever failure message the view model sent; confirming closes the
                // screen, because no order exists to pay.
                DialogUtils.showDialog(s, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        });

        viewModel.uc.orderEntityEvent.observe(this, new Observer<OrderEntity>() {
            @Override
            public void onChanged(OrderEntity orderEntity) {
                BuyVipActivity.this.orderEntity = orderEntity;
                // The pay button appears only once an order exists, which matches the null check
                // in the pay observer.
                binding.btnPay.setVisibility(View.VISIBLE);
            }
        });

        viewModel.uc.payClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if(orderEntity != null){
                    // Each field is copied as received from the server order, so the request
                    // carries exactly what the server returned.
                    PayReq req = new PayReq();
                    req.appId = orderEntity.getAppId();
                    req.partnerId = orderEntity.getPartnerId();
                    req.prepayId = orderEntity.getPrepayId();
                    req.packageValue = orderEntity.getPackageValue();
                    req.nonceStr = orderEntity.getNonceStr();
                    req.timeStamp = orderEntity.getTimeStamp();
                    req.sign = orderEntity.getSign();

                    // The outcome is not handled here; BuyVipViewModel finishes the screen when a
                    // message arrives under TOKEN_BUY_VIP_RESULT.
                    AppApplication.api.sendReq(req);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key-down returns false and is not passed to super, so the back key does not
            // close the screen from here; the on-screen back button with its confirmation is the
            // way out.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
