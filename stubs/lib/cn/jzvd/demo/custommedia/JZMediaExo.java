// Stand-in for the JiaoZiVideoPlayer demo class cn.jzvd.demo.custommedia.JZMediaExo (an
// ExoPlayer engine, not part of the served AAR). ExoPlayer is not in this build, so it plays
// through the library's own MediaPlayer engine, JZMediaSystem.
package cn.jzvd.demo.custommedia;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

public class JZMediaExo extends JZMediaSystem {

    /** Jzvd creates its engine by reflection through this constructor. */
    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
