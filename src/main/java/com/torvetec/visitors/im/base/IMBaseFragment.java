/*
 * Base fragment for the IM screens that keeps the host activity in mActivity and offers short
 * toasts and a loading dialog. mActivity is set in onCreateView and set again in onViewCreated.
 * Every helper uses it as its context, so helpers should be called only after the view exists.
 * showProgressDialog stores the dialog it builds in progressDialog, and dismissProgressDialog
 * closes that stored dialog.
 */
package com.torvetec.visitors.im.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class IMBaseFragment extends Fragment {
    public Activity mActivity;
    public ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the activity again after the view exists, so mActivity is set even if a subclass's
        // onCreateView skips super.
        mActivity = getActivity();

    }

    public void toastShow(int resId) {
        Toast.makeText(mActivity, resId, Toast.LENGTH_SHORT).show();
    }

    public void toastShow(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    public ProgressDialog showProgressDialog() {
        // Each call builds a new dialog and overwrites the field, so dismissProgressDialog reaches
        // only the most recent one.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("加载中");
        progressDialog.show();
        return progressDialog;
    }

    public ProgressDialog showProgressDialog(CharSequence message) {
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }

    public void dismissProgressDialog() {
        // The null check covers calls made before any dialog was shown, and isShowing skips a
        // dialog that is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
