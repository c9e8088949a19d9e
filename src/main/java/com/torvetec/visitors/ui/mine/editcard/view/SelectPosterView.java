/*
 * Full-screen picker that lists job pictures and hands the chosen one back as an image URL. Each
 * picture is wrapped in a DataBean that carries a checked flag. selectPos records the single
 * checked row: onItemClick moves it, and the adapter draws it with a selected icon. Pressing OK
 * passes the chosen picture's URL to OnSelectListener and closes the picker, while pressing close
 * only closes it.
 */
package com.torvetec.visitors.ui.mine.editcard.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.entity.JobPicEntity;
import com.torvetec.visitors.utils.img.ImgLoader;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class SelectPosterView extends FullScreenPopupView implements View.OnClickListener, OnItemClickListener {
    private RecyclerView recyclerView;
    private PosterAdapter posterAdapter;
    private List<DataBean> posterList = new ArrayList<>();
    /**
     * Index of the checked row, or -1 while nothing has been picked. At most one DataBean is
     * checked at a time.
     */
    private int selectPos = -1;
    private OnSelectListener onSelectListener;

    public SelectPosterView(@NonNull Context context) {
        super(context);
    }

    /**
     * Wraps each entity in a new DataBean, so the checked state lives in the wrapper rather than
     * in JobPicEntity.
     */
    public SelectPosterView(@NonNull Context context, List<JobPicEntity> list) {
        super(context);
        posterList.clear();
        for (int i = 0; i < list.size(); i++)
            posterList.add(new DataBean(list.get(i)));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        posterAdapter = new PosterAdapter(R.layout.item_poster_select, posterList);
        posterAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(posterAdapter);
        findViewById(R.id.btnOk).setOnClickListener(this);
        findViewById(R.id.btnClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnOk) {
            // With nothing picked (selectPos is -1), OK closes the popup without calling the
            // listener.
            if (selectPos >= 0) {
                if (onSelectListener != null)
                    onSelectListener.onSelected(posterList.get(selectPos).getJobPicEntity().getImgUrl());
            }
            dismiss();
        } else if (id == R.id.btnClose) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Moves the single selection. With row 2 checked, a tap on row 0 unchecks 2, sets
        // selectPos to 0 and checks 0. A second tap on the row already checked changes nothing, so
        // tapping a selection does not undo it.
        if (selectPos != position) {
            // The -1 guard avoids indexing the list before any row has been picked.
            if (selectPos != -1)
                posterList.get(selectPos).setChecked(false);
            selectPos = position;
            posterList.get(selectPos).setChecked(true);
        }
        // A full refresh redraws both the row that lost the check and the row that gained it.
        posterAdapter.notifyDataSetChanged();
    }

    public interface OnSelectListener {
        void onSelected(String imgUrl);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_select_poster;
    }

    /**
     * Loads each picture from its URL through ImgLoader with a placeholder, and sets the select
     * icon from the wrapper's checked flag.
     */
    public class PosterAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {
        public PosterAdapter(int layoutResId, @Nullable List<DataBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, DataBean dataBean) {
            ImageView imageView = (ImageView) helper.getView(R.id.imageView);
            ImgLoader.loadImagePlaceholder(getContext(), dataBean.getJobPicEntity().getImgUrl(), imageView);
            ImageView img_select = (ImageView) helper.getView(R.id.img_select);
            img_select.setImageResource(dataBean.isChecked() ? R.drawable.icon_selected : R.drawable.icon_unselect);
        }
    }

    /**
     * Pairs one JobPicEntity with the checked flag this picker uses; checked starts as false.
     */
    public class DataBean {
        private boolean checked;
        private JobPicEntity jobPicEntity;

        public DataBean(JobPicEntity jobPicEntity) {
            this.jobPicEntity = jobPicEntity;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public JobPicEntity getJobPicEntity() {
            return jobPicEntity;
        }

        public void setJobPicEntity(JobPicEntity jobPicEntity) {
            this.jobPicEntity = jobPicEntity;
        }
    }
}
