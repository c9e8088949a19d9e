/*
 * Fragment base class that inflates a data-binding layout, attaches a view model to it and carries
 * out that view model's dialog, navigation and finish events. onCreate reads arguments through
 * initParam; onViewCreated then binds the view model, observes its events, and calls initData and
 * initViewObservable in that order. onDestroyView undoes the binding, the Messenger registrations
 * and the loading dialog.
 */
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.goldze.mvvmhabit.bus.Messenger;

/**
 * A fragment whose view is the data-binding layout of {@link #initContentView}, bound to a view
 * model of the class given as VM; it carries out the view model's UI events as
 * {@link BaseActivity} does.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    /**
     * Set in onCreateView and used until onDestroyView; it is null before the view exists.
     */
    protected V binding;
    protected VM viewModel;
    private int viewModelId;
    /**
     * Created on first use and reused by later showLoading calls, so only one dialog is ever open
     * per fragment.
     */
    private ProgressDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so arguments read here are ready when the layout is chosen.
        initParam();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id must be read before the view model is set on the binding at the setVariable call.
        viewModelId = initVariableId();
        viewModel = initViewModel();
        if (viewModel == null) {
            // Used only when initViewModel returned null; the class comes from VM as the subclass
            // declares it.
            viewModel = (VM) BaseActivity.createViewModel(this, requireActivity().getApplication(),
                    BaseActivity.viewModelClass(getClass()));
        }
        binding.setVariable(viewModelId, viewModel);
        // Lets LiveData in the layout update only while the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The fragment's own lifecycle drives the view model's onCreate to onDestroy hooks, not
        // the view's lifecycle.
        getLifecycle().addObserver(viewModel);
        // Registered before initData so events that initData triggers already have an observer.
        registerUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Messenger.getDefault().unregister(this);
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
        }
        if (binding != null) {
            binding.unbind();
        }
        hideLoading();
    }

    protected void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        // Observers are bound to the view lifecycle, so they end with each view; observers for a
        // recreated view never pile up on old ones.
        uc.showDialogEvent.observe(getViewLifecycleOwner(), this::showLoading);
        uc.dismissDialogEvent.observe(getViewLifecycleOwner(), v -> hideLoading());
        // A missing BUNDLE key yields null, and startActivity then adds no extras.
        uc.startActivityEvent.observe(getViewLifecycleOwner(), params -> startActivity(
                (Class<?>) params.get(BaseViewModel.ParameterField.CLASS),
                (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE)));
        uc.startContainerActivityEvent.observe(getViewLifecycleOwner(), params -> startContainerActivity(
                (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME),
                (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE)));
        uc.finishEvent.observe(getViewLifecycleOwner(), v -> requireActivity().finish());
    }

    public void showLoading() {
        showLoading("请稍后...");
    }

    public void showLoading(String title) {
        // the app also calls it from a background thread (e.g. while fetching a share image)
        if (Looper.myLooper() != Looper.getMainLooper()) {
            requireActivity().runOnUiThread(() -> {
                FragmentActivity activity = getActivity();
                // Checked again when the runnable runs, because the view or activity may have gone
                // since it was posted.
                if (getView() != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    showLoading(title);
                }
            });
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(requireActivity());
            dialog.setCancelable(true);
        }
        dialog.setMessage(title);
        dialog.show();
    }

    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getContext(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        // A null bundle leaves the intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        startActivity(ContainerActivity.intent(requireContext(), canonicalName, bundle));
    }

    /** Reads the fragment's arguments; runs in onCreate, before the view exists. */
    public void initParam() {
    }

    /** The layout resource of the fragment. */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** The binding variable id that receives the view model. */
    public abstract int initVariableId();

    /** A view model made by the subclass, or null to have one created from VM's class. */
    public VM initViewModel() {
        // Returning null here makes onViewCreated create the view model from the VM class.
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
