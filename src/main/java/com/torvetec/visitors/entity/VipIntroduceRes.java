package com.torvetec.visitors.entity;

import java.util.List;

/**
 * The VIP offers. enjoyTopicLog is present once the agent has subscribed to VIP news.
 */
public class VipIntroduceRes {

    private List<VipIntroduceEntity> list;
    private Object enjoyTopicLog;

    public List<VipIntroduceEntity> getList() {
        return list;
    }

    public Object getEnjoyTopicLog() {
        return enjoyTopicLog;
    }
}
