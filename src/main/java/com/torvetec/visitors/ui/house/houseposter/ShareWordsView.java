/*
 * Bottom popup that lists share texts for a house and copies one to the clipboard when tapped. On
 * creation it fetches the texts through the repository and fills each text's placeholder words
 * with fields from the ShareHouseBean given to the constructor. Only after that does it attach the
 * adapter. The more link closes the popup and opens ShareWordsActivity with the same bean.
 */
package com.torvetec.visitors.ui.house.houseposter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.torvetec.visitors.R;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.entity.ShareWordRes;
import com.torvetec.visitors.utils.InputUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringEscapeUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShareWordsView extends BottomPopupView implements OnItemClickListener, View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * Holds the raw contents after the fetch, then the filled-in texts once initView rewrites them
     * in place. Item clicks read from this list.
     */
    private List<String> dataList = new ArrayList<>();
    private ShareHouseBean shareHouseBean;

    public ShareWordsView(@NonNull Context context,ShareHouseBean shareHouseBean) {
        super(context);
        this.shareHouseBean=shareHouseBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvMore).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The recycler view has no adapter until the fetch succeeds. On error only a toast is
        // shown.
        getData();
    }


    @SuppressLint("CheckResult")
    private void getData() {
        Injection.provideRepository().getShareWords()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<ShareWordRes>() {
                    @Override
                    public void accept(ShareWordRes res) throws Exception {
                        // A null list keeps the current contents, but initView still runs and sets
                        // an adapter.
                        if (res.getList() != null) {
                            dataList.clear();
                            for (int i = 0; i < res.getList().size(); i++) {
                                dataList.add(res.getList().get(i).getContent());
                            }
                        }
                        initView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }



    private void initView() {
        for(int i=0;i<dataList.size();i++){
            // Java escape sequences in the content are decoded first. Each placeholder word is
            // then replaced in the order written, so text inserted by one replacement is searched
            // by the later ones. The floor value gets 层 appended, so layer 5 becomes 5层.
            dataList.set(i,StringEscapeUtils.unescapeJava(dataList.get(i)).replace("lpName",shareHouseBean.getLpName())
                    .replace("houseType",shareHouseBean.getHouseType())
                    .replace("layer",shareHouseBean.getLayer()+"层")
                    .replace("area",shareHouseBean.getArea())
                    .replace("price",shareHouseBean.getPrice())
                    .replace("agent",shareHouseBean.getAgent())
                    .replace("mobile",shareHouseBean.getMobile()));
        }
        // A new adapter is built over the rewritten list each time the fetch completes.
        ShareWordAdapter adapter = new ShareWordAdapter(R.layout.item_share_words, dataList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        InputUtils.copyText(getContext(), dataList.get(position));
        ToastUtils.showShort("复制成功");
    }

    public class ShareWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ShareWordAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tvContent, item);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvMore) {
            // The popup is dismissed before the activity starts. The bean travels as the
            // shareHouseBean extra, which ShareWordsActivity.initParam reads back.
            dismiss();
            Intent intent = new Intent(getContext(), ShareWordsActivity.class);
            intent.putExtra("shareHouseBean",shareHouseBean);
            getContext().startActivity(intent);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share_words;
    }

}
