package com.torvetec.visitors.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The agent's company on the card: brief, job posters and contact pictures.
 */
public class JobCompanyEntity implements Serializable {

    private String brief;
    private List<JobPicEntity> jobList;
    private List<JobPicEntity> contactList;

    public String getBrief() {
        return brief;
    }

    public List<JobPicEntity> getJobList() {
        return jobList;
    }

    public List<JobPicEntity> getContactList() {
        return contactList;
    }
}
