// Stand-in for XPopup (com.lxj.xpopup): base popup. The popup is a FrameLayout holding the
// subclass's getImplLayoutId() layout; show() puts it in a full-window transparent Dialog and
// places it (centre, bottom, full screen or beside the anchor view), dismiss() takes it away.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {

    /** Placement kinds, given by the direct subclasses of this class. */
    protected static final int KIND_CENTER = 0;
    protected static final int KIND_BOTTOM = 1;
    protected static final int KIND_FULL_SCREEN = 2;
    protected static final int KIND_PART_SHADOW = 3;
    protected static final int KIND_ATTACH = 4;

    private static final int SHADOW_COLOR = 0x7F000000;
    private static final int ANIMATION_MS = 250;

    public PopupInfo popupInfo;
    private final int kind;
    private boolean created;
    private boolean showing;
    private Dialog dialog;
    private Overlay overlay;

    public BasePopupView(Context context) {
        this(context, KIND_CENTER);
    }

    protected BasePopupView(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    /** Layout inflated into the popup before onCreate; 0 when the subclass builds its views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Height cap in px, 0 for none. */
    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /** Fixed height in px, 0 to wrap the content. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Called once, after the content is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Called each time the popup has been put on screen. */
    protected void onShow() {
    }

    /** Called each time the popup has been taken off screen. */
    protected void onDismiss() {
    }

    /** Called after onDismiss when the builder set isDestroyOnDismiss(true). */
    protected void onDestroy() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            created = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        overlay = new Overlay(getContext());
        overlay.addView(this);

        Activity activity = findActivity(getContext());
        dialog = new Dialog(activity != null ? activity : getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupInfo.dismissOnBackPressed) {
                    BasePopupView.this.dismiss();
                }
            }
        };
        dialog.setContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setSoftInputMode(popupInfo.moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (!popupInfo.hasStatusBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (popupInfo.hasStatusBarShadow) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(SHADOW_COLOR);
        }
        final Dialog shown = dialog;
        dialog.setOnDismissListener(d -> {
            // Dismissed from outside (e.g. the activity went away).
            if (dialog == shown) {
                finishDismiss();
            }
        });
        showing = true;
        dialog.show();
        Animation enter = createEnterAnimation();
        if (enter != null) {
            startAnimation(enter);
        }
        onShow();
        return this;
    }

    /**
     * Takes the popup away at once, with no exit animation, and runs onDismiss before the dialog
     * closes. The XPopup library plays a dismiss animation first and calls onDismiss only after
     * that animation ends.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        Dialog shown = dialog;
        finishDismiss();
        if (shown.isShowing()) {
            shown.dismiss();
        }
    }

    private void finishDismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        dialog = null;
        clearAnimation();
        overlay.removeView(this);
        overlay = null;
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            onDestroy();
            // A later show() builds the content afresh.
            removeAllViews();
            created = false;
        }
    }

    private Animation createEnterAnimation() {
        PopupAnimation type = popupInfo.popupAnimation;
        Animation animation;
        // Only NoAnimation and TranslateFromRight are honoured as given. Every other
        // PopupAnimation value falls through to an enter animation picked by placement kind.
        // XPopup plays the animation that was asked for, such as TranslateFromLeft or
        // ScaleAlphaFromCenter.
        if (type == PopupAnimation.NoAnimation) {
            return null;
        } else if (type == PopupAnimation.TranslateFromRight) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        } else if (kind == KIND_BOTTOM) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        } else if (kind == KIND_CENTER && popupInfo.atView == null) {
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(new AlphaAnimation(0f, 1f));
            set.addAnimation(new ScaleAnimation(0.85f, 1f, 0.85f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
            animation = set;
        } else {
            animation = new AlphaAnimation(0f, 1f);
        }
        animation.setDuration(ANIMATION_MS);
        return animation;
    }

    /** Anchor rectangle in the overlay's coordinates, or null when the popup has no anchor. */
    private Rect anchorRect(View parent) {
        int[] origin = new int[2];
        parent.getLocationOnScreen(origin);
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationOnScreen(at);
            int left = at[0] - origin[0];
            int top = at[1] - origin[1];
            return new Rect(left, top, left + popupInfo.atView.getWidth(), top + popupInfo.atView.getHeight());
        }
        if (kind == KIND_ATTACH && popupInfo.touchPoint != null) {
            int x = (int) popupInfo.touchPoint.x - origin[0];
            int y = (int) popupInfo.touchPoint.y - origin[1];
            return new Rect(x, y, x, y);
        }
        return null;
    }

    /** Measures and places the popup inside a parent of size width x height; returns the shadow area. */
    private Rect layoutIn(View parent, int width, int height) {
        Rect anchor = anchorRect(parent);
        int type = kind;
        if (anchor == null && (type == KIND_ATTACH || type == KIND_PART_SHADOW)) {
            anchor = type == KIND_PART_SHADOW ? new Rect(0, 0, width, 0) : null;
            type = anchor == null ? KIND_CENTER : type;
        } else if (anchor != null && type == KIND_CENTER) {
            type = KIND_ATTACH;
        }
        boolean below = true;
        if (anchor != null) {
            if (popupInfo.popupPosition == PopupPosition.Top) {
                below = false;
            } else if (popupInfo.popupPosition == null) {
                below = height - anchor.bottom >= anchor.top;
            }
        }
        View root = getChildCount() > 0 ? getChildAt(0) : null;
        boolean rootFills = root != null && root.getLayoutParams() != null
                && root.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
        int maxWidth = width;
        int maxHeight = height;
        boolean exactWidth = rootFills;
        boolean exactHeight = false;
        switch (type) {
            case KIND_FULL_SCREEN:
                exactWidth = true;
                exactHeight = true;
                break;
            case KIND_BOTTOM:
                exactWidth = true;
                break;
            case KIND_PART_SHADOW:
                exactWidth = true;
                maxHeight = below ? height - anchor.bottom : anchor.top;
                break;
            case KIND_ATTACH:
                maxHeight = below ? height - anchor.bottom : anchor.top;
                break;
            default:
                maxWidth = width * 85 / 100;
                break;
        }
        if (type != KIND_FULL_SCREEN) {
            int cap = getMaxHeight();
            if (cap > 0) {
                maxHeight = Math.min(maxHeight, cap);
            }
            int fixed = getPopupHeight();
            if (fixed > 0) {
                maxHeight = Math.min(maxHeight, fixed);
                exactHeight = true;
            }
        }
        maxHeight = Math.max(maxHeight, 0);
        measure(MeasureSpec.makeMeasureSpec(maxWidth, exactWidth ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(maxHeight, exactHeight ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST));
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int x;
        int y;
        Rect shadow = new Rect(0, 0, width, height);
        switch (type) {
            case KIND_FULL_SCREEN:
                x = 0;
                y = 0;
                break;
            case KIND_BOTTOM:
                x = (width - w) / 2;
                y = height - h;
                break;
            case KIND_PART_SHADOW:
                x = 0;
                y = below ? anchor.bottom : anchor.top - h;
                shadow = below ? new Rect(0, anchor.bottom, width, height) : new Rect(0, 0, width, anchor.top);
                break;
            case KIND_ATTACH:
                x = Math.max(0, Math.min(anchor.left + popupInfo.offsetX, width - w));
                y = below ? anchor.bottom : anchor.top - h;
                y = Math.max(0, Math.min(y, height - h));
                break;
            default:
                x = (width - w) / 2;
                y = (height - h) / 2;
                break;
        }
        layout(x, y, x + w, y + h);
        return popupInfo.hasShadowBg ? shadow : new Rect();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Full-window layer under the popup: draws the shadow and dismisses on a tap outside the popup. */
    private final class Overlay extends FrameLayout {
        private final Paint paint = new Paint();
        private Rect shadow = new Rect();

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(SHADOW_COLOR);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            shadow = layoutIn(this, right - left, bottom - top);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The shadow is drawn at full strength as soon as the popup is laid out. XPopup fades
            // the shadow in together with the popup.
            if (!shadow.isEmpty()) {
                canvas.drawRect(shadow, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
                View popup = BasePopupView.this;
                boolean inside = event.getX() >= popup.getLeft() && event.getX() < popup.getRight()
                        && event.getY() >= popup.getTop() && event.getY() < popup.getBottom();
                if (!inside) {
                    dismiss();
                }
            }
            return true;
        }
    }
}
