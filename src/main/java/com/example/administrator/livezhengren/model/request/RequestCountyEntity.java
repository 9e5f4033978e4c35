/*
 * Builds a County request for one city id, stored unchecked.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestCountyEntity extends BaseRequestEntity{

    int cityId;

    public RequestCountyEntity(int cityId){
        this.cityId=cityId;
        method="County";
    }
}
