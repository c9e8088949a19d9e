/*
 * Edit form for a guest. initParam takes a GuestEntity from the arguments under "guestEntity", or
 * creates a new empty one, and initData binds that same object to both the layout and the view
 * model. A tag flow layout offers eight fixed labels, with at most three selectable, and each
 * change in selection writes the chosen labels into the entity as one comma-joined string. Labels
 * already stored on the entity are matched back to their positions so they start out selected.
 */
package com.torvetec.visitors.ui.addressbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.adapter.MyTagAdapter;
import com.torvetec.visitors.databinding.FragmentGuestEditVisitorsBinding;
import com.torvetec.visitors.entity.GuestEntity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.apache.commons.lang.StringUtils;

public class GuestEditFragment extends BaseFragment<FragmentGuestEditVisitorsBinding, GuestEditViewModel> {
    private GuestEntity guestEntity;
    private List<String> tagList = new ArrayList<>();

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            guestEntity = (GuestEntity) getArguments().getSerializable("guestEntity");
        }

        // Guarantees a non-null entity, since initData binds and edits it without null checks.
        if (guestEntity == null) {
            guestEntity = new GuestEntity();
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.setGuestEntity(guestEntity);
        viewModel.setGuestEntity(guestEntity);

        tagList.add("急购");
        tagList.add("重要");
        tagList.add("转介绍");
        tagList.add("老客户");
        tagList.add("一级");
        tagList.add("二级");
        tagList.add("三级");
        tagList.add("同行");

        MyTagAdapter adapter = new MyTagAdapter(getContext(), tagList);
        binding.tagFlowLayout.setAdapter(adapter);
        binding.tagFlowLayout.setMaxSelectCount(3);
        binding.tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                List<String> list = new ArrayList<>();
                // Labels are joined in the order the set yields positions; for example, positions
                // {0, 2} store the first and third labels separated by a comma, and an empty
                // selection stores an empty string.
                for (int pos : selectPosSet) {
                    list.add(tagList.get(pos));
                }
                guestEntity.setClientLabel(StringUtils.join(list, ","));
            }
        });

        if (StringUtils.isNotEmpty(guestEntity.getClientLabel())) {
            Set<Integer> selected = new HashSet<>();
            // Stored labels are split on commas and matched exactly; a label that is not among the
            // eight is dropped, and each label's search stops at its first match.
            String[] arr = guestEntity.getClientLabel().split(",");
            for (int i = 0; i < arr.length; i++) {
                for (int j = 0; j < tagList.size(); j++) {
                    if (arr[i].equals(tagList.get(j))) {
                        selected.add(j);
                        break;
                    }
                }
            }
            adapter.setSelectedList(selected);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_guest_edit_visitors;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
