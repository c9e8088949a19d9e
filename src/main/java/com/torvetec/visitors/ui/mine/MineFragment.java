/*
 * Shows the agent's profile page and turns MineViewModel's one-shot events into UI actions.
 * initData starts the card request and sets VIP visibility from the stored user. The card arrives
 * through cardEntityEvent and goes into the data binding. A failEvent schedules a delayed retry,
 * limited by reloadtime. Menu events open full-screen popups, or a logout confirmation that calls
 * back into quitLogin.
 */
package com.torvetec.visitors.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.databinding.FragmentMineBinding;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.ui.mine.view.AboutusView;
import com.torvetec.visitors.ui.mine.view.CopyrightView;
import com.torvetec.visitors.ui.mine.view.PermissionView;
import com.torvetec.visitors.utils.XPopupUtils;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.DialogUtils;

public class MineFragment  extends BaseFragment<FragmentMineBinding, MineViewModel> {
    /**
     * Counts retries scheduled after failEvent and is never reset in this class, so a fragment
     * instance makes at most five retries.
     */
    private int reloadtime = 0;

    public static Fragment getInstance() {
        return new MineFragment();
    }

    @Override
    public void initData() {
        super.initData();

        // The result comes back asynchronously through uc.cardEntityEvent or uc.failEvent, both
        // observed in initViewObservable.
        viewModel.getAgentCardInfo();
        // Uses the user object read when the view model was built; a later VIP purchase updates
        // vipVisible through the view model's messenger handler instead.
        if(viewModel.userEntity.isVip()){
            viewModel.vipVisible.set(View.VISIBLE);
        }else{
            viewModel.vipVisible.set(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.failEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Example: the first failure moves reloadtime from 0 to 1 and a retry runs 3000 ms
                // later; the sixth failure finds reloadtime at 5 and schedules nothing.
                if(reloadtime<5) {
                    reloadtime+=1;
                    // A no-argument Handler binds to the current thread's looper; LiveData
                    // delivers on the main thread, so the retry is posted there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewModel.getAgentCardInfo();
                        }
                    }, 3000);
                }
            }
        });

        viewModel.uc.cardEntityEvent.observe(this, new Observer<CardEntity>() {
            @Override
            public void onChanged(CardEntity cardEntity) {
                // Sets the layout's cardEntity variable; the event also fires when the messenger
                // reports a card update, and may carry null if the fetched detail had no card.
                binding.setCardEntity(cardEntity);
            }
        });


        viewModel.uc.copyrightEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Each tap builds a fresh popup view; the three info events differ only in which
                // view they show.
                XPopupUtils.showFullScreenPopup(getContext(), new CopyrightView(getContext()),true);
            }
        });
        viewModel.uc.aboutusEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                XPopupUtils.showFullScreenPopup(getContext(), new AboutusView(getContext()),true);
            }
        });
        viewModel.uc.permissionEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                XPopupUtils.showFullScreenPopup(getContext(), new PermissionView(getContext()),true);
            }
        });
        viewModel.uc.exitEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Logout runs only when the confirm button is pressed; the second listener is
                // null, so nothing runs for the other choice.
                DialogUtils.showDialog("确认退出登录?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.quitLogin();
                    }
                },null);
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout the base fragment inflates; its binding receives the view model under the
        // variable id returned below.
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
