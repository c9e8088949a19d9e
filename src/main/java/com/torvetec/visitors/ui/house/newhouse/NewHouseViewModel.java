/*
 * Issues the three requests behind the new-house list screen: the filter options, one page of
 * houses, and toggling a house's collected or selected flag. Each result is handed back through a
 * SingleLiveEvent in uc for NewHouseFragment to observe. The view model keeps no list or paging
 * state of its own.
 */
package com.torvetec.visitors.ui.house.newhouse;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.ConditionsEntity;
import com.torvetec.visitors.entity.NewHouseListEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;

public class NewHouseViewModel extends BaseViewModel<MainRepository> {

    public UIChangeObservable uc = new UIChangeObservable();

    public NewHouseViewModel(@NonNull Application application){
        super(application);
        model = Injection.provideRepository();
    }

    public void getConditions(){
        addSubscribe(model.getConditions("new")
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        // The options arrive as a string and are cleaned before parsing: literal
                        // backslash-r-backslash-n and backslash-t sequences are removed, then
                        // every remaining backslash, then every space, including spaces inside
                        // JSON values.
                        response = response.replace("\\r\\n","").replace("\\t","").replace("\\","")
                                .replaceAll(" ","");
                        ConditionsEntity entity = GsonUtils.fromJson(response,ConditionsEntity.class);
                        uc.conditionsEntityEvent.setValue(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures only show a toast; conditionsEntityEvent is not posted, so the
                        // menu stays without options and the fragment's cache stays null.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    public void getHouseDatas(int currentPage, String areaIds, String averagePriceId, String usetoId, String decorationId,
                              String featureIds, String estateName, String selectType, String collectType) {
        // User id and mobile are read from the repository on every call; the page size is fixed at
        // ten.
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("agentId",model.getUser().getId());
        map.put("mobile",model.getUser().getMobile());
        map.put("pageSize","10");
        map.put("index",currentPage);
        map.put("areaId",areaIds);
        map.put("kw",estateName);
        map.put("selectedType",selectType);
        map.put("collectType",collectType);
        // The four option filters go out as one predicate string, concatenated in price, use,
        // decoration, feature order with no separator; for example "bap100eap200" plus three empty
        // strings stays "bap100eap200".
        String predicate = averagePriceId + usetoId + decorationId + featureIds;
        map.put("predicate",predicate);
        addSubscribe(model.getNewHouseList(map)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new Consumer<NewHouseListEntity>() {
                    @Override
                    public void accept(NewHouseListEntity comFilterEntity) throws Exception {
                        uc.newHouseListEvent.setValue(comFilterEntity);
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // failEvent fires before the toast so the fragment can stop refreshing and
                        // roll back a failed load-more page.
                        uc.failEvent.call();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * collectSelectType is "collect" or "selected" from the context menu, and toggleStatus is the
     * target value "0" or "1"; the category is fixed to "new".
     */
    public void collectHouse(String collectSelectType, String toggleStatus, String itemId) {
        showLoading();
        addSubscribe(model.collectHouse(collectSelectType,"new",toggleStatus,itemId)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideLoading();
                        // Success fires collectEvent, which makes the fragment flip the stored
                        // row's flag; failure only hides loading and shows a toast.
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

    public class UIChangeObservable{
        SingleLiveEvent<ConditionsEntity> conditionsEntityEvent = new SingleLiveEvent<>();
        SingleLiveEvent<NewHouseListEntity> newHouseListEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> collectEvent =  new SingleLiveEvent<>();
        SingleLiveEvent<Void> failEvent =  new SingleLiveEvent<>();
    }
}
