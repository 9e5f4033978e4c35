/*
 * Builds a City request for one province id, taken as given.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestCityEntity extends BaseRequestEntity {
    int provinceId;//	是	int	省份ID

    public RequestCityEntity(int provinceId){
        this.provinceId=provinceId;
        method="City";
    }
}
