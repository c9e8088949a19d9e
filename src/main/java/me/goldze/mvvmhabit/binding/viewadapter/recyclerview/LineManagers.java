/*
 * Supplies divider decorations for a RecyclerView through factories, so each decoration is built
 * against the RecyclerView it is added to.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines for a RecyclerView.
 */
public class LineManagers {

    /**
     * Takes the RecyclerView so the decoration can be built with that view's context.
     */
    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }

    /** A line under each row. */
    public static LineManagerFactory vertical() {
        // Each create call returns a new decoration object.
        return recyclerView -> new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
    }
}
