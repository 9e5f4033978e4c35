// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.pojo.TemplateInfo (vendor AAR, not served):
// pdfView "1" is a room template with a document area.
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
    private final String pdfView;

    public TemplateInfo(String pdfView) {
        this.pdfView = pdfView;
    }

    public String getPdfView() {
        return pdfView;
    }
}
