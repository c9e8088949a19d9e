package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

/**
 * The view model of one list item, with the screen's view model it belongs to.
 */
public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
