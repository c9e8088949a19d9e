/*
 * Wraps one PicEntity as a grid cell and forwards its three taps to the owning ReportViewModel:
 * add raises addEvent, delete calls delPic and preview calls perviewPic.
 */
package com.torvetec.visitors.im.ui.activity;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class PicItemViewModel extends ItemViewModel<ReportViewModel> {
    public ObservableField<PicEntity> picEntity = new ObservableField<>();
    private ReportViewModel viewModel;

    public PicItemViewModel(@NonNull ReportViewModel viewModel, PicEntity picEntity) {
        super(viewModel);
        this.viewModel = viewModel;

        this.picEntity.set(picEntity);
    }

    public BindingCommand addClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.uc.addEvent.call();
        }
    });

    public BindingCommand delClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The entity is read at tap time, and delPic and perviewPic match it by reference, so
            // the cell must keep the same object that sits in the list.
            viewModel.delPic(picEntity.get());
        }
    });

    public BindingCommand perviewClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.perviewPic(picEntity.get());
        }
    });
}
