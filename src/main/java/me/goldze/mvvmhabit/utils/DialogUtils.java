/*
 * Builds and shows a confirmation dialog from a shared layout. Static shortcuts configure a
 * Builder, which inflates its views at construction and takes text and listeners through chained
 * setters. buildAndShow hides unused buttons, fills in the text and shows an AlertDialog on the
 * top activity. Each button dismisses the dialog before calling its listener.
 */
package me.goldze.mvvmhabit.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

import me.goldze.mvvmhabit.R;

public final class DialogUtils {

    /**
     * Only the OK button shows, and a null listener still lets OK dismiss the dialog.
     */
    public static AlertDialog showDialog(String content, View.OnClickListener onOkClickListener){
        return getBuilder()
                .setContent(content)
                .setOnOkListener(onOkClickListener)
                .buildAndShow();
    }

    /**
     * Adds the cancel button and its divider, and each button fires its own listener after
     * dismissal.
     */
    public static AlertDialog showDialog(String content, View.OnClickListener onOkClickListener, View.OnClickListener onCancelClickListener){
        return getBuilder()
                .setContent(content)
                .setShowCancel(true)
                .setOnOkListener(onOkClickListener)
                .setOnCancelListener(onCancelClickListener)
                .buildAndShow();
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    /**
     * Settings live in fields and nothing is shown until buildAndShow, so setters can be chained
     * in any order.
     */
    public final static class Builder {

        private TextView tvTitle,tvContent;
        private Button btnOk, btnCancel;
        private ImageView btnClose;
        private View vline;

        private View.OnClickListener onOkClickListener;
        private View.OnClickListener onCancelClickListener;

        /**
         * These defaults stay unless a setter receives a value that StringUtils.isEmpty rejects as
         * empty.
         */
        private String okText = "确定";
        private String cancelText = "取消";
        private String title = "温馨提示";
        private String content = "";

        private boolean showCancel = false;
        private boolean showClose = false;
        private View contentView;
        private AlertDialog alertDialog;

        /**
         * Private, so instances come only from getBuilder, and the views are inflated at once.
         */
        private Builder() {
            initView();
        }

        private void initView() {
            // Inflated without a parent because the AlertDialog takes the view through setView
            // later.
            contentView = LayoutInflater.from(Utils.getContext()).inflate(R.layout.dialog_common, null);
            tvTitle = contentView.findViewById(R.id.tvTitle);
            tvContent = contentView.findViewById(R.id.tvContent);
            // Lets long content scroll inside the text view.
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            btnOk = contentView.findViewById(R.id.btnOk);
            vline = contentView.findViewById(R.id.vline);
            btnCancel = contentView.findViewById(R.id.btnCancel);
            btnClose = contentView.findViewById(R.id.btnClose);
        }

        /**
         * A value counted as empty is ignored and the current title stays, and the other text
         * setters work the same way.
         */
        public Builder setTitle(String title) {
            if(!StringUtils.isEmpty(title)){
                this.title = title;
            }
            return this;
        }

        public Builder setContent(String content){
            if(!StringUtils.isEmpty(content)){
                this.content = content;
            }
            return this;
        }

        public Builder setOkText(String OkText){
            if(!StringUtils.isEmpty(OkText)){
                this.okText = OkText;
            }
            return this;
        }

        public Builder setCancelText(String cancelText){
            if(!StringUtils.isEmpty(cancelText)){
                this.cancelText = cancelText;
            }
            return this;
        }

        /**
         * Also decides whether the divider beside the cancel button is shown.
         */
        public Builder setShowCancel(boolean showCancel){
            this.showCancel = showCancel;
            return this;
        }

        public Builder setShowClose(boolean showClose){
            this.showClose = showClose;
            return this;
        }

        public Builder setOnOkListener(View.OnClickListener onOkClickListener){
            this.onOkClickListener = onOkClickListener;
            return this;
        }

        public Builder setOnCancelListener(View.OnClickListener onCancelClickListener){
            this.onCancelClickListener = onCancelClickListener;
            return this;
        }

        public AlertDialog buildAndShow() {
            // Views are only hidden here, never made visible, so a true flag keeps the visibility
            // set in the layout.
            if(!showCancel){
                vline.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
            }
            if(!showClose){
                btnClose.setVisibility(View.GONE);
            }

            btnOk.setText(okText);
            // Cancel text is set even when that button is hidden.
            btnCancel.setText(cancelText);
            tvTitle.setText(title);
            tvContent.setText(content);
            // The line count is known only after layout, so the check is posted. Content on one
            // line is centered horizontally, while two or more lines keep the layout's gravity.
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    if(tvContent.getLineCount()<=1){
                        tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                }
            });
            // Any exception here is printed, and the method returns the field as it stands, which
            // is null on a first call.
            try {
                Activity context = ActivityUtils.getTopActivity();

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Back presses and outside taps do not dismiss the dialog, so one of the buttons
                // must close it.
                builder.setCancelable(false);
                alertDialog = builder.create();
                // The transparent window background lets the layout's own background show, with
                // 20dp of padding on each side of the window.
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog.getWindow().getDecorView().setPadding(ConvertUtils.dp2px(20),0,ConvertUtils.dp2px(20),0);
                alertDialog.setView(contentView);
                alertDialog.show();
                // Attached after show. Each handler dismisses the dialog and clears the reference
                // before calling the caller's listener.
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        alertDialog = null;
                        if(onOkClickListener!=null){
                            onOkClickListener.onClick(view);
                        }
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        alertDialog = null;
                        if(onCancelClickListener!=null){
                            onCancelClickListener.onClick(view);
                        }
                    }
                });
                // Close dismisses the dialog without calling any listener.
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        alertDialog = null;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Callers keep this reference even after a button handler sets the field to null.
            return alertDialog;
        }
    }
}
