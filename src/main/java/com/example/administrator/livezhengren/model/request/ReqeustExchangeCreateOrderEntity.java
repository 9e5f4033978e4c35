/*
 * Builds a CreateScoreOrder request for a student, a product and a quantity, along with the
 * receiver's name, phone and address. The constructor stores every argument unchanged, with no
 * range or null checks.
 */
package com.example.administrator.livezhengren.model.request;

public class ReqeustExchangeCreateOrderEntity extends BaseRequestEntity {
    int studentId;
    int productId;
    int productNum;
    String orderReceiver;//	是	string	收货人
    String orderPhone;//	是	string	手机
    String orderAddress;

    public ReqeustExchangeCreateOrderEntity(int studentId, int productId, int productNum, String orderReceiver, String orderPhone, String orderAddress) {
        method="CreateScoreOrder";
        this.studentId = studentId;
        this.productId = productId;
        this.productNum = productNum;
        this.orderReceiver = orderReceiver;
        this.orderPhone = orderPhone;
        this.orderAddress = orderAddress;
    }


}
