/*
 * Lets the user pick between 3 and 15 colleagues for the card. Two lists are kept: colleagueList
 * holds the current search results shown by the adapter, and selectList holds the chosen
 * colleagues, seeded from the cached card's worker list. The lists are matched by mobile number:
 * new results whose mobile is in selectList are marked selected, tapping a row flips its flag and
 * adds to or removes from selectList, and the popup of chosen colleagues reports deselections back
 * by mobile. On confirm the chosen mobiles are joined with commas and handed to the view model.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.widget.RImageView;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentEditColleagueBinding;
import com.torvetec.visitors.entity.ColleagueEntity;
import com.torvetec.visitors.ui.mine.editcard.view.SelectColleagueView;
import com.torvetec.visitors.utils.XPopupUtils;
import com.torvetec.visitors.utils.img.ImgLoader;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.NotNull;

public class EditColleagueFragment extends BaseFragment<FragmentEditColleagueBinding, EditColleagueViewModel> implements OnItemClickListener {

    /**
     * The adapter keeps a reference to colleagueList, so it is refilled in place and never
     * replaced.
     */
    private ColleagueAdapter colleagueAdapter;
    private List<ColleagueEntity> colleagueList;
    private List<ColleagueEntity> selectList;

    @Override
    public void initData() {
        super.initData();
        // Both lists must exist before the adapter is built and before getMyColleague, whose
        // result handler fills them.
        colleagueList = new ArrayList<>();
        selectList = new ArrayList<>();
        // Seeded colleagues are marked selected so the popup and the count treat them as chosen
        // from the start.
        selectList.addAll(viewModel.cardDetailEntity.getAgentWorkerList());
        for (int i = 0; i < selectList.size(); i++) {
            selectList.get(i).setSelected(true);
        }
        colleagueAdapter = new ColleagueAdapter(R.layout.item_colleague_select, colleagueList);
        colleagueAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(colleagueAdapter);
        // The search key reloads with the current keyword; returning false lets the keyboard's
        // default handling continue.
        binding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.getMyColleague();
                }
                return false;
            }
        });
        // First load runs with the keyword's initial value, and the count is shown right away from
        // the seeded selection.
        viewModel.getMyColleague();
        showSelectNumber();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.setColleagueEvent.observe(this, new Observer<List<ColleagueEntity>>() {
            @Override
            public void onChanged(List<ColleagueEntity> colleagueEntities) {
                // Contents are replaced in place so the adapter's list reference stays valid.
                colleagueList.clear();
                colleagueList.addAll(colleagueEntities);
                // Each result is checked against the selection by mobile, stopping at the first
                // match. Example: selectList holds A and B, results are A and C, so A is marked
                // selected and C keeps the flag it came with.
                for (int i = 0; i < colleagueList.size(); i++) {
                    for (int j = 0; j < selectList.size(); j++) {
                        if (colleagueList.get(i).getMobile().equals(selectList.get(j).getMobile())) {
                            colleagueList.get(i).setSelected(true);
                            break;
                        }
                    }
                }
                colleagueAdapter.notifyDataSetChanged();
            }
        });
        viewModel.uc.showEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The popup is given selectList itself, so changes it makes to the selection apply
                // to this same list.
                XPopupUtils.showAtViewTopPopup(getContext(), binding.bottom, new SelectColleagueView(getContext(), selectList)
                        .setOnActionListener(new SelectColleagueView.OnActionListener() {
                            @Override
                            public void onAction(String mobile) {
                                //取消选择了，设置列表对应位置mobile selected为false
                                for (int i = 0; i < colleagueList.size(); i++) {
                                    if (colleagueList.get(i).getMobile().equals(mobile)) {
                                        colleagueList.get(i).setSelected(false);
                                        break;
                                    } else if (StringUtils.isEmpty(mobile)) {
                                        colleagueList.get(i).setSelected(false);
                                    }
                                }
                                colleagueAdapter.notifyDataSetChanged();
                                // The count is refreshed because the popup may have changed
                                // selectList.
                                showSelectNumber();
                            }
                        }));
            }
        });
        viewModel.uc.okEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Bounds are inclusive: 3 or 15 chosen pass, while 2 or 16 only show the limit
                // toast and send nothing.
                if (selectList.size() < 3 || selectList.size() > 15) {
                    ToastUtils.showShort("限制3-15人");
                    return;
                }
                List<String> mobileList = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    mobileList.add(selectList.get(i).getMobile());
                }
                // Example: chosen mobiles A, B and C become the single string "A,B,C".
                String mobiles = StringUtils.join(mobileList, ",");
                viewModel.addTrustWorker(mobiles);
            }
        });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //item点击事件
        boolean selected = colleagueList.get(position).isSelected();
        colleagueList.get(position).setSelected(!selected);
        colleagueAdapter.notifyItemChanged(position);
        if (selected) {//选中，在selectList移除
            for (int i = 0; i < selectList.size(); i++) {
                // Matching is by mobile, because a seeded selectList entry may be a different
                // object from the row shown here.
                if (selectList.get(i).getMobile().equals(colleagueList.get(position).getMobile()))
                    selectList.remove(i);
            }
        } else {
            //未选中，添加进行selctList
            selectList.add(colleagueList.get(position));
        }
        showSelectNumber();
    }

    /**
     * 显示已选人数
     */
    private void showSelectNumber() {
        // The font tag colors only the count; Html.fromHtml turns the string into styled text for
        // the TextView.
        String title = "已选 <font color=\"#FF6600\">" + selectList.size() + "</font> 人（限制3-15人）";
        binding.tvContent.setText(Html.fromHtml(title));
    }

    //同事适配器
    public class ColleagueAdapter extends BaseQuickAdapter<ColleagueEntity, BaseViewHolder> {

        public ColleagueAdapter(int layoutResId, @Nullable List<ColleagueEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, ColleagueEntity item) {
            // The index header is shown only on the first item of each pinyin group, which relies
            // on the list keeping group order as built by the view model. Example: pinyins A, A, B
            // give headers on positions 0 and 2 only. If the item is not found (-1), the text is
            // left unbound but the avatar and select icon are still set.
            int position = getItemPosition(item);
            if (position != -1) {
                if (position != 0 && getData().get(position - 1).getPinyin().equals(item.getPinyin())) {
                    //隐藏视图
                    helper.setGone(R.id.tv_index, true);
                } else {
                    //显示视图
                    helper.setGone(R.id.tv_index, false);
                    helper.setText(R.id.tv_index, item.getPinyin());

                }
                helper.setText(R.id.tv_name, item.getUsername());
                helper.setText(R.id.tv_company, item.getStoreName());
                helper.setText(R.id.tv_job, item.getTitle());
            }
            RImageView imageView = helper.getView(R.id.iv_avatar);
            // The avatar falls back to the default drawable as its placeholder.
            ImgLoader.loadImage(getContext(), item.getAvatar(), imageView, R.drawable.ic_avatar);
            // The check icon follows the item's selected flag, which the fragment keeps in step
            // with selectList.
            if (item.isSelected()) {
                helper.setImageResource(R.id.img_select, R.drawable.icon_selected);
            } else {
                helper.setImageResource(R.id.img_select, R.drawable.icon_unselect);
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_edit_colleague;
    }

    @Override
    public int initVariableId() {
        // The view model is bound to the layout's viewModel variable.
        return BR.viewModel;
    }

}
