/*
 * Builds laser-meter frames, feeds them to LaserMeter.getDefault() and reads the four line labels
 * of DiyHouseActivity. The helper reads the labels right after receive, with no wait. The tests
 * reach the screen from Mine and read metres, read a negative value in feet and inches, and show
 * that unit index 0 blanks every line.
 */
package com.torvetec.visitors.ui.mine.diyhouse;

import android.app.Activity;
import android.widget.TextView;

import com.torvetec.visitors.R;
import com.torvetec.visitors.TestUtil;
import com.torvetec.visitors.ui.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;

import ble.LaserMeter;

import static org.junit.Assert.assertArrayEquals;

/** Meter frames handed to the custom houses screen show their parsed lines. */
@RunWith(RobolectricTestRunner.class)
public class DiyHouseActivityTest {

    /**
     * A value of EMPTY leaves its line blank in every test below.
     */
    private static final int EMPTY = 0xEFFFFFFF;

    /** Header, status 0, mode 1, location 0, unit index, then four values. */
    private static String[] show(Activity screen, int unit, int... values) {
        // The 8 prefix bytes plus four big-endian ints fill the 24 bytes exactly. Fewer values
        // leave zero bytes, and a fifth would overflow the buffer.
        ByteBuffer frame = ByteBuffer.allocate(24).put(new byte[]{(byte) 0xAA, 0, 0, 0, 0, 1, 0, (byte) unit});
        for (int v : values) {
            frame.putInt(v);
        }
        LaserMeter.getDefault().receive(frame.array());
        String[] lines = new String[4];
        int[] ids = {R.id.tvLine1, R.id.tvLine2, R.id.tvLine3, R.id.tvLine4};
        for (int i = 0; i < 4; i++) {
            lines[i] = ((TextView) screen.findViewById(ids[i])).getText().toString();
        }
        return lines;
    }

    @Test
    public void mineOpensTheScreenAndItShowsAMetreReading() {
        TestUtil.login();
        MineFragment mine = TestUtil.startFragment(MineFragment.class, null);
        TestUtil.click(TestUtil.byText(mine.requireView(), "自定义楼盘"));
        DiyHouseActivity screen = TestUtil.follow(mine.requireActivity());
        // In unit 1, 1234 shows as 1.234m and 2000 as 2.000m, three decimals of a metre.
        assertArrayEquals(new String[]{"1.234m", "", "2.000m", "1.500m"}, show(screen, 1, 1234, EMPTY, 2000, 1500));
    }

    @Test
    public void negativeFeetAndInchReading() {
        DiyHouseActivity screen = TestUtil.start(DiyHouseActivity.class);
        // In unit 5, -1000 shows with a U+2010 hyphen as feet, inches and a sixteenth fraction.
        assertArrayEquals(new String[]{"", "", "", "\u20103'03\" 5/16"}, show(screen, 5, EMPTY, EMPTY, EMPTY, -1000));
    }

    @Test
    public void aFrameInTheBlankUnitShowsNoValues() {
        DiyHouseActivity screen = TestUtil.start(DiyHouseActivity.class);
        assertArrayEquals(new String[]{"", "", "", ""}, show(screen, 0, 1234, EMPTY, 2000, 1500));
    }
}
