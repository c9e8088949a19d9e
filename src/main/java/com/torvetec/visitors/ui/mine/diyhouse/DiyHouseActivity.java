/*
 * Registers itself as the listener of the shared LaserMeter when created and clears that listener
 * when destroyed. Each incoming frame is wrapped in a new iLDMDataObj, and its four line strings
 * are shown in four TextViews.
 */
package com.torvetec.visitors.ui.mine.diyhouse;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torvetec.visitors.R;
import com.torvetec.visitors.ui.mine.diyhouse.obj.iLDMDataObj;

import ble.LaserMeter;

/**
 * 我的自定义楼盘: shows each frame of the laser distance meter as the four lines iLDMDataObj
 * parses from it.
 */
public class DiyHouseActivity extends AppCompatActivity implements LaserMeter.OnFrameListener {

    private TextView[] tvLines;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diy_house);
        // The array order matches getStrDataline1 to getStrDataline4, which onFrame writes by
        // index.
        tvLines = new TextView[]{findViewById(R.id.tvLine1), findViewById(R.id.tvLine2),
                findViewById(R.id.tvLine3), findViewById(R.id.tvLine4)};
        LaserMeter.getDefault().setOnFrameListener(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener keeps the shared meter from calling into a destroyed activity.
        LaserMeter.getDefault().setOnFrameListener(null);
        super.onDestroy();
    }

    @Override
    public void onFrame(byte[] frame) {
        // A new parse object is made for each frame; nothing carries over from one frame to the
        // next.
        iLDMDataObj dataObj = new iLDMDataObj(frame);
        tvLines[0].setText(dataObj.getStrDataline1());
        tvLines[1].setText(dataObj.getStrDataline2());
        tvLines[2].setText(dataObj.getStrDataline3());
        tvLines[3].setText(dataObj.getStrDataline4());
    }
}
