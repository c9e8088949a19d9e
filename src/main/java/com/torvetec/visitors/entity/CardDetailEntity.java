/*
 * Groups the data for an agent's card page: the agent's CardEntity, the company, and three lists
 * of labels, colleagues and shown styles.
 */
package com.torvetec.visitors.entity;

import java.util.List;

public class CardDetailEntity {

    private CardEntity agentCard;
    private JobCompanyEntity company;
    /**
     * The getters return these lists as the same objects, so changes made through a getter's
     * result change this entity; each list is null until set.
     */
    private List<ProfileLabelEntity> agentLabelList;
    private List<ColleagueEntity> agentWorkerList;
    private List<ProfileStyleEntity> agentShowList;

    public CardEntity getAgentCard() {
        return agentCard;
    }

    public void setAgentCard(CardEntity agentCard) {
        this.agentCard = agentCard;
    }

    public JobCompanyEntity getCompany() {
        return company;
    }

    public void setCompany(JobCompanyEntity company) {
        this.company = company;
    }

    public List<ProfileLabelEntity> getAgentLabelList() {
        return agentLabelList;
    }

    public void setAgentLabelList(List<ProfileLabelEntity> agentLabelList) {
        this.agentLabelList = agentLabelList;
    }

    public List<ColleagueEntity> getAgentWorkerList() {
        return agentWorkerList;
    }

    public void setAgentWorkerList(List<ColleagueEntity> agentWorkerList) {
        this.agentWorkerList = agentWorkerList;
    }

    public List<ProfileStyleEntity> getAgentShowList() {
        return agentShowList;
    }

    public void setAgentShowList(List<ProfileStyleEntity> agentShowList) {
        this.agentShowList = agentShowList;
    }
}
