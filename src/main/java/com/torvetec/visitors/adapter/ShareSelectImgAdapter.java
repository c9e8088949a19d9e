/*
 * Shows one picture per string in picList, loaded through ImgLoader into the ImageView of
 * item_share_select_img, and reports the tapped item's index to an OnShareSelectListener. The list
 * is kept by reference, so changes to it appear only after the owner notifies the adapter.
 */
package com.torvetec.visitors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvetec.visitors.R;
import com.torvetec.visitors.utils.img.ImgLoader;

import java.util.List;

/**
 * Grid of the house pictures a poster slot can take; tapping one reports its position.
 */
public class ShareSelectImgAdapter extends RecyclerView.Adapter<ShareSelectImgAdapter.ViewHolder> {

    private final Context context;
    private final List<String> picList;
    private OnShareSelectListener onShareSelectListener;

    public ShareSelectImgAdapter(Context context, List<String> picList) {
        this.context = context;
        // Stored as given, not copied; getItemCount reads its size on each call.
        this.picList = picList;
    }

    public void setOnShareSelectListener(OnShareSelectListener onShareSelectListener) {
        this.onShareSelectListener = onShareSelectListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_select_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Each bind also sets a new click listener, which replaces the one from the holder's
        // previous item.
        ImgLoader.loadImagePlaceholder(context, picList.get(position), holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than taken from the bind, so the index
                // still matches the list after inserts or removals; NO_POSITION means the item is
                // being removed and the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && onShareSelectListener != null) {
                    onShareSelectListener.onSelect(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of failing.
        return picList == null ? 0 : picList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does not search the view tree.
            img = itemView.findViewById(R.id.img);
        }
    }

    public interface OnShareSelectListener {
        /**
         * @param position index of the tapped picture in the list given to the constructor
         */
        void onSelect(int position);
    }
}
