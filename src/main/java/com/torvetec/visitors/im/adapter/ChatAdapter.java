/*
 * Shows a list of MessageInfo as chat rows in a RecyclerView and forwards taps on them to one
 * listener. Each message's type picks the left or right layout. A ChatViewHolder finds its views
 * once, then resets and refills them from the message on every bind, while its click handlers look
 * the message up again by adapter position. The count last announced through notify calls is kept
 * in knownCount by an observer registered in the constructor, and getItemCount compares it with
 * the list's real size.
 */
package com.torvetec.visitors.im.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvetec.visitors.R;
import com.torvetec.visitors.im.adapter.holder.BaseViewHolder;
import com.torvetec.visitors.im.constant.ContentType;
import com.torvetec.visitors.im.enity.Link;
import com.torvetec.visitors.im.enity.MessageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Chat bubbles: type 1 = received (left), type 2 = sent (right), each showing text, an image or a
 * voice clip by fileType. Sent bubbles show a spinner while sendState is 3 and a retry icon when
 * it is 4.
 * <p>
 * The adapter shows the list object it was given. Built with null, it takes the first list passed
 * to addAll as its own, so the caller's later changes to that list are what the adapter shows.
 * A change made to the list without a notify call is picked up through {@link #handler}, which
 * posts a full refresh when the item count no longer matches the last one announced.
 */
public class ChatAdapter extends RecyclerView.Adapter<BaseViewHolder<MessageInfo>> {
    /**
     * Any message whose type is not 1 is shown as a sent bubble, so 2 is only the default.
     */
    public static final int TYPE_LEFT = 1;
    public static final int TYPE_RIGHT = 2;
    /**
     * Compared with getSendState on each bind; any other value hides both the spinner and the
     * retry icon.
     */
    public static final int SEND_STATE_SENDING = 3;
    public static final int SEND_STATE_FAIL = 4;

    /**
     * Carries the deferred refresh; the chat screen drops pending work when scrolling starts or
     * stops and then refreshes itself.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    private List<MessageInfo> data;
    private onItemClickListener onItemClickListener;
    /**
     * Item count as last announced through notify calls, kept in step by the observer from the
     * constructor.
     */
    private int knownCount;

    /**
     * Checks again when it runs, so if a notify call has already caught the count up, nothing is
     * refreshed. Its notifyDataSetChanged resets knownCount through onChanged.
     */
    private final Runnable syncRunnable = new Runnable() {
        @Override
        public void run() {
            if (knownCount != size()) {
                notifyDataSetChanged();
            }
        }
    };

    /**
     * data may be null; the adapter then counts 0 items until add or addAll gives it a list.
     */
    public ChatAdapter(List<MessageInfo> data) {
        this.data = data;
        knownCount = size();
        // Notify calls reach this observer at once, so knownCount matches before the next count
        // request; moves and item changes leave the count alone and are not tracked.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                knownCount = size();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                knownCount += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                knownCount -= itemCount;
            }
        });
    }

    public void addItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Creates the list on first use; notifyItemInserted at the last index adds 1 to knownCount,
     * e.g. 4 becomes 5, so no deferred refresh follows.
     */
    public void add(MessageInfo messageInfo) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(messageInfo);
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Three cases: with no list yet, the given one is adopted, even null, which leaves 0 items. A
     * different non-null list is appended. The same list object is not added to itself, so a
     * caller who already changed it only gets the refresh.
     */
    public void addAll(List<MessageInfo> list) {
        if (data == null) {
            data = list;
        } else if (list != null && list != data) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    private int size() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemCount() {
        // Example: a list adopted by addAll holds 5 items and the caller appends a sixth without
        // notifying; this returns 6, sees knownCount 5 and schedules syncRunnable, which refreshes
        // and sets knownCount to 6.
        int count = size();
        if (count != knownCount) {
            // Removing first keeps at most one refresh pending, however often the count is asked
            // for.
            handler.removeCallbacks(syncRunnable);
            handler.post(syncRunnable);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Needs data to be non-null, which holds whenever the count is above 0.
        return data.get(position).getType() == TYPE_LEFT ? TYPE_LEFT : TYPE_RIGHT;
    }

    @NonNull
    @Override
    public BaseViewHolder<MessageInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_LEFT ? R.layout.item_chat_left : R.layout.item_chat_right;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<MessageInfo> holder, int position) {
        holder.setData(data.get(position));
    }

    /**
     * Views are looked up once here; setData runs on every bind and must reset each view it may
     * change, because holders are reused for other messages.
     */
    private class ChatViewHolder extends BaseViewHolder<MessageInfo> {
        private final TextView tvDate;
        private final ImageView imgHeader;
        private final LinearLayout layoutContent;
        private final TextView tvContent;
        private final ImageView imgContent;
        private final LinearLayout layoutVoice;
        private final ImageView imgVoice;
        private final TextView tvVoiceTime;
        private final ProgressBar progress;
        private final ImageView imgFail;

        ChatViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.chat_item_date);
            imgHeader = itemView.findViewById(R.id.chat_item_header);
            layoutContent = itemView.findViewById(R.id.chat_item_layout_content);
            tvContent = itemView.findViewById(R.id.chat_item_content_text);
            imgContent = itemView.findViewById(R.id.chat_item_content_image);
            layoutVoice = itemView.findViewById(R.id.chat_item_voice);
            imgVoice = itemView.findViewById(R.id.chat_item_voice_anim);
            tvVoiceTime = itemView.findViewById(R.id.chat_item_voice_time);
            progress = itemView.findViewById(R.id.chat_item_progress);
            imgFail = itemView.findViewById(R.id.chat_item_fail);

            // Each handler reads onItemClickListener at click time, so a listener set after this
            // holder was built still gets the events.
            imgHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 (NO_POSITION) when the holder has no current
                    // position, and this check drops taps in that case.
                    if (onItemClickListener != null && position() >= 0) {
                        onItemClickListener.onHeaderClick(position());
                    }
                }
            });
            layoutContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null && position() >= 0) {
                        onItemClickListener.onLongClickItem(v, position());
                    }
                    // Returning true consumes the long press, so no click fires after it.
                    return true;
                }
            });
            imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null && position() >= 0) {
                        onItemClickListener.onImageClick(v, position());
                    }
                }
            });
            imgContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null && position() >= 0) {
                        onItemClickListener.onLongClickImage(v, position());
                    }
                    return true;
                }
            });
            layoutVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null && position() >= 0) {
                        onItemClickListener.onVoiceClick(imgVoice, position());
                    }
                }
            });
            // The text view also shows links and files; its clicks go by what it shows.
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener == null || position() < 0) {
                        return;
                    }
                    // Links are checked before files; a plain text message gets no click action.
                    MessageInfo info = data.get(position());
                    if (info.getObject() instanceof Link) {
                        onItemClickListener.onLinkClick(v, position());
                    } else if (isFile(info)) {
                        onItemClickListener.onFileClick(v, position());
                    }
                }
            });
            tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener == null || position() < 0) {
                        // The long press is consumed even when there is no listener or no
                        // position.
                        return true;
                    }
                    MessageInfo info = data.get(position());
                    if (info.getObject() instanceof Link) {
                        onItemClickListener.onLongClickLink(v, position());
                    } else if (isFile(info)) {
                        onItemClickListener.onLongClickFile(v, position());
                    } else {
                        // A message that is not a link and fails isFile counts as text, so a file
                        // message with an empty path ends up here.
                        onItemClickListener.onLongClickText(v, position());
                    }
                    return true;
                }
            });
            // progress and imgFail are null-checked because a row layout may not contain them.
            if (imgFail != null) {
                imgFail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null && position() >= 0) {
                            onItemClickListener.onItemFailClick(v, position());
                        }
                    }
                });
            }
        }

        private int position() {
            return getAdapterPosition();
        }

        @Override
        public void setData(MessageInfo info) {
            // A null or empty time hides the header, so a reused row never keeps another message's
            // date.
            if (StringUtils.isNotEmpty(info.getTime())) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(info.getTime());
            } else {
                tvDate.setVisibility(View.GONE);
            }
            // Glide shows the default avatar while loading and when loading fails.
            Glide.with(itemView.getContext()).load(info.getHeader())
                    .placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).into(imgHeader);

            // All three content views are hidden first, so the branches below leave exactly one of
            // them visible.
            tvContent.setVisibility(View.GONE);
            imgContent.setVisibility(View.GONE);
            layoutVoice.setVisibility(View.GONE);
            String fileType = info.getFileType();
            if (ContentType.IMAGE.equals(fileType)) {
                imgContent.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext()).load(info.getFilepath())
                        .placeholder(R.drawable.pic_placeholder).error(R.drawable.pic_placeholder).into(imgContent);
            } else if (ContentType.AUDIO.equals(fileType)) {
                layoutVoice.setVisibility(View.VISIBLE);
                // The holder's own view type picks the icon for this bubble's side.
                imgVoice.setImageResource(getItemViewType() == TYPE_LEFT
                        ? R.mipmap.icon_voice_left3 : R.mipmap.icon_voice_right3);
                // Seconds come from voiceSeconds, followed by a double-quote mark, e.g. 3".
                tvVoiceTime.setText(voiceSeconds(info.getVoiceTime()) + "\"");
            } else {
                tvContent.setVisibility(View.VISIBLE);
                // Link is checked before isFile, so a message that matches both shows its URL.
                if (info.getObject() instanceof Link) {
                    tvContent.setText(((Link) info.getObject()).getUrl());
                } else if (isFile(info)) {
                    // File.getName keeps only the last path part, e.g. a path ending in
                    // /docs/report.pdf shows report.pdf after the prefix.
                    tvContent.setText("[文件] " + new File(info.getFilepath()).getName());
                } else {
                    tvContent.setText(info.getContent());
                }
            }

            if (progress != null) {
                // Both indicators are set on every bind, so a reused row never keeps another
                // message's state.
                progress.setVisibility(info.getSendState() == SEND_STATE_SENDING ? View.VISIBLE : View.GONE);
            }
            if (imgFail != null) {
                imgFail.setVisibility(info.getSendState() == SEND_STATE_FAIL ? View.VISIBLE : View.GONE);
            }
        }
    }

    private static boolean isFile(MessageInfo info) {
        // Needs both the "file" type and a non-empty path; in setData it is reached only after the
        // image and audio checks fail.
        return "file".equals(info.getFileType()) && StringUtils.isNotEmpty(info.getFilepath());
    }

    /**
     * Voice length is kept in milliseconds; shown in whole seconds, at least 1.
     */
    private static long voiceSeconds(long millis) {
        // Rounds half up: 1500 ms gives 2, 1400 ms gives 1, and 0 or a negative value gives 1.
        return Math.max(1, Math.round(millis / 1000.0));
    }

    /**
     * Every callback gets a position already checked to be 0 or more; onVoiceClick gets the voice
     * icon view instead of the clicked layout.
     */
    public interface onItemClickListener {
        void onHeaderClick(int position);

        void onImageClick(View view, int position);

        void onVoiceClick(ImageView imageView, int position);

        void onFileClick(View view, int position);

        void onLinkClick(View view, int position);

        void onLongClickImage(View view, int position);

        void onLongClickText(View view, int position);

        void onLongClickItem(View view, int position);

        void onLongClickLink(View view, int position);

        void onLongClickFile(View view, int position);

        void onItemFailClick(View view, int position);
    }
}
