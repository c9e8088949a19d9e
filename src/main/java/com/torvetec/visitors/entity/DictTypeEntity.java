package com.torvetec.visitors.entity;

/**
 * A dictionary entry (share-word type, share word or poster type). checked is screen state.
 */
public class DictTypeEntity {

    private String dictName;
    private String dictType;
    private String content;
    private boolean checked;

    public String getDictName() {
        return dictName;
    }

    public String getDictType() {
        return dictType;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
