/*
 * Lets the user remove photos from the card's style list before saving. The list is a local copy
 * of the agent show list. Single deletes by button and delete-all after confirmation both remove
 * entries from the copy and queue their ids in delIdList, so the server is untouched until save.
 * Save joins the queued ids with commas and passes them to the view model's delAllStyle.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentEditStyleBinding;
import com.torvetec.visitors.entity.ProfileStyleEntity;
import com.torvetec.visitors.utils.img.ImgLoader;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.DialogUtils;

import org.apache.commons.lang.StringUtils;

public class EditStyleFragment extends BaseFragment<FragmentEditStyleBinding, EditStyleViewModel> implements OnItemChildClickListener {
    /**
     * Filled element by element, so removals here do not change cardDetailEntity's own list.
     */
    private List<ProfileStyleEntity> styleEntityList = new ArrayList<>();
    private StyleAdapter picuterAdapter;
    /**
     * Ids of removed entries, in removal order. Each entry leaves styleEntityList once, so its id
     * is queued once.
     */
    private List<String> delIdList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        for (int i = 0; i < viewModel.cardDetailEntity.getAgentShowList().size(); i++) {
            styleEntityList.add(viewModel.cardDetailEntity.getAgentShowList().get(i));
        }
        picuterAdapter = new StyleAdapter(R.layout.item_style_edit,styleEntityList);
        // Only the btnDel child triggers onItemChildClick.
        picuterAdapter.addChildClickViewIds(R.id.btnDel);
        picuterAdapter.setOnItemChildClickListener(this);
        binding.recyclerView.setAdapter(picuterAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.delAllEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                DialogUtils.showDialog("确定删除全部风采？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ids are collected before clear(), so every remaining entry is queued for
                        // deletion.
                        for (int i = 0; i < styleEntityList.size(); i++) {
                            delIdList.add(styleEntityList.get(i).getId());
                        }
                        styleEntityList.clear();
                        picuterAdapter.notifyDataSetChanged();
                    }
                },null);
            }
        });
        viewModel.uc.saveEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // With nothing deleted the join gives an empty string, and the request is still
                // sent.
                String ids = StringUtils.join(delIdList,",");
                viewModel.delAllStyle(ids);
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_edit_style;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        DialogUtils.showDialog("是否确定删除？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position at click time. Removal shifts later rows up, and
                // notifyDataSetChanged redraws them.
                ProfileStyleEntity entity = styleEntityList.remove(position);
                delIdList.add(entity.getId());
                picuterAdapter.notifyDataSetChanged();
            }
        },null);
    }

    /**
     * Binds each row's title to imgBrief and loads imgUrl into the image with a placeholder.
     */
    public class StyleAdapter extends BaseQuickAdapter<ProfileStyleEntity, BaseViewHolder> {

        public StyleAdapter(int layoutResId, @Nullable List<ProfileStyleEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProfileStyleEntity item) {
            holder.setText(R.id.tvTitle,item.getImgBrief());
            ImageView img = holder.getView(R.id.img);
            ImgLoader.loadImagePlaceholder(getContext(),item.getImgUrl(),img);
        }
    }

}
