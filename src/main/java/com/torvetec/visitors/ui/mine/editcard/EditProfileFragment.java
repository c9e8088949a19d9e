/*
 * Runs the card's profile editing screen. The text brief is bound to the view model's cardEntity,
 * and there are two "show" switches, a tag layout allowing up to six selections, and a voice
 * brief. The voice brief can be recorded by holding tvVoice or picked from storage, and both
 * sources pass the same gate: a clip under 5 seconds is refused. Otherwise its length waits in
 * pendingVoiceTimes while the view model uploads it, and uploadSuccEvent commits it to cardEntity.
 * Tags arrive later through labelEvent, which rebuilds the shown names and preselects the card's
 * current labels. saveEvent maps the selected positions back to label ids for updateProfile.
 */
package com.torvetec.visitors.ui.mine.editcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.leon.lfilepickerlibrary.LFilePicker;
import com.suke.widget.SwitchButton;
import com.torvetec.visitors.BR;
import com.torvetec.visitors.R;
import com.torvetec.visitors.adapter.MyTagAdapter;
import com.torvetec.visitors.databinding.FragmentEditProfileBinding;
import com.torvetec.visitors.entity.ProfileLabelEntity;
import com.torvetec.visitors.im.util.AudioRecorderUtils;
import com.torvetec.visitors.im.util.MediaManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.apache.commons.lang.StringUtils;

/**
 * Acts as its own touch listener, registered only on tvVoice, so every event reaching onTouch
 * comes from the record button.
 */
public class EditProfileFragment extends BaseFragment<FragmentEditProfileBinding, EditProfileViewModel> implements View.OnTouchListener {
    /**
     * Passed to myTagAdapter at construction and refilled in place by labelEvent, so name i always
     * matches labelEntityList entry i.
     */
    private List<String> labelList = new ArrayList<>();
    /**
     * Null until the first labelEvent. Positions in the tag layout index into this list, both when
     * preselecting and when saving.
     */
    private List<ProfileLabelEntity> labelEntityList;
    private MyTagAdapter myTagAdapter;

    private AudioRecorderUtils mAudioRecorderUtils;
    /**
     * Whole seconds of the clip now being uploaded. Any later clip overwrites it, so only the
     * latest accepted clip's length reaches cardEntity.
     */
    private int pendingVoiceTimes;
    private AudioRecorderUtils.OnAudioStatusUpdateListener onAudioStatusUpdateListener = new AudioRecorderUtils.OnAudioStatusUpdateListener() {

        @Override
        public void onUpdate(double db, long time) {
        }

        @Override
        public void onStop(long time, String filePath) {
            KLog.d("录音结束:time=" + time + ",filePath=" + filePath);
            // Milliseconds are truncated to whole seconds. For example, 4999 ms gives 4 and is
            // refused, while 5000 ms gives 5 and is uploaded.
            int second = (int) time / 1000;
            if (second < 5) {
                ToastUtils.showShort("时长不能小于5秒");
            } else {
                // voiceTimes and voiceBrief are both set only when uploadSuccEvent arrives,
                // so a failed upload keeps the old duration with the old voice path.
                binding.tvVoiceTip.setText("正在上传语音...");
                pendingVoiceTimes = second;
                viewModel.uploadRecord(filePath);
            }
        }

        @Override
        public void onError() {
            ToastUtils.showShort("录音出错");
        }
    };

