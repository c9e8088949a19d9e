/*
 * An instance is made with the static with factory, set up with a chain of set and bind calls,
 * then finished with build. The edit text, send and add buttons must be bound before build, and
 * the emotion view, pager, voice button and voice text before the first tap, because those paths
 * use them without null checks; only the content view is optional. Each switch between panel and
 * keyboard pins the message list to its current pixel height with zero weight, changes the input,
 * then restores the saved height and weight 200 ms later. Hold-to-talk drives one lazily created
 * AudioRecorderUtils, whose onStop callback reads isCancelRecord to drop or post the clip.
 */
package com.torvetec.visitors.im.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torvetec.visitors.R;
import com.torvetec.visitors.im.constant.ContentType;
import com.torvetec.visitors.im.enity.MessageInfo;
import com.torvetec.visitors.im.util.AudioRecorderUtils;

import java.io.File;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Input controller of the chat screen. It switches between the soft keyboard, the bottom panel
 * (page 0 emotions, page 1 functions) and hold-to-talk, and posts each outgoing text or voice
 * message as a MessageInfo on EventBus, where the chat screen sends it.
 */
public class EmotionInputDetector {
    private static final int PAGE_EMOTION = 0;
    private static final int PAGE_FUNCTION = 1;
    /**
     * Request code for the RECORD_AUDIO prompt; the press that triggers it is consumed, so
     * recording starts only on a later press after permission is granted.
     */
    private static final int REQUEST_RECORD_AUDIO = 201;
    /**
     * Shorter recordings are dropped.
     */
    private static final long MIN_VOICE_TIME = 1000;

    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    private View mEmotionLayout;
    private NoScrollViewPager mViewPager;
    private View mContentView;
    /**
     * Original layout height and weight of the content view, saved in bindToContent and put back
     * by unlockContentHeightDelayed; both stay 0 when its params are not LinearLayout ones.
     */
    private int contentHeight;
    private float contentWeight;
    private EditText mEditText;
    private ImageView mEmotionButton;
    private ImageView mAddButton;
    private StateButton mSendButton;
    private ImageView mVoiceButton;
    private TextView mVoiceText;
    private AudioRecorderUtils mAudioRecorder;
    /**
     * Set when the finger lifts, before stopRecord, and read afterwards in the recorder's onStop
     * to drop the clip; reset on each new press.
     */
    private boolean isCancelRecord;

