/*
 * Builds a SendOrderDiscuss request holding an order id, a star rating and comment text. All three
 * are stored as given, and appraiseStar has no bounds check.
 */
package com.example.administrator.livezhengren.model.request;

public class RequestEvaluateOrderEntity extends BaseRequestEntity {
    int orderId, appraiseStar;//	是	int	评级得星
    String appraiseContent;//	是	string	评论内容

    public RequestEvaluateOrderEntity(int orderId, int appraiseStar, String appraiseContent) {
        this.orderId = orderId;
        this.appraiseStar = appraiseStar;
        this.appraiseContent = appraiseContent;
        method = "SendOrderDiscuss";
    }
}
