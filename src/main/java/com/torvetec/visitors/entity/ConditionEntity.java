package com.torvetec.visitors.entity;

import java.util.List;

/**
 * The options of one filter. isCustom 1 lets the user enter his own range.
 */
public class ConditionEntity {

    private List<ConditionBean> condition;
    private int isCustom;

    public List<ConditionBean> getCondition() {
        return condition;
    }

    public int getIsCustom() {
        return isCustom;
    }
}
