package com.torvetec.visitors.ui.login;

import android.os.Bundle;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.databinding.ActivityWelcomeBinding;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.ui.MainActivity;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseUrl;

import org.apache.commons.lang.StringUtils;

/**
 * Launcher. A user saved at login goes straight to MainActivity with the saved token restored;
 * without one the login screen opens. Either way this screen then finishes.
 */
public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // getUser never returns null: with nothing saved it is an empty entity, so the mobile
        // tells whether a login was saved.
        UserEntity userEntity = Injection.provideRepository().getUser();
        if (StringUtils.isNotEmpty(userEntity.getMobile())) {
            BaseUrl.token = userEntity.getToken();
            startActivity(MainActivity.class);
        } else {
            startContainerActivity(LoginFragment.class.getCanonicalName());
        }
        finish();
    }
}
