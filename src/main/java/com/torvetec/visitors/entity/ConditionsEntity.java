/*
 * Holds the filter and sort options in three parts: conditionList, order and a list of
 * multiple-choice options. ConditionListBean carries one ConditionEntity per condition, and
 * OrderListBean carries one list of param/value pairs per sort key. The field names are used as
 * they stand, so the getter and setter names carry the same characters. Every nested class is
 * static, so each can be built without an outer ConditionsEntity.
 */
package com.torvetec.visitors.entity;

import java.util.List;

public class ConditionsEntity {
    /**
     * Any of the three parts stays null when unset, so callers of getConditionList, getOrder or
     * getMultiple must handle null.
     */
    private ConditionListBean conditionList;
    private OrderListBean order;
    private List<MultipleBean> multiple;

    public ConditionListBean getConditionList() {
        return conditionList;
    }

    public void setConditionList(ConditionListBean conditionList) {
        this.conditionList = conditionList;
    }

    public OrderListBean getOrder() {
        return order;
    }

    public void setOrder(OrderListBean order) {
        this.order = order;
    }

    public List<MultipleBean> getMultiple() {
        return multiple;
    }

    public void setMultiple(List<MultipleBean> multiple) {
        this.multiple = multiple;
    }

    /**
     * Twelve fields, each null until set; the getters and setters come in a different order from
     * the declarations, so look a field up by name, not by position.
     */
    public static class ConditionListBean {

        private ConditionEntity 总价;
        private ConditionEntity 入住;
        private ConditionEntity 用途;
        private ConditionEntity 特色;
        private ConditionEntity 楼龄;
        private ConditionEntity 户型;
        private ConditionEntity 均价;
        private ConditionEntity 面积;
        private ConditionEntity 朝向;
        private ConditionEntity 楼层;
        private ConditionEntity 装修;
        private ConditionEntity 租金;

        public ConditionEntity get总价() {
            return 总价;
        }

        public void set总价(ConditionEntity 总价) {
            this.总价 = 总价;
        }

        public ConditionEntity get租金() {
            return 租金;
        }

        public void set租金(ConditionEntity 租金) {
            this.租金 = 租金;
        }

        public ConditionEntity get入住() {
            return 入住;
        }

        public void set入住(ConditionEntity 入住) {
            this.入住 = 入住;
        }

        public ConditionEntity get均价() {
            return 均价;
        }

        public void set均价(ConditionEntity 均价) {
            this.均价 = 均价;
        }

        public ConditionEntity get用途() {
            return 用途;
        }

        public void set用途(ConditionEntity 用途) {
            this.用途 = 用途;
        }

        public ConditionEntity get特色() {
            return 特色;
        }

        public void set特色(ConditionEntity 特色) {
            this.特色 = 特色;
        }

        public ConditionEntity get面积() {
            return 面积;
        }

        public void set面积(ConditionEntity 面积) {
            this.面积 = 面积;
        }

        public ConditionEntity get户型() {
            return 户型;
        }

        public void set户型(ConditionEntity 户型) {
            this.户型 = 户型;
        }

        public ConditionEntity get装修() {
            return 装修;
        }

        public void set装修(ConditionEntity 装修) {
            this.装修 = 装修;
        }

        public ConditionEntity get朝向() {
            return 朝向;
        }

        public void set朝向(ConditionEntity 朝向) {
            this.朝向 = 朝向;
        }

        public ConditionEntity get楼层() {
            return 楼层;
        }

        public void set楼层(ConditionEntity 楼层) {
            this.楼层 = 楼层;
        }

        public ConditionEntity get楼龄() {
            return 楼龄;
        }

        public void set楼龄(ConditionEntity 楼龄) {
            this.楼龄 = 楼龄;
        }
    }

    /**
     * The names 总价 and 面积 also appear in ConditionListBean, but here each holds a list of
     * OrderBean rather than a ConditionEntity, so the two are not interchangeable.
     */
    public static class OrderListBean {
        private List<OrderBean> 单价;
        private List<OrderBean> 总价;
        private List<OrderBean> 面积;

        public List<OrderBean> get单价() {
            return 单价;
        }

        public void set单价(List<OrderBean> 单价) {
            this.单价 = 单价;
        }

        public List<OrderBean> get总价() {
            return 总价;
        }

        public void set总价(List<OrderBean> 总价) {
            this.总价 = 总价;
        }

        public List<OrderBean> get面积() {
            return 面积;
        }

        public void set面积(List<OrderBean> 面积) {
            this.面积 = 面积;
        }

        /**
         * A pair of strings, param and value, with no check that links the two.
         */
        public static class OrderBean {

            private String param;
            private String value;

            public String getParam() {
                return param;
            }

            public void setParam(String param) {
                this.param = param;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * Like OrderBean, but it pairs param with label instead of value.
     */
    public static class MultipleBean {

        private String param;
        private String label;

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
