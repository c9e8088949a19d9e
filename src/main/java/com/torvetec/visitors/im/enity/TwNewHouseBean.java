/*
 * Plain data bean for a new-build housing project: names, cover, prices, developer and property
 * details, location, sale and audit status, publisher and times. Every field is a String,
 * including prices, ratios, counts, coordinates and times, so no units, parsing or validation
 * happen here. Each getter returns its field as stored, and each setter overwrites it with no
 * checks, so null and empty values pass through. Only the default constructor exists, so every
 * field starts as null.
 */
package com.torvetec.visitors.im.enity;

public  class TwNewHouseBean {
    /**
     * id
     */
    private String id;
    /**
     * name
     */
    private String name;
    /**
     * 别名
     */
    private String alias;

    /**
     * 封面地址
     */
    private String housesCover;

    /**
     * 均价
     */
    private String averagePrice;

    /**
     * 开发商
     */
    private String developCompany;


    /**
     * 物业公司
     */
    private String propertyCompany;

    /**
     * 物业费
     */
    private String propertyPrice;

    /**
     * 物业类型
     */
    private String propertyType;

    /**
     * 楼盘地址
     */
    private String housesAddress;

    /**
     * 售楼处地址
     */
    private String saleAddress;

    /**
     * 楼盘特色
     */
    private String features;

    /**
     * 装修程度
     */
    private String remodelLevel;

    /**
     * 产权年限
     */
    private String propertyRight;

    /**
     * 总户数
     */
    private String usersTotal;

    /**
     * 停车位
     */
    private String carTotal;

    /**
     * 停车位比
     */
    private String carRatio;

    /**
     * 绿化率
     */
    private String greenRate;
    /**
     * 容积率
     */
    private String plotRate;

    /**
     * 开盘时间
     */
    private String projectProgress;

    /**
     * 房屋用途
     */
    private String housePurpose;

    /**
     * 来源id
     */
    private String originId;

    /**
     * areaCode
     */
    private String areaCode;

    /**
     * 城市名
     */
    private String cityName;

    /**
     * 商圈
     */
    private String businessArea;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 在售状态
     */
    private String housesStatus;

    /**
     * 在售状态
     */
    private String saleStatus;
    /**
     * 经度
     */
    private String lng;

    /**
     * 纬度
     */
    private String lat;
    /**
     * 描述
     */
    private String housesBrief;

    /**
     * 发布用户
     */
    private String publishUser;

    /**
     * 公司id
     */
    private String companyId;

    /**
     * 发布时间
     */
    private String publishTime;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * id
     */
    public String getId() {
        // Returned as stored. It is separate from originId and companyId, which hold their own
        // ids.
        return id;
    }

    /**
     * id
     */
    public void setId(String id) {
        // The setter accepts any value, null included, so a missing id has to be handled by the
        // caller.
        this.id = id;
    }

    /**
     * name
     */
    public String getName() {
        return name;
    }

    /**
     * name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 别名
     */
    public String getAlias() {
        // The alias is held apart from name, and neither is filled from the other.
        return alias;
    }

    /**
     * 别名
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * 封面地址
     */
    public String getHousesCover() {
        // The cover is plain text, and nothing here checks its form.
        return housesCover;
    }

    /**
     * 封面地址
     */
    public void setHousesCover(String housesCover) {
        this.housesCover = housesCover;
    }

    /**
     * 均价
     */
    public String getAveragePrice() {
        // The price is text, so compare it only after parsing. As Strings,
        // "9000".compareTo("10000") is positive, because '9' sorts after '1', even though 9000 is
        // the smaller number.
        return averagePrice;
    }

    /**
     * 均价
     */
    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    /**
     * 开发商
     */
    public String getDevelopCompany() {
        return developCompany;
    }

    /**
     * 开发商
     */
    public void setDevelopCompany(String developCompany) {
        this.developCompany = developCompany;
    }

    /**
     * 物业公司
     */
    public String getPropertyCompany() {
        return propertyCompany;
    }

    /**
     * 物业公司
     */
    public void setPropertyCompany(String propertyCompany) {
        this.propertyCompany = propertyCompany;
    }

    /**
     * 物业费
     */
    public String getPropertyPrice() {
        // The fee is held as text with no unit attached.
        return propertyPrice;
    }

    /**
     * 物业费
     */
    public void setPropertyPrice(String propertyPrice) {
        this.propertyPrice = propertyPrice;
    }

    /**
     * 物业类型
     */
    public String getPropertyType() {
        return propertyType;
    }

    /**
     * 物业类型
     */
    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    /**
     * 楼盘地址
     */
    public String getHousesAddress() {
        return housesAddress;
    }

    /**
     * 楼盘地址
     */
    public void setHousesAddress(String housesAddress) {
        this.housesAddress = housesAddress;
    }

    /**
     * 售楼处地址
     */
    public String getSaleAddress() {
        return saleAddress;
    }

    /**
     * 售楼处地址
     */
    public void setSaleAddress(String saleAddress) {
        this.saleAddress = saleAddress;
    }

    /**
     * 楼盘特色
     */
    public String getFeatures() {
        return features;
    }

    /**
     * 楼盘特色
     */
    public void setFeatures(String features) {
        this.features = features;
    }

