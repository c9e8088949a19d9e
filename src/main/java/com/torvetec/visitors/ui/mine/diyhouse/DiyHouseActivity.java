package com.torvetec.visitors.ui.mine.diyhouse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.diyhouse.obj.iLDMDataObj;

import ble.LaserMeter;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * 我的自定义楼盘: shows the reading of the laser distance meter. Each frame the meter sends is
 * parsed by iLDMDataObj and its four display lines are shown, the result line last.
 */
public class DiyHouseActivity extends AppCompatActivity implements LaserMeter.OnFrameListener {

    private TextView tvStatus;
    private TextView[] tvLines;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diy_house);

        tvStatus = findViewById(R.id.tvStatus);
        tvLines = new TextView[]{findViewById(R.id.tvLine1), findViewById(R.id.tvLine2),
                findViewById(R.id.tvLine3), findViewById(R.id.tvLine4)};
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LaserMeter.getDefault().setOnFrameListener(this);
    }

    @Override
    protected void onDestroy() {
        LaserMeter.getDefault().setOnFrameListener(null);
        super.onDestroy();
    }

    /**
     * Frames may arrive on the meter's thread, so they are shown on the main thread.
     */
    @Override
    public void onFrame(final byte[] frame) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFrame(frame);
            }
        });
    }

    private void showFrame(byte[] frame) {
        if (isFinishing() || frame == null || frame.length == 0) {
            return;
        }
        iLDMDataObj dataObj;
        try {
            dataObj = new iLDMDataObj(frame);
        } catch (RuntimeException e) {
            // A short or malformed frame keeps the last reading on screen.
            KLog.d("测距数据解析失败:" + e);
            tvStatus.setText("无法识别的测量数据");
            return;
        }
        tvStatus.setText("测量结果");
        tvLines[0].setText(dataObj.getStrDataline1());
        tvLines[1].setText(dataObj.getStrDataline2());
        tvLines[2].setText(dataObj.getStrDataline3());
        tvLines[3].setText(dataObj.getStrDataline4());
    }
}
