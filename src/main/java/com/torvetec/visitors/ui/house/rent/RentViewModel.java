/*
 * Loads the rental search filters and paged rental listings from the repository and records
 * favourites, passing results to the view through the single-shot events in UIChangeObservable.
 * Each request is run through the RxUtils scheduling and error transformers, then handed to
 * addSubscribe. On success a value goes to the matching event. On failure a toast is shown, and a
 * failed listing request also fires failEvent. The repository is assigned in the constructor, and
 * every request method reads it.
 */
package com.torvetec.visitors.ui.house.rent;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.ConditionsEntity;
import com.torvetec.visitors.entity.RentListEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;

public class RentViewModel extends BaseViewModel<MainRepository> {
    /**
     * The view observes these events through this public field. Their fields are package-private,
     * so only same-package code can reach them.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public RentViewModel(@NonNull Application application) {
        super(application);
        // The model must be set here, after super, because every request method dereferences it.
        model = Injection.provideRepository();
    }

    /**
     * 获取搜索条件
     */
    public void getConditions() {
        // "rent" selects the filter set for rental listings.
        addSubscribe(model.getConditions("rent")
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的过滤
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The body is JSON text with escaped sequences, which are stripped before
                        // parsing. The four-character sequence backslash-r-backslash-n and
                        // backslash-t are removed first, and then the remaining lone backslashes.
                        // Reversing the order would leave stray "rn" and "t" letters. Every space
                        // is also removed, including spaces inside string values. For example,
                        // {\"a\": 1} becomes {"a":1}.
                        String replace = s.replace("\\r\\n", "")
                                .replace("\\t", "")
                                .replace("\\", "")
                                .replaceAll(" ", "");

                        ConditionsEntity entity = GsonUtils.fromJson(replace, ConditionsEntity.class);
                        uc.conditionsEntityEvent.setValue(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error only a toast is shown. No event fires, so the view keeps
                        // whatever filters it had.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * 获取搜索结果房源列表
     */
    public void getHouseDatas(int pageIndex, String areaId,
                              String predicate1, String preDicate2, String preDicate3,
                              String preDicate4, String preDicate5,
                              String kw, String selectedType, String collectType) {

        HashMap<String, Object> map = new HashMap<>();
        // getUser() must return a user here; the call dereferences it directly.
        map.put("agentId", model.getUser().getId());
        map.put("mobile", model.getUser().getMobile());
        // The page size is fixed at 10 and sent as a string, while the page index is sent as an
        // int.
        map.put("pageSize", "10");
        map.put("index", pageIndex);
        map.put("areaId", areaId);
        map.put("kw", kw);
        map.put("selectedType", selectedType);
        map.put("collectType", collectType);
        // The five parts are joined with no separator. A null part is concatenated as the text
        // "null", so "a", "b", null, null, null gives "abnullnullnull".
        map.put("predicate", predicate1 + preDicate2 + preDicate3 + preDicate4 + preDicate5);

        addSubscribe(model.getRentList(map)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的过滤
                .subscribe(new Consumer<RentListEntity>() {
                    @Override
                    public void accept(RentListEntity response) throws Exception {
                        uc.houseRentListEvent.setValue(response);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // failEvent carries no payload and fires before the toast, so the view
                        // learns the page request failed.
                        uc.failEvent.call();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));

    }

    /**
     * 功能：收藏
     */
    public void collectHouse(String houseId, String collectType, String recordTitle) {
        // Every showLoading is matched by a hideLoading in both the success and the error
        // callback.
        showLoading();
        // The house type is fixed to "rent". collectType is passed through unchanged.
        addSubscribe(model.collectHouse(houseId, "rent", collectType, recordTitle)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的过滤
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        hideLoading();
                        uc.collectEvent.call();
                        ToastUtils.showShort("操作成功");
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Inner class grouping the single-shot events. Each SingleLiveEvent is delivered once per
     * setValue or call.
     */
    public class UIChangeObservable {
        SingleLiveEvent<ConditionsEntity> conditionsEntityEvent = new SingleLiveEvent<>();
        SingleLiveEvent<RentListEntity> houseRentListEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> collectEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> failEvent = new SingleLiveEvent<>();  //房源列表请求失败通知
    }


}
