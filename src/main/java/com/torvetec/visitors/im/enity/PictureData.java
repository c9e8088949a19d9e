package com.torvetec.visitors.im.enity;

import java.util.List;

/**
 * The media of a listing, as URL lists: indoor photos, floor plans (family), videos and VR tours.
 */
public class PictureData {

    private List<String> indoor;
    private List<String> family;
    private List<String> video;
    private List<String> vr;

    public List<String> getIndoor() {
        return indoor;
    }

    public List<String> getFamily() {
        return family;
    }

    public List<String> getVideo() {
        return video;
    }

    public List<String> getVr() {
        return vr;
    }
}
