/*
 * Shows the platform article list with search, pull-to-refresh and load-more, using
 * ArticleViewModel.getPlantformArticle. The page number lives in the view model and is set before
 * each request: 0 on refresh or Enter, one higher on load-more. Results return through
 * uc.articleEvent, and the observer clears or extends articleList. Because the adapter was built
 * over that same list, notifyDataSetChanged is all that is needed to show the change. A tapped row
 * opens ArticleDetailFragment with only the article id.
 */
package com.torvetec.visitors.ui.mine.article;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.widget.RImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentPlatformArticleBinding;
import com.torvetec.visitors.entity.ArticleEntity;
import com.torvetec.visitors.utils.InputUtils;
import com.torvetec.visitors.utils.img.ImgLoader;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class PlatformArticleFragment extends BaseFragment<FragmentPlatformArticleBinding, ArticleViewModel> implements OnRefreshListener,
        OnLoadMoreListener, OnItemClickListener, View.OnKeyListener {
    /**
     * Backing list shared with articleAdapter; it is mutated only in the articleEvent observer and
     * read by onItemClick.
     */
    private List<ArticleEntity> articleList = new ArrayList<>();
    private ArticleAdapter articleAdapter;

    public static Fragment getInstance() {
        return new PlatformArticleFragment();
    }

    @Override
    public void initData() {
        super.initData();
        binding.etInput.setOnKeyListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        articleAdapter = new ArticleAdapter(R.layout.item_article, articleList);
        articleAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(articleAdapter);
        // The initial request asks for page 0 with whatever keyword the view model holds.
        viewModel.getPlantformArticle();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_platform_article;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any response ends both the refresh and the load-more indicators, since the observer
        // cannot tell which action triggered it.
        viewModel.uc.articleEvent.observe(this, new Observer<List<ArticleEntity>>() {
            @Override
            public void onChanged(List<ArticleEntity> articleBeans) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // A response for page 0 replaces the rows; later pages are added after the
                // existing ones. After 10 rows on page 0 and 7 on page 1 the list holds 17.
                if (viewModel.page.get() == 0) {
                    articleList.clear();
                }
                if (articleBeans != null) {
                    articleList.addAll(articleBeans);
                }

                // Fewer than ten rows, the pageSize the view model sends, or a null list, marks
                // the end of the data and stops further load-more.
                if (articleBeans == null || articleBeans.size() < 10) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                articleAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.page.set(0);
        viewModel.getPlantformArticle();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before requesting, because getPlantformArticle builds the index from the
        // current page.
        viewModel.page.set(viewModel.page.get() + 1);
        viewModel.getPlantformArticle();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", articleList.get(position).getId());
        // Unlike the company list, no isCompany flag is put in the bundle.
        startContainerActivity(ArticleDetailFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() ==
                KeyEvent.ACTION_DOWN) {
            // a new search starts from the first page
            viewModel.page.set(0);
            viewModel.getPlantformArticle();
            InputUtils.hideKeyboard(getContext());
        }
        // Returns false so the input view still handles the key itself.
        return false;
    }

    public class ArticleAdapter extends BaseQuickAdapter<ArticleEntity, BaseViewHolder> {

        public ArticleAdapter(int layoutResId, @Nullable List<ArticleEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, ArticleEntity item) {
            RImageView imageView = helper.getView(R.id.img);
            ImgLoader.loadImagePlaceholder(getContext(), item.getMainCover(), imageView);
            helper.setText(R.id.tvTitle, item.getTitle());
            helper.setText(R.id.tvContent, item.getBrief());
            // Platform rows show an empty tag instead of a source.
            helper.setText(R.id.tvTag, "");
            helper.setText(R.id.tvDate, item.getPublishTime());
        }
    }
}
