package com.torvetec.visitors.entity;

import java.io.Serializable;

/**
 * A label an agent can show on his card.
 */
public class ProfileLabelEntity implements Serializable {

    private String labelId;
    private String labelName;

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }
}
