/*
 * Shows one lease entrust record taken from the launching intent, with a call button and a confirm
 * button that marks the record handled. initParam reads the record, and initData binds it and
 * requests its details. The detail event decides whether the confirm button stays visible. After a
 * confirmed update, the update event shows a toast, sets RESULT_OK and finishes. initData depends
 * on initParam having filled the field first.
 */
package com.torvetec.visitors.ui.mine.entrust.trustdetails;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityTrustLeaseDetailBinding;
import com.torvetec.visitors.entity.EntrustEntity;
import com.torvetec.visitors.ui.mine.entrust.TrustViewModel;
import com.torvetec.visitors.utils.CallUtils;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.DialogUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class TrustLeaseDetailActivity extends BaseActivity<ActivityTrustLeaseDetailBinding, TrustViewModel> implements View.OnClickListener {
    /**
     * Shared by the observers and the click handler; observers change only its status.
     */
    private EntrustEntity entrustEntity;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_trust_lease_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        entrustEntity = (EntrustEntity) getIntent().getSerializableExtra("entrustEntity");
    }

    @Override
    public void initData() {
        super.initData();
        if(entrustEntity != null){
            binding.setEntrustEntity(entrustEntity);
            // Hides the button for any status other than "0" until the detail query returns and
            // sets its final visibility.
            if(!"0".equals(entrustEntity.getStatus()) || StringUtils.isEmpty(entrustEntity.getStatus())){
                binding.btnOk.setVisibility(View.GONE);
            }
            binding.btnOk.setOnClickListener(this);
            binding.btnCall.setOnClickListener(this);
            //查询详情
            viewModel.getEntrustDetail(entrustEntity.getId());
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.entrustDetailEvent.observe(this, new Observer<EntrustEntity>() {
            @Override
            public void onChanged(EntrustEntity entrustEntity) {
                // The fresh detail contributes just its status; a status of "0" leaves the button
                // visible, anything else or null removes it.
                TrustLeaseDetailActivity.this.entrustEntity.setStatus(entrustEntity.getStatus());
                if(!"0".equals(TrustLeaseDetailActivity.this.entrustEntity.getStatus())){
                    binding.btnOk.setVisibility(View.GONE);
                } else{
                    binding.btnOk.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.uc.updateSuccEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Sets status "10" on the local record, hides the button and returns RESULT_OK
                // before closing, so the caller can reload its list.
                TrustLeaseDetailActivity.this.entrustEntity.setStatus("10");
                binding.btnOk.setVisibility(View.GONE);
                ToastUtils.showShort("操作成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnOk:
                // Confirming the dialog is the only path that calls updateEntrust; its success is
                // handled by the updateSuccEvent observer.
                DialogUtils.showDialog("确定要设置为已处理?", view -> viewModel.updateEntrust(entrustEntity.getId()), null);
                break;
            case R.id.btnCall:
                // Passes the contact of the record as it arrived in the intent.
                CallUtils.call(this, entrustEntity.getContact());
                break;
        }
    }
}
