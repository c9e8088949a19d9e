/*
 * Shows the colleague list in a RecyclerView, with a side letter index and call, text-message and
 * message buttons on each row. initData wires up pull-to-refresh, the adapter and the index, then
 * asks the view model for colleagues. The view model answers through setColleagueEvent, which
 * initViewObservable observes to refill colleagueList. A refresh deletes the Hawk "colleague"
 * entry first, so the view model fetches from the network instead of reading its cache. The
 * adapter shows a letter header only where the pinyin changes from the row above, so rows that
 * share a letter should be adjacent.
 */
package com.torvetec.visitors.ui.addressbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.ruffian.library.widget.RImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentColleagueBinding;
import com.torvetec.visitors.entity.ColleagueEntity;
import com.torvetec.visitors.utils.CallUtils;
import com.torvetec.visitors.utils.img.ImgLoader;
import com.torvetec.visitors.widget.SideIndexBar;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.NotNull;

public class ColleagueFragment extends BaseFragment<FragmentColleagueBinding, ColleagueViewModel> {

    private ColleagueAdapter colleagueAdapter;
    /**
     * Filled in place by the event observer and read by position in the click and index listeners.
     */
    private List<ColleagueEntity> colleagueList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        // There is no paging: load-more is marked as having no more data from the start, so only
        // pull-to-refresh reloads the list.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Removing the cached list forces getMyColleague to take its network branch.
                Hawk.delete("colleague");
                viewModel.getMyColleague();
            }
        });

        colleagueAdapter = new ColleagueAdapter(R.layout.item_colleague, colleagueList);
        binding.recyclerView.setAdapter(colleagueAdapter);
        // Only these three child views raise item child clicks.
        colleagueAdapter.addChildClickViewIds(R.id.img_call, R.id.img_msg, R.id.img_dx);
        colleagueAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                String name = colleagueList.get(position).getUsername();
                String mobile = colleagueList.get(position).getMobile();
                // Every button needs a mobile number, so an empty one stops here with a toast,
                // even for the message button.
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("该同事手机号为空");
                    return;
                }

                switch (view.getId()) {
                    case R.id.img_call:
                        //点击打电话
                        KLog.d("点击电话：" + position + "-" + name);
                        CallUtils.call(getActivity(), mobile);
                        break;
                    case R.id.img_dx:
                        //点击发短信
                        KLog.d("点击短信：" + position + "-" + name);
                        CallUtils.sendMsg(getContext(), mobile, "");
                        break;
                    // The message button only logs; it starts no action.
                    case R.id.img_msg:
                        //点击图文消息
                        KLog.d("点击消息：" + position + "-" + name);
                        break;
                }
            }
        });


        //初始化右边字母表序
        binding.sideBar.setTextDialog(binding.textDialog);
        binding.sideBar.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
            @Override
            public void onChanged(String s, int position) {
                // Linear scan for the first row whose pinyin equals the touched letter; if no row
                // matches, the list does not move.
                for (int i = 0; i < colleagueList.size(); i++) {
                    //如果存在联系人
                    if (colleagueList.get(i).getPinyin().equals(s)) {
                        ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });

        // Initial load; the view model serves it from the Hawk cache when an entry is present.
        viewModel.getMyColleague();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_colleague;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.setColleagueEvent.observe(this, new Observer<List<ColleagueEntity>>() {
            @Override
            public void onChanged(List<ColleagueEntity> list) {
                // Ends the refresh indicator on every published list, whether it came from the
                // cache or the network.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                // The list is cleared and refilled rather than reassigned, because the adapter was
                // built with this list object.
                colleagueList.clear();
                colleagueList.addAll(list);
                colleagueAdapter.notifyDataSetChanged();
            }
        });

    }


    public class ColleagueAdapter extends BaseQuickAdapter<ColleagueEntity, BaseViewHolder> {

        public ColleagueAdapter(int layoutResId, @Nullable List<ColleagueEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, ColleagueEntity entity) {
            // The row position comes from looking the entity up in the adapter data; -1 means the
            // entity is not there, and the row is left unbound.
            int position = getItemPosition(entity);
            if (position == -1) {
                return;
            }

            // A header is shown on the first row and wherever the pinyin differs from the previous
            // row; for example, pinyins A, A, B show headers on rows 0 and 2 only.
            if (position == 0) {
                holder.setGone(R.id.tv_index, false);
                holder.setText(R.id.tv_index, entity.getPinyin());
            } else {
                String pre = getData().get(position - 1).getPinyin();
                if (pre.equals(entity.getPinyin())) {
                    holder.setGone(R.id.tv_index, true);
                } else {
                    holder.setGone(R.id.tv_index, false);
                    holder.setText(R.id.tv_index, entity.getPinyin());
                }
            }

            holder.setText(R.id.tv_name, entity.getUsername());
            holder.setText(R.id.tv_company, entity.getStoreName());
            holder.setText(R.id.tv_job, entity.getTitle());

            RImageView imageView = (RImageView) holder.getView(R.id.iv_avatar);
            ImgLoader.loadImage(getContext(), entity.getAvatar(), imageView, R.drawable.ic_avatar);
        }
    }
}