    private EmotionInputDetector(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionInputDetector setViewPager(NoScrollViewPager viewPager) {
        mViewPager = viewPager;
        return this;
    }

    /**
     * The message list above the input bar. Its height is held while the keyboard and the panel
     * swap, so the list does not jump.
     */
    public EmotionInputDetector bindToContent(View contentView) {
        mContentView = contentView;
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // Only LinearLayout params carry a weight; with other params nothing is saved, and
        // lockContentHeight and the delayed unlock do nothing either.
        if (params instanceof LinearLayout.LayoutParams) {
            contentHeight = params.height;
            contentWeight = ((LinearLayout.LayoutParams) params).weight;
        }
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the edit text while the panel is open swaps the panel for the keyboard
                // with the list height pinned; returning false lets the edit text still take the
                // touch and place the cursor.
                if (event.getAction() == MotionEvent.ACTION_UP && isEmotionShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including setText("") after sending, so Send turns back
                // into the add button.
                updateSendButton();
            }
        });
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(ImageView emotionButton) {
        mEmotionButton = emotionButton;
        mEmotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(PAGE_EMOTION);
            }
        });
        return this;
    }

    public EmotionInputDetector bindToAddButton(ImageView addButton) {
        mAddButton = addButton;
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(PAGE_FUNCTION);
            }
        });
        return this;
    }

    public EmotionInputDetector bindToSendButton(StateButton sendButton) {
        mSendButton = sendButton;
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        return this;
    }

    public EmotionInputDetector bindToVoiceButton(ImageView voiceButton) {
        mVoiceButton = voiceButton;
        mVoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice text's visibility serves as the mode flag: visible means hold-to-talk
                // is active.
                if (mVoiceText.getVisibility() == View.VISIBLE) {
                    showTextInput();
                    showSoftInput();
                } else {
                    showVoiceInput();
                }
            }
        });
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public EmotionInputDetector bindToVoiceText(TextView voiceText) {
        mVoiceText = voiceText;
        mVoiceText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Releasing the finger more than the bar's height above it cancels the recording.
                boolean outside = event.getY() < -v.getHeight();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Without permission the press is consumed and nothing records; the system
                        // prompt and a toast appear instead.
                        if (!hasRecordPermission()) {
                            return true;
                        }
                        isCancelRecord = false;
                        v.setPressed(true);
                        mVoiceText.setText("松开 结束");
                        // The current milliseconds give each clip its own file name; startRecord
                        // ignores a press while a recording is already running.
                        getAudioRecorder().startRecord(mActivity, "chat_voice_" + System.currentTimeMillis());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mVoiceText.setText(outside ? "松开手指，取消发送" : "松开 结束");
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // A system ACTION_CANCEL always cancels, and so does an UP more than the
                        // view's height above it. The flag is set before stopRecord, because the
                        // listener reads it only when the posted onStop result arrives.
                        isCancelRecord = outside || event.getAction() == MotionEvent.ACTION_CANCEL;
                        v.setPressed(false);
                        mVoiceText.setText("按住 说话");
                        getAudioRecorder().stopRecord();
                        break;
                    default:
                        break;
                }
                // Returning true keeps the whole gesture, so MOVE and UP still arrive here after
                // the finger leaves the view.
                return true;
            }
        });
        return this;
    }

    public EmotionInputDetector build() {
        // ADJUST_RESIZE shrinks the window while the keyboard shows, which is why the list height
        // is pinned during swaps; STATE_HIDDEN keeps the keyboard closed when the screen opens.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        hideSoftInput();
        updateSendButton();
        return this;
    }

    /**
     * Closes an open panel; returns whether there was one to close (then back is consumed).
     */
    public boolean interceptBackPress() {
        if (isEmotionShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    public void hideEmotionLayout(boolean showSoftInput) {
        if (isEmotionShown()) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        if (showSoftInput) {
            showSoftInput();
        }
    }

    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        // Posted so the request runs on a later pass of the main loop, after the focus change has
        // been applied.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    private boolean isEmotionShown() {
        return mEmotionLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Opens the panel on the page, or closes it (back to the keyboard) when that page is open.
     */
    private void togglePanel(int page) {
        // Pinning first keeps the window resize from the keyboard opening or closing from
        // stretching or squeezing the list.
        lockContentHeight();
        // Same page already open: close the panel and bring back the keyboard. Otherwise leave
        // voice mode if it is on, switch page, hide the keyboard and show the panel.
        if (isEmotionShown() && mViewPager.getCurrentItem() == page) {
            hideEmotionLayout(true);
        } else {
            if (mVoiceText.getVisibility() == View.VISIBLE) {
                showTextInput();
            }
            mViewPager.setCurrentItem(page);
            hideSoftInput();
            mEmotionLayout.setVisibility(View.VISIBLE);
        }
        unlockContentHeightDelayed();
    }

    private void showTextInput() {
        mVoiceText.setVisibility(View.GONE);
        mEditText.setVisibility(View.VISIBLE);
        mVoiceButton.setImageResource(R.drawable.ic_chat_voice);
        updateSendButton();
    }

    private void showVoiceInput() {
        hideEmotionLayout(false);
        hideSoftInput();
        mEditText.setVisibility(View.GONE);
        mVoiceText.setVisibility(View.VISIBLE);
        mVoiceButton.setImageResource(R.drawable.ic_chat_keyboard);
        updateSendButton();
    }

    /**
     * Send replaces the add button while there is text to send.
     */
    private void updateSendButton() {
        // In voice mode hasText is false even with text in the hidden field, so the add button
        // shows.
        boolean hasText = mEditText.getVisibility() == View.VISIBLE
                && StringUtils.isNotBlank(mEditText.getText().toString());
        mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    private void sendText() {
        String text = mEditText.getText().toString();
        // Blank text, such as only spaces, stays in the field and nothing is posted.
        if (StringUtils.isBlank(text)) {
            return;
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setFileType(ContentType.TEXT);
        messageInfo.setContent(text);
        // The post is synchronous, so the field is cleared only after the subscribers have
        // received the message; clearing also brings back the add button through the text watcher.
        EventBus.getDefault().post(messageInfo);
        mEditText.setText("");
    }

    private void lockContentHeight() {
        if (mContentView != null && mContentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
            // For example, a list laid out 1200 px tall keeps exactly 1200 px with weight 0 while
            // the window resizes.
            params.height = mContentView.getHeight();
            params.weight = 0;
            mContentView.setLayoutParams(params);
        }
    }

    private void unlockContentHeightDelayed() {
        if (mContentView == null) {
            return;
        }
        // The 200 ms gives the keyboard or panel time to settle before the list gets its weight
        // back; a tap within that time pins it again from its current height.
        mContentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
                    params.height = contentHeight;
                    params.weight = contentWeight;
                    mContentView.setLayoutParams(params);
                }
            }
        }, 200L);
    }

    private boolean hasRecordPermission() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The current press does nothing after the request; a granted permission takes effect from
        // the next press.
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        ToastUtils.showShort("请允许录音权限后再试");
        return false;
    }

    private AudioRecorderUtils getAudioRecorder() {
        // Created on the first press only, so one recorder and one listener serve every recording
        // of this screen.
        if (mAudioRecorder == null) {
            mAudioRecorder = new AudioRecorderUtils();
            mAudioRecorder.setOnAudioStatusUpdateListener(new AudioRecorderUtils.OnAudioStatusUpdateListener() {
                @Override
                public void onUpdate(double db, long time) {
                }

                @Override
                public void onStop(long time, String filePath) {
                    // A null path means no recording file was set up, so there is nothing to send
                    // or delete.
                    if (filePath == null) {
                        return;
                    }
                    // A 700 ms clip is under MIN_VOICE_TIME, so its file is deleted with the
                    // too-short toast; a cancelled clip is deleted without a toast, whatever its
                    // length.
                    if (isCancelRecord || time < MIN_VOICE_TIME) {
                        if (!isCancelRecord) {
                            ToastUtils.showShort("说话时间太短");
                        }
                        new File(filePath).delete();
                        return;
                    }
                    // time runs from the recorder's start callback to its stop callback, in
                    // milliseconds.
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.setFileType(ContentType.AUDIO);
                    messageInfo.setFilepath(filePath);
                    messageInfo.setVoiceTime(time);
                    EventBus.getDefault().post(messageInfo);
                }

                @Override
                public void onError() {
                    // Fires when starting or stopping the recorder throws; no message is posted in
                    // that case.
                    ToastUtils.showShort("录音失败");
                }
            });
        }
        return mAudioRecorder;
    }
}
