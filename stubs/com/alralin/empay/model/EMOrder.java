// Stand-in for the pay SDK's order (com.alralin.empay.model, not served by any registry).
package com.alralin.empay.model;

public class EMOrder {
    private final String tradeNo;
    private final int status;

    public EMOrder(String tradeNo, int status) {
        this.tradeNo = tradeNo;
        this.status = status;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getStatus() {
        return status;
    }
}
