package com.garteno.concentrate.event;

/**
 * The outcome of a payment, posted on EventBus to PayActivity: result code "1" means paid.
 */
public class PayEvent {
    private String resultCode;

    public PayEvent(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }
}
