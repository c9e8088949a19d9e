package com.torvetec.visitors.ui.house;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.ActivityHouseBinding;
import com.torvetec.visitors.entity.TabEntity;
import com.torvetec.visitors.ui.house.newhouse.NewHouseFragment;
import com.torvetec.visitors.ui.house.rent.RentFragment;
import com.torvetec.visitors.ui.house.sell.SellFragment;
import com.torvetec.visitors.utils.Config;
import com.fenterio.flycotablayout.listener.CustomTabEntity;
import com.fenterio.flycotablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;

import org.apache.commons.lang.StringUtils;

/**
 * Hosts three house-listing tabs: resale, rental and new. Each tab has its own fragment and its
 * own estate name field in the header. The tabs are built only once region data is available. If
 * Config.regionEntityList is empty, the ViewModel loads it and regionListEvent triggers initView.
 * Otherwise initView is posted after 200 ms. An estate name arriving on the SELECT_ESTATE_NAME
 * bus, or a clear click, is applied only to the tab that is current at that moment. Both handlers
 * use fragments that initView creates, so they depend on the tabs already being built.
 */
public class HouseActivity extends BaseActivity<ActivityHouseBinding,HouseViewModel> implements OnTabSelectListener {

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Titles, the fragment order in initView and the 0–2 cases in every switch must stay in the
     * same order.
     */
    private String[] mTitles = {"二手房", "租房", "新房"};
    private SellFragment sellFragment;
    private RentFragment rentFragment;
    private NewHouseFragment newHouseFragment;


    @Override
    public void initData() {
        super.initData();

        // An empty cached region list means a load is needed. The regionListEvent observer then
        // builds the tabs.
        if(Config.regionEntityList.size() == 0) viewModel.getRegionsDatas();
        else{
            // Handler() binds to this thread's looper, so initView runs on the UI thread after 200
            // ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initView();
                }
            },200);
        }
    }

    private void initView(){
        sellFragment = SellFragment.newIntance();
        rentFragment = RentFragment.newIntance();
        newHouseFragment = NewHouseFragment.newIntance();
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(sellFragment);
        mFragments.add(rentFragment);
        mFragments.add(newHouseFragment);
        // Entries are appended to a field that is never reset. A second initView call would add
        // three more tab entries.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // The tab layout swaps the three fragments inside R.id.fl_change as tabs are selected.
        binding.commTabLayout.setTabData(mTabEntities,this, R.id.fl_change,mFragments);
        binding.commTabLayout.setOnTabSelectListener(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_house;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //获取地区数据成功之后的回调，初始化Tab
        viewModel.uc.regionListEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                initView();
            }
        });

        viewModel.uc.clearClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Clears only the current tab's name field and sends that tab's fragment an empty
                // keyword. An index outside 0–2 changes nothing.
                switch (binding.commTabLayout.getCurrentTab()){
                    case 0:
                        binding.tvSellName.setText("");
                        sellFragment.searchEstate("");
                        break;
                    case 1:
                        binding.tvRentName.setText("");
                        rentFragment.searchEstate("");
                        break;
                    case 2:
                        binding.tvNewName.setText("");
                        newHouseFragment.searchEstate("");
                        break;
                }
            }
        });

        // The name comes from an item tap in EstateSearchFragment, which closes its own activity
        // before sending.
        Messenger.getDefault().register(this, EstateSearchViewModel.SELECT_ESTATE_NAME, String.class, new BindingConsumer<String>() {
            @Override
            public void call(String name) {
                // 搜索框关键字清空按钮的显示与隐藏
                viewModel.closeIconVisible.set((StringUtils.isNotEmpty(name)) ? View.VISIBLE : View.GONE);
                // Whichever tab is current when the message arrives gets both the header text and
                // a search with that name.
                switch (binding.commTabLayout.getCurrentTab()){
                    case 0:
                        binding.tvSellName.setText(name);
                        sellFragment.searchEstate(name);
                        break;
                    case 1:
                        binding.tvRentName.setText(name);
                        rentFragment.searchEstate(name);
                        break;
                    case 2:
                        binding.tvNewName.setText(name);
                        newHouseFragment.searchEstate(name);
                        break;
                }
            }
        });
    }

    @Override
    public void onTabSelect(int position) {
        // Exactly one of the three inputs is visible, the one matching the selected position.
        viewModel.inputSellVisible.set(position == 0 ? View.VISIBLE : View.GONE);
        viewModel.inputRentVisible.set(position == 1 ? View.VISIBLE : View.GONE);
        viewModel.inputNewVisible.set(position == 2 ? View.VISIBLE : View.GONE);

        String keyWord = "";
        // Each tab keeps its own name, so the clear icon follows the newly shown tab. For example,
        // moving to the rental tab while only the resale field holds a name hides the icon.
        switch (binding.commTabLayout.getCurrentTab()){
            case 0:
                keyWord = binding.tvSellName.getText().toString();
                break;
            case 1:
                keyWord = binding.tvRentName.getText().toString();
                break;
            case 2:
                keyWord = binding.tvNewName.getText().toString();
                break;
        }
        // 搜索框关键字清空按钮的显示与隐藏
        viewModel.closeIconVisible.set((StringUtils.isNotEmpty(keyWord)) ? View.VISIBLE : View.GONE);
    }

    /**
     * Reselecting the current tab does nothing.
     */
    @Override
    public void onTabReselect(int position) {

    }
}
