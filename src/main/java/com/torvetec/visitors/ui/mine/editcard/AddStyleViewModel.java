/*
 * Holds the state bound to the add-style screen and carries out the upload. Its click commands
 * only raise single-shot events for the fragment. The fragment does the photo picking and
 * validation, then calls addPersonalStyle with the chosen file. The upload sends the current
 * user's id, the file and the description text. Success broadcasts a card-refresh message and
 * closes the page; failure shows the error message.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;

import io.reactivex.functions.Consumer;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class AddStyleViewModel extends BaseViewModel<MainRepository> {

    /**
     * Description text, two-way bound to the input. The fragment's validation reads it, and it is
     * sent as the style text.
     */
    public ObservableField<String> inputField = new ObservableField<>();

    /**
     * Starts visible; the fragment sets it to GONE after an image is chosen.
     */
    public ObservableInt addBtnVisible = new ObservableInt(View.VISIBLE);

    public UIChangeObservable uc = new UIChangeObservable();

    public AddStyleViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
    }

    public BindingCommand addClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.addEvent.call();
        }
    });

    public BindingCommand saveClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.saveEvent.call();
        }
    });

    /**
     * 保存个人风格
     */
    public void addPersonalStyle(File file) {
        showLoading();
        // The user id is read from the repository at call time. Loading is hidden in both the
        // success and the error callback, so the dialog is closed whichever way the request ends.
        addSubscribe(model.addPersonalStyle(model.getUser().getId(), file, inputField.get())
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideLoading();
                        // Screens listening on this token can reload the card; no payload is sent.
                        Messenger.getDefault().sendNoMsg("edit_update_card");
                        finish();
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    public class UIChangeObservable {
        /**
         * Single-shot events the fragment observes; call() notifies them without a value.
         */
        SingleLiveEvent<Void> addEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> saveEvent = new SingleLiveEvent<>();
    }
}