    /**
     * 装修程度
     */
    public String getRemodelLevel() {
        return remodelLevel;
    }

    /**
     * 装修程度
     */
    public void setRemodelLevel(String remodelLevel) {
        this.remodelLevel = remodelLevel;
    }

    /**
     * 产权年限
     */
    public String getPropertyRight() {
        // The term of the property right is text, so any number of years inside it has to be
        // parsed by the caller.
        return propertyRight;
    }

    /**
     * 产权年限
     */
    public void setPropertyRight(String propertyRight) {
        this.propertyRight = propertyRight;
    }

    /**
     * 总户数
     */
    public String getUsersTotal() {
        // This is a count held as text. Parse it before doing arithmetic, because a null or empty
        // value throws when parsed.
        return usersTotal;
    }

    /**
     * 总户数
     */
    public void setUsersTotal(String usersTotal) {
        this.usersTotal = usersTotal;
    }

    /**
     * 停车位
     */
    public String getCarTotal() {
        // The parking total is held as text, like usersTotal.
        return carTotal;
    }

    /**
     * 停车位
     */
    public void setCarTotal(String carTotal) {
        this.carTotal = carTotal;
    }

    /**
     * 停车位比
     */
    public String getCarRatio() {
        // The ratio is stored as given. It is not worked out here from carTotal and usersTotal.
        return carRatio;
    }

    /**
     * 停车位比
     */
    public void setCarRatio(String carRatio) {
        this.carRatio = carRatio;
    }

    /**
     * 绿化率
     */
    public String getGreenRate() {
        // The greening rate is text, so no percent form is enforced.
        return greenRate;
    }

    /**
     * 绿化率
     */
    public void setGreenRate(String greenRate) {
        this.greenRate = greenRate;
    }

    /**
     * 容积率
     */
    public String getPlotRate() {
        // The plot ratio is text, just as greenRate is.
        return plotRate;
    }

    /**
     * 容积率
     */
    public void setPlotRate(String plotRate) {
        this.plotRate = plotRate;
    }

    /**
     * 开盘时间
     */
    public String getProjectProgress() {
        // The field is named for progress, but its label describes an opening time. The bean
        // stores whatever text it is given.
        return projectProgress;
    }

    /**
     * 开盘时间
     */
    public void setProjectProgress(String projectProgress) {
        this.projectProgress = projectProgress;
    }

    /**
     * 房屋用途
     */
    public String getHousePurpose() {
        return housePurpose;
    }

    /**
     * 房屋用途
     */
    public void setHousePurpose(String housePurpose) {
        this.housePurpose = housePurpose;
    }

    /**
     * 来源id
     */
    public String getOriginId() {
        return originId;
    }

    /**
     * 来源id
     */
    public void setOriginId(String originId) {
        this.originId = originId;
    }

    /**
     * areaCode
     */
    public String getAreaCode() {
        // The area code and cityName are set on their own, and neither is looked up from the
        // other.
        return areaCode;
    }

    /**
     * areaCode
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * 城市名
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * 城市名
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * 商圈
     */
    public String getBusinessArea() {
        return businessArea;
    }

    /**
     * 商圈
     */
    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    /**
     * 审核状态
     */
    public String getAuditStatus() {
        // The audit status is a raw string, and its allowed values are not defined here.
        return auditStatus;
    }

    /**
     * 审核状态
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * 在售状态
     */
    public String getHousesStatus() {
        // housesStatus and saleStatus carry the same label. Both are kept, and neither is set from
        // the other.
        return housesStatus;
    }

    /**
     * 在售状态
     */
    public void setHousesStatus(String housesStatus) {
        this.housesStatus = housesStatus;
    }

    /**
     * 在售状态
     */
    public String getSaleStatus() {
        return saleStatus;
    }

    /**
     * 在售状态
     */
    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    /**
     * 经度
     */
    public String getLng() {
        // The longitude is text. Double.parseDouble throws NullPointerException on null and
        // NumberFormatException on an empty string, so check the value before parsing it for a
        // map.
        return lng;
    }

    /**
     * 经度
     */
    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * 纬度
     */
    public String getLat() {
        // The latitude follows the same rules as lng, and the two are set separately.
        return lat;
    }

    /**
     * 纬度
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * 描述
     */
    public String getHousesBrief() {
        return housesBrief;
    }

    /**
     * 描述
     */
    public void setHousesBrief(String housesBrief) {
        this.housesBrief = housesBrief;
    }

    /**
     * 发布用户
     */
    public String getPublishUser() {
        // The publishing user is kept as a raw string.
        return publishUser;
    }

    /**
     * 发布用户
     */
    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    /**
     * 公司id
     */
    public String getCompanyId() {
        return companyId;
    }

    /**
     * 公司id
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * 发布时间
     */
    public String getPublishTime() {
        // Times are text with no format enforced, so sorting them as Strings only works if every
        // value uses the same fixed-width form.
        return publishTime;
    }

    /**
     * 发布时间
     */
    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * 创建时间
     */
    public String getCreateTime() {
        // The creation time follows the same text rules as publishTime.
        return createTime;
    }

    /**
     * 创建时间
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 更新时间
     */
    public String getUpdateTime() {
        // The update time follows the same text rules as publishTime.
        return updateTime;
    }

    /**
     * 更新时间
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
