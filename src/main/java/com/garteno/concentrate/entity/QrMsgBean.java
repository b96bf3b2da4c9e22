package com.garteno.concentrate.entity;

/**
 * What a scanned QR code holds (JSON): category "doctor" or "monitor", id, type.
 */
public class QrMsgBean {
    private String category;
    private String id;
    private String type;

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
