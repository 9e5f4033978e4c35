package com.example.administrator.livezhengren.model.request;

public class RequestCreatOrderEntity extends BaseRequestEntity {
    /**
     * studentId	int	学生ID
     * productIds	String	产品id，多个班id 用逗号隔开不能有空格，例如：101,102
     * productNum	int	购买的产品的数量
     * productType	int	产品类型（1： 课程， 2：书籍， 3：课程+书籍）
     * discountId	int	优惠券id
     * orderReceiver	String	收货人
     * orderPhone	String	手机
     * orderAddress	String	收货地址
     */

    String productIds;
    int studentId, productNum, productType;
    Integer discountId;
    String orderReceiver, orderPhone, orderAddress;

    public RequestCreatOrderEntity(String productIds, int studentId, int productNum, int productType, Integer discountId, String orderReceiver, String orderPhone, String orderAddress) {
        this.productIds = productIds;
        this.studentId = studentId;
        this.productNum = productNum;
        this.productType = productType;
        // discountId must not be null, because the comparison unboxes it and a null throws
        // NullPointerException. Zero or less leaves the field null.
        if (discountId > 0) {
            this.discountId = discountId;
        }
        this.orderReceiver = orderReceiver;
        this.orderPhone = orderPhone;
        this.orderAddress = orderAddress;
        method = "CreateOrder";
    }
}
