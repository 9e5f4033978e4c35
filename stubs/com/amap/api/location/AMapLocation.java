// Stand-in for AMap's com.amap.api.location.AMapLocation (not served): a located place, or an error code
// (0: located; e.g. 12: no location permission) with its text.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final String city;
    private final String cityCode;
    private final String district;
    private final String adCode;

    public AMapLocation(String city, String cityCode, String district, String adCode) {
        this(0, "success", city, cityCode, district, adCode);
    }

    public AMapLocation(int errorCode, String errorInfo) {
        this(errorCode, errorInfo, "", "", "", "");
    }

    private AMapLocation(int errorCode, String errorInfo, String city, String cityCode, String district, String adCode) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }
}
