/*
 * Binding adapter that adds the decoration from a LineManagerFactory to a RecyclerView.
 */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class ViewAdapter {
    public static void setLineManager(RecyclerView recyclerView, LineManagers.LineManagerFactory lineManagerFactory) {
        // Adds to any decorations already present; nothing is removed first.
        recyclerView.addItemDecoration(lineManagerFactory.create(recyclerView));
    }
}
