/*
 * Wraps XPopup builder calls in one-line helpers for the app's dialogs. These cover single-choice
 * and multi-select bottom lists, view-anchored lists and panels, and full-screen, centre and
 * bottom custom popups. Dictionary overloads turn DictEntity lists into labels or entries and
 * report the chosen entry's dict id through SelectListener. All helpers but showAtViewPopup show
 * the popup at once. showAtViewPopup returns the unshown attach list, so the caller must show it.
 */
package com.torvetec.visitors.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.torvetec.visitors.entity.DictEntity;
import com.torvetec.visitors.widget.popup.MultiCheckView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * <pre>
 *     desc  描述：对话框通用工具类
 * </pre>
 */
public final class XPopupUtils {

    /**
     * 底部菜单
     *
     * @param context
     * @param title
     * @param menus 菜单项
     * @param listener
     */
    public static void showBottomList(Context context, String title, String[] menus, int clickPosition, OnSelectListener listener) {
        // Height is capped at six tenths of the screen, e.g. 2400 px gives 1440 px. The null icon
        // array means the list has no icons, and clickPosition marks the current choice.
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .maxHeight(ScreenUtils.getScreenHeight() * 6 / 10)
                .asBottomList(title, menus, null, clickPosition, listener)
                .show();
    }

    /**
     * 底部菜单
     *
     * @param context
     * @param title
     * @param dictEntityList
     */
    public static void showBottomList(final Context context, String title, final List<DictEntity> dictEntityList, int clickPosition, final SelectListener selectListener) {
        // Labels keep list order, so the selected position indexes straight back into
        // dictEntityList.
        String[] menus = new String[dictEntityList.size()];
        for (int i = 0; i < dictEntityList.size(); i++) {
            menus[i] = dictEntityList.get(i).getDictName();
        }
        showBottomList(context, title, menus, clickPosition, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                if (selectListener != null) {
                    // The dict id at that position is reported as dictCode next to the label.
                    selectListener.onSelect(position, dictEntityList.get(position).getDictId(), text);
                }
            }
        });
    }

    /**
     * 底部多选菜单
     *
     * @param context
     * @param title
     * @param menus
     * @param checkedIds
     * @param maxSelectNum
     * @param onSelectListener
     */
    public static void showMultiBottomList(Context context, String title, String[] menus, Set<Integer> checkedIds, int maxSelectNum, MultiCheckView.OnSelectListener onSelectListener) {
        // Each plain string becomes a DictEntity so both overloads share one view; checkedIds pass
        // through unchanged.
        List<DictEntity> list = new ArrayList();
        for (int i = 0; i < menus.length; i++) {
            list.add(new DictEntity(menus[i]));
        }
        showMultiBottomList(context, title, list, checkedIds, maxSelectNum, onSelectListener);
    }

    /**
     * 底部多选菜单
     *
     * @param context
     * @param title
     * @param dictEntityList
     * @param checkedIds
     * @param maxSelectNum
     * @param onSelectListener
     */
    public static void showMultiBottomList(Context context, String title, List<DictEntity> dictEntityList, Set<Integer> checkedIds, int maxSelectNum, MultiCheckView.OnSelectListener onSelectListener) {
        // The popup stays put when the keyboard opens, and it cannot be dragged closed.
        new XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(new MultiCheckView(context)
                        .setTitle(title)
                        .setMaxSelectNum(maxSelectNum)
                        .setData(dictEntityList, checkedIds)
                        .setOnSelectListener(onSelectListener))
                .show();
    }

    /**
     * 指定View弹窗菜单
     *
     * @param activity
     * @param view
     * @param menu
     */
    public static AttachListPopupView showAtViewPopup(Activity activity, View view, String[] menu, int[] iconIds, OnSelectListener onSelectListener) {
        // Built but not shown.
        return new XPopup.Builder(activity)
                .atView(view)
                .asAttachList(menu, iconIds, onSelectListener);
    }

    /**
     * 指定View弹窗菜单(向上)
     *
     * @param context
     * @param view
     * @param popupView
     */
    public static void showAtViewTopPopup(Context context, View view, PartShadowPopupView popupView) {
        // Opens above the anchor view, capped at six tenths of the screen height.
        new XPopup.Builder(context)
                .atView(view)
                .popupPosition(PopupPosition.Top)
                .maxHeight(ScreenUtils.getScreenHeight() * 6 / 10)
                .asCustom(popupView)
                .show();
    }

    /**
     * 指定View弹窗菜单(向下)
     *
     * @param context
     * @param view
     * @param popupView
     */
    public static void showAtViewBottomPopup(Context context, View view, PartShadowPopupView popupView) {
        // Opens below the anchor. Unlike the list helpers, neither anchored panel is marked
        // destroy on dismiss.
        new XPopup.Builder(context)
                .atView(view)
                .popupPosition(PopupPosition.Bottom)
                .maxHeight(ScreenUtils.getScreenHeight() * 6 / 10)
                .asCustom(popupView)
                .show();
    }

    /**
     * 全屏弹窗对话框
     *
     * @param context
     * @param popViews
     * @param isDismissOnBackPressed 表示是否按返回键可以关闭弹窗
     */
    public static void showFullScreenPopup(Context context, BasePopupView popViews, boolean isDismissOnBackPressed) {
        // Slides in from the right while the status bar stays visible.
        new XPopup.Builder(context)
                .hasStatusBar(true)
                .hasStatusBarShadow(true)
                .popupAnimation(PopupAnimation.TranslateFromRight)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(isDismissOnBackPressed)
                .asCustom(popViews)
                .show();
    }

    /**
     * 中间弹窗
     *
     * @param context
     * @param popViews
     * @param isDismissOnBackPressed 表示是否按返回键可以关闭弹窗
     */
    public static void showCenterPopup(Context context, BasePopupView popViews, boolean isDismissOnBackPressed) {
        new XPopup.Builder(context)
                .hasStatusBarShadow(true)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(isDismissOnBackPressed)
                .asCustom(popViews)
                .show();
    }

    /**
     * 底部弹窗
     *
     * @param context
     * @param popViews
     * @param isDismissOnBackPressed 表示是否按返回键可以关闭弹窗
     */
    public static void showBottomPopup(Context context, BasePopupView popViews, boolean isDismissOnBackPressed) {
        // Builder settings match showCenterPopup, so placement depends on the popup view passed
        // in.
        new XPopup.Builder(context)
                .hasStatusBarShadow(true)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(isDismissOnBackPressed)
                .asCustom(popViews)
                .show();
    }

    /**
     * position is the row index, dictCode the entry's dict id and dictName its label.
     */
    public interface SelectListener {
        void onSelect(int position, String dictCode, String dictName);
    }

}
