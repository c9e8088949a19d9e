/*
 * Shows the company article list with search, pull-to-refresh and load-more, backed by
 * ArticleViewModel. Each user action sets viewModel.page and calls getCompanyArticle. The answer
 * comes back through uc.articleEvent, whose observer replaces or extends articleList depending on
 * the page at that moment. The adapter wraps that same list object, so mutating it and calling
 * notifyDataSetChanged redraws the rows. Tapping a row opens ArticleDetailFragment with the
 * article id and a company flag.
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
import com.torvetec.visitors.databinding.FragmentCompanyArticleBinding;
import com.torvetec.visitors.entity.ArticleEntity;
import com.torvetec.visitors.utils.InputUtils;
import com.torvetec.visitors.utils.img.ImgLoader;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class CompanyArticleFragment extends BaseFragment<FragmentCompanyArticleBinding, ArticleViewModel> implements OnRefreshListener, OnLoadMoreListener,
        OnItemClickListener, View.OnKeyListener {
    /**
     * Passed to articleAdapter as its data, so both see the same rows. Only the articleEvent
     * observer changes it.
     */
    private List<ArticleEntity> articleList = new ArrayList<>();
    private ArticleAdapter articleAdapter;

    public static Fragment getInstance() {
        return new CompanyArticleFragment();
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
        // The first load uses page at its starting value of 0 and the current keyword.
        viewModel.getCompanyArticle();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_company_article;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // One observer serves refresh, search and load-more alike, so it ends both the refresh and
        // the load-more animations every time.
        viewModel.uc.articleEvent.observe(this, new Observer<List<ArticleEntity>>() {
            @Override
            public void onChanged(List<ArticleEntity> articleBeans) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Page 0 means a new list, so old rows are dropped; any other page appends.
                // Example: page 1 returned 10 rows, then page 2 returns 4, giving 14 rows.
                if (viewModel.page.get() == 0) {
                    articleList.clear();
                }
                if (articleBeans != null) {
                    articleList.addAll(articleBeans);
                }

                // Ten matches the pageSize the view model sends. A null or short page ends
                // load-more, so after a page with 4 rows no further page is requested.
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
        viewModel.getCompanyArticle();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the call because getCompanyArticle reads it while building
        // its parameters.
        viewModel.page.set(viewModel.page.get() + 1);
        viewModel.getCompanyArticle();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes articleList directly, which holds because the adapter displays that
        // same list.
        bundle.putString("id", articleList.get(position).getId());
        bundle.putBoolean("isCompany", true);
        startContainerActivity(ArticleDetailFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() ==
                KeyEvent.ACTION_DOWN) {
            // a new search starts from the first page
            viewModel.page.set(0);
            viewModel.getCompanyArticle();
            InputUtils.hideKeyboard(getContext());
        }
        // Returning false leaves the key event unconsumed, so the input's normal key handling
        // still runs.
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
            // The tag shows the source followed by a separator bar.
            helper.setText(R.id.tvTag, item.getSource() + " |");
            helper.setText(R.id.tvDate, item.getPublishTime());
        }
    }
}
