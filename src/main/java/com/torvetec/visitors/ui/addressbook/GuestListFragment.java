/*
 * Shows the user's guests as a contact list grouped by letter, with tags, a side letter bar for
 * jumping, and pull-to-refresh. initData wires the adapter, the click handlers and the refresh
 * listener, then asks GuestListViewModel for the list. initViewObservable receives the flattened
 * list, refills guestEntityList in place and ends the refresh spinner; a failure ends the spinner
 * too. The adapter and the click handlers share guestEntityList, so the handlers index it by
 * adapter position. Tapping a row opens the visit log for that guest's open id, and the edit icon
 * opens GuestEditFragment with the entity.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.widget.RImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.adapter.MyTagAdapter;
import com.torvetec.visitors.databinding.FragmentGuestListBinding;
import com.torvetec.visitors.entity.GuestEntity;
import com.torvetec.visitors.ui.message.VisitorsLogActivity;
import com.torvetec.visitors.utils.img.ImgLoader;
import com.torvetec.visitors.widget.SideIndexBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.NotNull;

public class GuestListFragment extends BaseFragment<FragmentGuestListBinding,GuestListViewModel> {
    /**
     * Backing list handed to the adapter. It is cleared and refilled rather than replaced, so the
     * adapter keeps seeing the same instance.
     */
    private List<GuestEntity> guestEntityList=new ArrayList<>();
    private ContactsAdapter contactsAdapter;
    public static GuestListFragment getInstance(){
        return new GuestListFragment();
    }

    @Override
    public void initData() {
        super.initData();
        // Load-more is switched off at once because the whole list arrives in one request; only
        // pull-to-refresh reloads it.
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.getMyGuest();
            }
        });
        contactsAdapter=new ContactsAdapter(R.layout.item_contacts,guestEntityList);
        binding.recyclerView.setAdapter(contactsAdapter);

        //绑定编辑按钮点击事件
        contactsAdapter.addChildClickViewIds(R.id.img_edit);
        contactsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the edit icon is registered as a child click view, so this check admits
                // just that view.
                if(view.getId()==R.id.img_edit){
                    Bundle bundle=new Bundle();
                    // The tapped entity is passed whole under the key "guestEntity", cast to
                    // Serializable for the Bundle.
                    bundle.putSerializable("guestEntity",
                            (Serializable) guestEntityList.get(position));
                    startContainerActivity(GuestEditFragment.class.getCanonicalName(),bundle);
                }
            }
        });

        contactsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle=new Bundle();
                // The visit log receives only the guest's open id.
                bundle.putString("clientOpenId",guestEntityList.get(position).getClientOpenId());
                startActivity(VisitorsLogActivity.class,bundle);
            }
        });

        binding.sideBar.setTextDialog(binding.textDialog);
        //点击右侧字母栏时滚动到对应字母的第一条
        binding.sideBar.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {
            @Override
            public void onChanged(String letter, int position) {
                // Linear scan for the first guest whose letter matches. The view model emits
                // groups in order, so that guest starts the group: with groups A(3), B(2) and
                // C(4), tapping "C" scrolls to index 5 with zero offset, placing it at the top. If
                // no group has that letter, nothing scrolls.
                for(int i=0;i<guestEntityList.size();i++){
                    if(guestEntityList.get(i).getPinyin().equals(letter)){
                        LinearLayoutManager manager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                        manager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });

        viewModel.getMyGuest();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.setGuestEvent.observe(this, new Observer<List<GuestEntity>>() {
            @Override
            public void onChanged(List<GuestEntity> list) {
                // The spinner is ended on every result, including the first load from initData,
                // when no refresh gesture is running.
                binding.refreshLayout.finishRefresh();

                // Clearing and refilling replaces the whole list on each load; there is no paging
                // to append.
                guestEntityList.clear();
                guestEntityList.addAll(list);
                contactsAdapter.notifyDataSetChanged();
            }
        });
        viewModel.uc.failEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                binding.refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * Binds one guest row: a letter header shown only at the start of each group, name, nickname,
     * avatar and a tag strip.
     */
    public class ContactsAdapter extends BaseQuickAdapter<GuestEntity, BaseViewHolder> {
        public ContactsAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<GuestEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, GuestEntity item) {
            // Position is looked up from the item so the previous row's letter can be compared. -1
            // means the item is not found, and then the header, name and nickname keep whatever
            // the recycled view held.
            int position = getItemPosition(item);
            if (position != -1) {
                //第一条数据或与上一条首字母不同时显示索引
                if (position == 0 || !getData().get(position - 1).getPinyin().equals(item.getPinyin())) {
                    // Passing false makes the header visible. For letters A, A, B, headers show on
                    // rows 0 and 2 only.
                    helper.setGone(R.id.tv_index, false);
                    helper.setText(R.id.tv_index, item.getPinyin());
                } else {
                    //否则 隐藏View
                    helper.setGone(R.id.tv_index, true);
                }
                helper.setText(R.id.tv_name, item.getClientName());
                helper.setText(R.id.tvNickName,item.getClientNickName());
            }
            RImageView avatar=helper.getView(R.id.iv_avatar);
            // ic_avatar is passed along with the head image URL, as the fallback drawable.
            ImgLoader.loadImage(getContext(),item.getHeadImage(),avatar,R.drawable.ic_avatar);

            // Tags are the comma-separated labels plus two flag-based tags. The Arrays.asList view
            // is copied into an ArrayList because that view is fixed-size and the add calls below
            // would throw. For example, "A,B" with isHome 1 gives [A, B, 同乡].
            List<String> labelList=new ArrayList<>();
            if(StringUtils.isNotEmpty(item.getClientLabel())){
                labelList= Arrays.asList(item.getClientLabel().split(","));
                labelList=new ArrayList<>(labelList);
            }
            if(item.getIsHome()==1){
                labelList.add("同乡");
            }
            if(item.getIsSchool()==1){
                labelList.add("校友");
            }
            TagFlowLayout tagFlowLayout = helper.getView(R.id.tagFlowLayout);
            // A new tag adapter is built on every bind, so a recycled row never keeps the previous
            // guest's tags.
            MyTagAdapter tagAdapter = new MyTagAdapter(getContext(), labelList, R.layout.item_tag_small, false);
            tagFlowLayout.setAdapter(tagAdapter);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_guest_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