    @Override
    public void initData() {
        super.initData();
        // Keeps the soft keyboard closed when the screen opens, even though the layout has text
        // fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mAudioRecorderUtils = new AudioRecorderUtils();
        mAudioRecorderUtils.setOnAudioStatusUpdateListener(onAudioStatusUpdateListener);

        binding.tvVoice.setOnTouchListener(this);

        binding.setCardEntity(viewModel.cardEntity);
        // A flag of exactly 1 turns the switch on; any other value shows it off.
        binding.homeSwitch.setChecked(viewModel.cardEntity.getHomeShow() == 1);
        binding.schoolSwitch.setChecked(viewModel.cardEntity.getSchoolShow() == 1);
        // the switches reach cardEntity as they change, so the save check reads them
        SwitchButton.OnCheckedChangeListener showListener = new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Both flags are rewritten from both switches whichever one fired, so a single
                // listener serves the pair.
                viewModel.cardEntity.setHomeShow(binding.homeSwitch.isChecked()?1:0);
                viewModel.cardEntity.setSchoolShow(binding.schoolSwitch.isChecked()?1:0);
            }
        };
        binding.homeSwitch.setOnCheckedChangeListener(showListener);
        binding.schoolSwitch.setOnCheckedChangeListener(showListener);

        myTagAdapter = new MyTagAdapter(getContext(),labelList,R.layout.item_tag_hand);
        binding.tagFlowLayout.setAdapter(myTagAdapter);
        // The layout itself blocks a seventh selection, so the save handler never sends more than
        // six ids.
        binding.tagFlowLayout.setMaxSelectCount(6);

        // Called after myTagAdapter exists, because the labelEvent handler refreshes the adapter
        // and sets its selection.
        viewModel.getProfileLabel();
    }

    /**
     * Finds the position in labelEntityList of each label the card already has, matching by label
     * id. For example, card labels with id b against a loaded list [a, b, c] select {1}. Card
     * labels missing from the loaded list are silently left unselected.
     */
    private void initChecked() {
        Set<Integer> selectList = new HashSet<>();
        List<ProfileLabelEntity> labelEntities = viewModel.cardDetailEntity.getAgentLabelList();
        for (int i = 0; i < labelEntities.size(); i++) {
            for (int j = 0; j < labelEntityList.size(); j++) {
                if(labelEntities.get(i).getLabelId().equals(labelEntityList.get(j).getLabelId()))
                    selectList.add(j);
            }
        }
        myTagAdapter.setSelectedList(selectList);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.labelEvent.observe(this, new Observer<List<ProfileLabelEntity>>() {
            @Override
            public void onChanged(@Nullable List<ProfileLabelEntity> labelEntities) {
                // The names are rebuilt and the adapter notified before initChecked runs, so the
                // selection applies to the new rows.
                labelEntityList = labelEntities;
                labelList.clear();
                for (int i = 0; i < labelEntityList.size(); i++) {
                    labelList.add(labelEntityList.get(i).getLabelName());
                }
                myTagAdapter.notifyDataChanged();
                initChecked();
            }
        });
        viewModel.uc.selectEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                showLFilePicker();
            }
        });
        viewModel.uc.uploadSuccEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String path) {
                viewModel.cardEntity.setVoiceTimes(pendingVoiceTimes);
                viewModel.cardEntity.setVoiceBrief(path);
                binding.tvVoiceTip.setText("语音上传成功");
            }
        });
        viewModel.uc.saveEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                List<String> labelIds = new ArrayList<>();
                // The selected positions index labelEntityList. Positions {0, 2} with ids 7 and 9
                // produce "7,9" in the set's iteration order, and no selection produces an empty
                // string.
                Set<Integer> selectList = binding.tagFlowLayout.getSelectedList();
                for (Integer integer : selectList) {
                    labelIds.add(labelEntityList.get(integer).getLabelId());
                }
                String labels = StringUtils.join(labelIds,",");
                viewModel.updateProfile(labels);
            }
        });

    }

    /**
     * Opens a single-file picker limited to .amr and .mp3 files, with a size filter of 1024*1024
     * bytes. Request code 1000 must match the check in onActivityResult.
     */
    private void showLFilePicker() {
        new LFilePicker()
                .withSupportFragment(this)
                .withRequestCode(1000)
                .withTitle("必须是小于1M的.mp3或.amr文件")
                .withBackgroundColor("#33bb77")
                .withIconStyle(2)
                .withBackIcon(0)
                .withFileFilter(new String[]{".amr",".mp3"})
                .withMutilyMode(false)
                .withChooseMode(true)
                .withStartPath("/storage/emulated/0/")
                .withIsGreater(false)
                .withFileSize(1024*1024)
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==1000){
                // Because the picker is in single mode, only the first returned path is used.
                List<String> list = data.getStringArrayListExtra("paths");
                if(list.size()>0) {
                    String path = list.get(0);
                    KLog.d("文件地址："+path);
                    // The picked file's length is read and truncated to whole seconds, and then
                    // goes through the same 5-second rule as a recording.
                    int seconds = (int)MediaManager.getAudioTims(path) / 1000;
                    if (seconds < 5) {
                        ToastUtils.showShort("音频时长不能小于5秒");
                    } else {
                        binding.tvVoiceTip.setText("正在上传语音...");
                        pendingVoiceTimes = seconds;
                        viewModel.uploadRecord(path);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Holding records: ACTION_DOWN starts a recording named voiceBrief behind a loading
        // dialog. UP and CANCEL both stop it, which leads to onStop with the file.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                KLog.d("按下");
                showLoading("正在录音...");
                binding.tvVoice.setBackgroundColor(getResources().getColor(R.color.gray5));
                mAudioRecorderUtils.startRecord(getContext(),"voiceBrief");
                break;
            case MotionEvent.ACTION_UP:
                KLog.d("松开");
                hideLoading();
                binding.tvVoice.setBackgroundColor(getResources().getColor(R.color.gray9));
                mAudioRecorderUtils.stopRecord();
                break;
            case MotionEvent.ACTION_CANCEL:
                KLog.d("取消");
                hideLoading();
                binding.tvVoice.setBackgroundColor(getResources().getColor(R.color.gray9));
                mAudioRecorderUtils.stopRecord();
                break;
            default:
                break;
        }
        // Returning true consumes ACTION_DOWN. Without it the view would not receive the matching
        // UP or CANCEL, and recording would never stop.
        return true;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
