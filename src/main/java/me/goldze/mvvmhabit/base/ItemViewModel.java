package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

/**
 * The view model of one list item of the screen whose view model is given; the item keeps it
 * itself where it needs it.
 */
public class ItemViewModel<VM extends BaseViewModel> {

    public ItemViewModel(@NonNull VM viewModel) {
    }
}
