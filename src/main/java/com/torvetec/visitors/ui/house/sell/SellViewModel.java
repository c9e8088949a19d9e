/*
 * Loads the filter conditions and paged listings for "second" houses from the repository, and
 * toggles a house's collect state. Results reach the view through the single-shot events in uc.
 * Each request goes through addSubscribe with the scheduler and exception transformers applied, so
 * results arrive in the subscribe callbacks. Every failure shows the throwable's message as a
 * toast.
 */
package com.torvetec.visitors.ui.house.sell;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.ConditionsEntity;
import com.torvetec.visitors.entity.HouseListEntity;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;

public class SellViewModel extends BaseViewModel<MainRepository> {
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * The events are package-private, so only code in this package can observe them; each
     * SingleLiveEvent delivers a value once.
     */
    public class UIChangeObservable {
        SingleLiveEvent<ConditionsEntity> conditionsEntityEvent = new SingleLiveEvent<>();
        SingleLiveEvent<HouseListEntity> houseSellListEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> collectEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> failEvent = new SingleLiveEvent<>();
    }

    public SellViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
    }

    public void getConditions() {
        addSubscribe(model.getConditions("second").compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(s -> {
                    // Order matters: the literal sequences backslash-r-backslash-n and backslash-t
                    // are removed before every remaining backslash is removed, otherwise they
                    // would leave "rn" and "t" behind. Every space is dropped too, including
                    // spaces inside JSON values, before Gson parses the text.
                    s = s.replace("\\r\\n", "").replace("\\t", "").replace("\\", "").replaceAll(" ", "");
                    ConditionsEntity conditionsEntity = GsonUtils.fromJson(s, ConditionsEntity.class);
                    uc.conditionsEntityEvent.setValue(conditionsEntity);
                }, throwable -> {
                    ToastUtils.showShort(throwable.getMessage());
                }));

    }


    /**
     * The seven predicate_* fragments are joined into one "predicate" value; keyword is sent as
     * "kw", and the kw parameter is sent as "selectedType".
     */
    public void getHouseDatas(int index, String areaId, String predicate_kv, String predicate_m, String predicate_quyu_kv, String predicate_sp_kv, String predicate_tag_kv, String predicate_t, String predicate_z, String keyword, String kw, String collectType
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", model.getUser().getId());
        map.put("mobile", model.getUser().getMobile());
        // The page size is a fixed string, while the page index is passed as the int it arrives
        // as.
        map.put("pageSize", "10");
        map.put("index", index);
        map.put("areaId", areaId);
        map.put("kw", keyword);
        map.put("selectedType", kw);
        map.put("collectType", collectType);
        // Plain concatenation in a fixed order: a null fragment becomes the text "null", and an
        // empty fragment adds nothing. For example, "a" + "" + "b" gives "ab".
        String predicate = predicate_kv + predicate_m + predicate_quyu_kv + predicate_sp_kv + predicate_tag_kv + predicate_t + predicate_z;
        map.put("predicate", predicate);
        addSubscribe(model.getSellList(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(houseListEntity -> {
                    uc.houseSellListEvent.setValue(houseListEntity);
                }, throwable -> {
                    // Only the listing request fires an event on failure; condition and collect
                    // failures only show a toast.
                    uc.failEvent.call();
                    ToastUtils.showShort(throwable.getMessage());
                }));
    }

    public void collectHouse(String houseId, String collectId, String status) {
        showLoading();
        // The listing type is fixed to "second", matching getConditions. The loading indicator
        // shown above is hidden in both callbacks.
        addSubscribe(model.collectHouse(houseId, "second", collectId, status)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    hideLoading();
                    uc.collectEvent.call();
                    ToastUtils.showShort("操作成功");
                }, throwable -> {
                    hideLoading();
                    ToastUtils.showShort(throwable.getMessage());
                }));

    }
}
