/*
 * Displays the posters of one category as a list and opens a preview popup for a tapped poster.
 * The parent creates the page and calls setPosterType. initData then builds the adapter over
 * picList and requests that category's posters, and the observer refills picList and refreshes the
 * adapter when they arrive. A tap checks VIP status and the card QR code URL before building a
 * PosterView, whose long-press callback offers to save the rendered bitmap to external storage or
 * share it.
 */
package com.torvetec.visitors.ui.mine.poster;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentPosterPagerBinding;
import com.torvetec.visitors.entity.PosterEntity;
import com.torvetec.visitors.ui.vip.VipIntroduceView;
import com.torvetec.visitors.utils.img.ImgLoader;
import com.torvetec.visitors.utils.img.ImgUtils;
import com.torvetec.visitors.utils.share.ShareUtil;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.DialogUtils;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.NotNull;

public class PosterPagerFragment extends BaseFragment<FragmentPosterPagerBinding, PosterViewModel> {

    /**
     * Dictionary type code passed to getPosterData; it must be set before initData runs, because
     * it is only read there.
     */
    private String posterType;

    private PosterAdapter posterAdapter;
    private List<PosterEntity> picList = new ArrayList<>();
    /**
     * Read once from the view model's card in initData; an empty value blocks the preview.
     */
    private String cardQrCodeUrl;

    public PosterPagerFragment setPosterType(String posterType) {
        this.posterType = posterType;
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        cardQrCodeUrl = viewModel.cardEntity.getAppletCardQrCode();
        // The adapter wraps picList itself, so later clear and addAll calls on that list change
        // what it shows once notifyDataSetChanged is called.
        posterAdapter = new PosterAdapter(R.layout.item_poster, picList);
        binding.recyclerView.setAdapter(posterAdapter);
        posterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (viewModel.userEntity.isVip()) {
                    if (StringUtils.isEmpty(cardQrCodeUrl)) {
                        DialogUtils.showDialog("名片二维码为空", null);
                    } else {
                        showPosterPreview(i);
                    }
                } else {
                    VipIntroduceView.newInstance().show(getChildFragmentManager());
                }

            }
        });
        viewModel.getPosterData(posterType);

    }

    private void showPosterPreview(int index) {
        PosterView posterView = new PosterView(getActivity(), picList.get(index).getContent(), cardQrCodeUrl);
        // The file name comes from the poster id. For example, the poster with id 12 goes to
        // visitors/poster/12.png under the external storage root, so saving the same poster again
        // targets the same path.
        String filePath = Environment.getExternalStorageDirectory() + "/visitors/poster/" + picList.get(index).getId() + ".png";
        posterView.setData(new PosterView.OnSaveListener() {
            @Override
            public void onSave(Bitmap bitmap, XPopup.Builder builder) {
                builder.asAttachList(new String[]{"保存", "直接分享"},
                        null, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (position == 0) {
                                    ImgUtils.saveBitmapFilePath(getActivity(), bitmap, filePath);
                                    ImgUtils.updateMedia(getContext(), filePath);
                                } else {
                                    ShareUtil.getInstance().shareImage(getActivity(), bitmap, "", null);
                                }
                            }
                        }).show();
            }
        });
        // A new popup is built on each tap and destroyed on dismiss, so no preview state carries
        // over between posters.
        new XPopup.Builder(getActivity())
                .hasStatusBarShadow(true)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)//按返回键不能dismiss弹窗
                .asCustom(posterView)
                .show();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uc.setPosterDataEvent.observe(this, new Observer<List<PosterEntity>>() {
            @Override
            public void onChanged(@Nullable List<PosterEntity> entityList) {
                // Clearing before addAll replaces the page's contents rather than appending to
                // them.
                picList.clear();
                picList.addAll(entityList);
                posterAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_poster_pager;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Binds each poster's content value as an image URL into the item image with a placeholder;
     * PosterView loads the same value as its main image.
     */
    public class PosterAdapter extends BaseQuickAdapter<PosterEntity, BaseViewHolder> {

        public PosterAdapter(int layoutResId, @Nullable List<PosterEntity> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(@NotNull BaseViewHolder helper, PosterEntity item) {
            ImageView img = helper.getView(R.id.img);
            ImgLoader.loadImagePlaceholder(getContext(), item.getContent(), img);
        }
    }

}
