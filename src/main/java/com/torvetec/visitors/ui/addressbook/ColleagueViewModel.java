/*
 * Loads the signed-in user's colleagues for the address book. It prefers the list cached in Hawk
 * under "colleague" and otherwise requests the colleagues from the repository using the user's
 * mobile number. A network result is flattened from letter groups into one list, cached, and
 * published through setColleagueEvent for the fragment to show. A failed request hides the loading
 * dialog and shows the error message as a toast.
 */
package com.torvetec.visitors.ui.addressbook;

import android.app.Application;

import androidx.annotation.NonNull;

import com.orhanobut.hawk.Hawk;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;
import com.torvetec.visitors.entity.ColleagueEntity;
import com.torvetec.visitors.entity.ColleagueListEntity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ColleagueViewModel extends BaseViewModel<MainRepository> {

    public UIChangeObservable uc = new UIChangeObservable();

    public ColleagueViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
    }

    //获取我的同事
    public void getMyColleague() {
        // A cached list is published at once, with no loading dialog and no request; the fragment
        // deletes this key to force a fresh load.
        if (Hawk.contains("colleague")) {
            List<ColleagueEntity> list = Hawk.get("colleague");
            uc.setColleagueEvent.setValue(list);
        } else {
            String mobile = model.getUser().getMobile();
            showLoading();
            // The request runs on the schedulers set by schedulersTransformer, and addSubscribe
            // hands the subscription to the base view model.
            addSubscribe(model.getMyColleague(mobile, "").compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<ColleagueListEntity>() {
                        @Override
                        public void accept(ColleagueListEntity response) throws Exception {
                            hideLoading();
                            showMyColleague(response);
                        }
                    }, (Consumer) new Consumer<ResponseThrowable>() {
                        @Override
                        public void accept(ResponseThrowable throwable) throws Exception {
                            hideLoading();
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }));
        }
    }

    //显示获取的同事
    private void showMyColleague(ColleagueListEntity response) {
        // A null response or a null list publishes no event.
        if (response != null && response.getList() != null) {
            List<ColleagueListEntity.ListData> dataList = response.getList();
            List<ColleagueEntity> allList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                String pinyin = dataList.get(i).getPinyin();
                List<ColleagueEntity> list = dataList.get(i).getChildren();
                // Each child takes its group's pinyin, which the fragment uses for its headers and
                // index jumps; for example, group "A" with two children yields two entries with
                // pinyin "A".
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setPinyin(pinyin);
                }
                allList.addAll(list);
            }
            // The flattened list is cached so that later calls skip the network until the key is
            // deleted.
            Hawk.put("colleague", allList);
            uc.setColleagueEvent.setValue(allList);
        }
    }


    public class UIChangeObservable {
        SingleLiveEvent<List<ColleagueEntity>> setColleagueEvent = new SingleLiveEvent<>();
    }
}
