/*
 * Lists estates that match the search ViewModel's keyword and returns the one the user taps.
 * initParam picks the idType, and initData hands it to the ViewModel before any search runs.
 * initData also binds an adapter over estateSearchEntityList. Each searchListEvent replaces that
 * list's contents, including a null event, which empties it. A tap closes the host activity and
 * broadcasts the chosen name under SELECT_ESTATE_NAME, where HouseActivity receives it.
 */
package com.torvetec.visitors.ui.house;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentSearchEstateBinding;
import com.torvetec.visitors.entity.EstateSearchEntity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.Messenger;

public class EstateSearchFragment extends BaseFragment<FragmentSearchEstateBinding,EstateSearchViewModel> implements OnItemClickListener{

    /**
     * Used when no arguments are given. If arguments exist but have no "idType" key,
     * Bundle.getString returns null and that null is used.
     */
    private String idType = "community";
    private List<EstateSearchEntity.EstateEntity> estateSearchEntityList = new ArrayList<>();
    private EstateSearchAdapter adapter;

    @Override
    public void initParam() {
        super.initParam();
        if(getArguments() != null){
            idType  = getArguments().getString("idType");
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setIdType(idType);
        adapter = new EstateSearchAdapter(R.layout.item_estate_search,estateSearchEntityList);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uc.searchListEvent.observe(this, new Observer<EstateSearchEntity>() {
            @Override
            public void onChanged(@Nullable EstateSearchEntity entity) {
                // Clearing first means a null entity or a null list leaves an empty list on
                // screen.
                estateSearchEntityList.clear();

                if(entity != null && entity.getList() != null)estateSearchEntityList.addAll(entity.getList());

                // The adapter is refreshed after the same list object it was built on has been
                // changed in place.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_search_estate;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        // The name is read from the fragment's list, which the observer keeps in step with what
        // the adapter shows.
        String name = estateSearchEntityList.get(position).getName();
        getActivity().finish();
        // The name reaches any receiver registered for this token, such as HouseActivity, which
        // puts it into the current tab.
        Messenger.getDefault().send(name,EstateSearchViewModel.SELECT_ESTATE_NAME);
    }


    /**
     *
     * 搜索小区Adapter
     *
     *
     */
    public class EstateSearchAdapter extends BaseQuickAdapter<EstateSearchEntity.EstateEntity,BaseViewHolder>{

        public EstateSearchAdapter(int layoutResId, @Nullable List<EstateSearchEntity.EstateEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EstateSearchEntity.EstateEntity item) {
            // Each row highlights the current keyword inside the estate name.
            setHtmlText(helper.getView(R.id.tvLpName),item.getName(),viewModel.keyWord.get());

        }

        /**
         * Only the first case-sensitive match is wrapped in an orange font tag. For example,
         * "Sunrise Garden" with "rise" gives index 3, which becomes "Sun" + tagged "rise" + "
         * Garden". With an empty keyword, indexOf returns 0, so an empty tag is inserted and the
         * text still passes through Html.fromHtml.
         */
        private void setHtmlText(TextView textView,String originText,String strSpan){
            int index = originText.indexOf(strSpan);
            if(index == -1){
                textView.setText(originText);
            }else{
                int len = strSpan.length();
                String spanWithHtml = "<font color=\"#FF6600\">"+strSpan+"</font>";
                String newString = originText.substring(0,index)+spanWithHtml+originText.substring(index+len);
                textView.setText(Html.fromHtml(newString));
            }

        }
    }
}
