// Stand-in for LFilePicker (com.leon.lfilepickerlibrary): options of the file picker. start()
// opens LFilePickerActivity for result from the given fragment; the chosen absolute paths come
// back in onActivityResult as the string-array-list extra "paths".
package com.leon.lfilepickerlibrary;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {

    private Fragment fragment;
    private int requestCode;
    private String title;
    private String backgroundColor;
    private int iconStyle;
    private int backIcon;
    private String[] fileFilter;
    private boolean multiMode = true;
    private boolean chooseFile = true;
    private String startPath;
    private boolean isGreater = true;
    private long fileSize;

    public LFilePicker withSupportFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public LFilePicker withTitle(String title) {
        this.title = title;
        return this;
    }

    /** Colour of the title bar, e.g. "#33bb77". */
    public LFilePicker withBackgroundColor(String color) {
        backgroundColor = color;
        return this;
    }

    /** Colour set of the folder and file marks: 0 yellow, 1 blue, 2 green. */
    public LFilePicker withIconStyle(int style) {
        iconStyle = style;
        return this;
    }

    /** Back button: 0 an arrow, 1 a chevron, 2 the word 返回. */
    public LFilePicker withBackIcon(int backIcon) {
        this.backIcon = backIcon;
        return this;
    }

    /** File name endings listed, e.g. {".mp3"}; null or empty lists every file. */
    public LFilePicker withFileFilter(String[] filter) {
        fileFilter = filter;
        return this;
    }

    /** true: several files can be ticked and confirmed; false: a tap on a file returns it. */
    public LFilePicker withMutilyMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    /** true chooses files, false chooses a folder (the one open when confirming). */
    public LFilePicker withChooseMode(boolean chooseFile) {
        this.chooseFile = chooseFile;
        return this;
    }

    public LFilePicker withStartPath(String path) {
        startPath = path;
        return this;
    }

    /** With withFileSize: true lists only larger files, false only smaller ones. */
    public LFilePicker withIsGreater(boolean isGreater) {
        this.isGreater = isGreater;
        return this;
    }

    /** Size limit in bytes; 0 (default) lists files of any size. */
    public LFilePicker withFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public void start() {
        if (fragment == null) {
            throw new IllegalStateException("LFilePicker needs withSupportFragment");
        }
        Intent intent = new Intent(fragment.requireContext(), LFilePickerActivity.class)
                .putExtra(LFilePickerActivity.EXTRA_TITLE, title)
                .putExtra(LFilePickerActivity.EXTRA_BACKGROUND, backgroundColor)
                .putExtra(LFilePickerActivity.EXTRA_ICON_STYLE, iconStyle)
                .putExtra(LFilePickerActivity.EXTRA_BACK_ICON, backIcon)
                .putExtra(LFilePickerActivity.EXTRA_FILTER, fileFilter)
                .putExtra(LFilePickerActivity.EXTRA_MULTI, multiMode)
                .putExtra(LFilePickerActivity.EXTRA_CHOOSE_FILE, chooseFile)
                .putExtra(LFilePickerActivity.EXTRA_START_PATH, startPath)
                .putExtra(LFilePickerActivity.EXTRA_IS_GREATER, isGreater)
                .putExtra(LFilePickerActivity.EXTRA_FILE_SIZE, fileSize);
        fragment.startActivityForResult(intent, requestCode);
    }
}
