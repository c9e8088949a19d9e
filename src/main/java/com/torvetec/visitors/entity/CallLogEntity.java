/*
 * Holds a list of call log records, each with a source, a last time kept as a string, and a total
 * count.
 */
package com.torvetec.visitors.entity;

import java.util.List;

public class CallLogEntity {

    private List<CallLog> list;

    public List<CallLog> getList() {
        return list;
    }

    public void setList(List<CallLog> list) {
        this.list = list;
    }

    /**
     * CallLog is a non-static inner class, so each instance needs an enclosing CallLogEntity to be
     * created.
     */
    public class CallLog {

        private String source;

        private String lastTime;

        /**
         * An int that is 0 until set; the class puts no bound on it.
         */
        private int totalTimes;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public int getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(int totalTimes) {
            this.totalTimes = totalTimes;
        }
    }
}
