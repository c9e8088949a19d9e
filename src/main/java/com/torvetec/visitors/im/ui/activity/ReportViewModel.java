/*
 * Holds the report form's state: a character counter for the text and an observable list of
 * picture cells that ends with the add-button cell while fewer than five pictures are present.
 * Adding a picture inserts it and starts its upload at once, and the upload result rewrites the
 * cell's entity in place. The fragment observes uc to open the picker, show previews and build the
 * submission, then calls sendReport.
 */
package com.torvetec.visitors.im.ui.activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.torvetec.visitors.R;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.data.MainRepository;

import io.reactivex.functions.Consumer;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ReportViewModel extends BaseViewModel<MainRepository> {

    /**
     * Display text only; textChangeCommand updates the count but does not limit the input length.
     */
    public ObservableField<String> inputLen = new ObservableField<>("0/200");

    /**
     * Picture cells in display order; the add-button cell, when present, is last.
     */
    public ObservableList<PicItemViewModel> picList = new ObservableArrayList<>();
    public final ItemBinding<PicItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_pic_upload);
    /**
     * The single add-button cell, reused by reference so addPic and delPic can remove and restore
     * it.
     */
    private PicItemViewModel addViewModel;

    public class UIChangeObservable {

        SingleLiveEvent<Void> addEvent = new SingleLiveEvent<>();
        SingleLiveEvent<Void> submitEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> perviewEvent = new SingleLiveEvent<>();

    }

    public UIChangeObservable uc = new UIChangeObservable();

    public ReportViewModel(@NonNull Application application) {
        super(application);
        model = Injection.provideRepository();
        // The list starts with just the add-button cell.
        addViewModel = new PicItemViewModel(this, new PicEntity(true));
        picList.add(addViewModel);
    }

    public void uploadPic(PicItemViewModel picItemViewModel){
        File file = new File(picItemViewModel.picEntity.get().getPicUrl());
        addSubscribe(
                model.uploadFile(file, "feed")
                        .compose(RxUtils.schedulersTransformer()) //网络请求线程切换
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Object result) throws Exception {
                                // The server's result replaces the local path; notifyChange is
                                // needed because mutating the held entity does not notify
                                // ObservableField observers.
                                picItemViewModel.picEntity.get().setPicUrl((String) result);
                                picItemViewModel.picEntity.get().setUploaded(true);
                                picItemViewModel.picEntity.notifyChange();
                            }
                        }, (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull ResponseThrowable throwable) throws Exception {
                                // On failure the entity stays not uploaded, which blocks
                                // submission until it is deleted.
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        })
        );
    }

    public void sendReport(String content, String images){
        showLoading();
        addSubscribe(
                model.sendReport(content, images)
                        .compose(RxUtils.schedulersTransformer()) //网络请求线程切换
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Object result) throws Exception {
                                hideLoading();
                                ToastUtils.showShort("举报成功");
                                // Closes the screen only after a successful send; failures keep
                                // the form open for a retry.
                                finish();
                            }
                        }, (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull ResponseThrowable throwable) throws Exception {
                                hideLoading();
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        })
        );
    }

    public BindingCommand textChangeCommand =
            new BindingCommand(new BindingConsumer<String>() {
                @Override
                public void call(String text) {
                    inputLen.set(text.length()+"/200");
                }
            });

    public BindingCommand submitClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.submitEvent.call();
        }
    });

    public void addPic(PicEntity picEntity){
        PicItemViewModel itemVM = new PicItemViewModel(this, picEntity);
        // Inserts just before the last cell, the add button; e.g. [p1, add] becomes [p1, p2, add].
        picList.add(picList.size()-1, itemVM);
        uploadPic(itemVM);
        // Five pictures plus the add button make six cells, so the add button is removed to cap
        // the grid at five pictures.
        if(picList.size()>5){
            picList.remove(addViewModel);
        }
    }

    public void delPic(PicEntity picEntity){
        for(int i=0;i<picList.size();i++){
            // Matches by reference and removes only the first hit, then puts the add button back
            // at the end if it was gone.
            if(picList.get(i).picEntity.get() == picEntity){
                picList.remove(i);
                break;
            }
        }
        if(!picList.contains(addViewModel)){
            picList.add(addViewModel);
        }
    }

    public void perviewPic(PicEntity picEntity){
        for(int i=0;i<picList.size();i++){
            if(picList.get(i).picEntity.get() == picEntity){
                // Emits the cell's index in picList, which the fragment uses as the preview
                // position.
                uc.perviewEvent.setValue(i);
                break;
            }
        }

    }
}
