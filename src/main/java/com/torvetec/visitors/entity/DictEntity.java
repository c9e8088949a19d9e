package com.torvetec.visitors.entity;

/**
 * One entry of a pick list. status "1" means checked; anything else, unchecked.
 */
public class DictEntity {

    private String dictId;
    private String dictName;
    private String status;

    /**
     * An entry made from a bare label: it has a name and no id.
     */
    public DictEntity(String dictName) {
        this.dictName = dictName;
    }

    public String getDictId() {
        return dictId;
    }

    public String getDictName() {
        return dictName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
