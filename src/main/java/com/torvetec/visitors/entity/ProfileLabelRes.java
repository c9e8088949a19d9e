package com.torvetec.visitors.entity;

import java.util.List;

/**
 * The labels an agent can choose from.
 */
public class ProfileLabelRes {

    private List<ProfileLabelEntity> labelList;

    public List<ProfileLabelEntity> getLabelList() {
        return labelList;
    }
}
