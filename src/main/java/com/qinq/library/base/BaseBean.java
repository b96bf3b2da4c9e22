package com.qinq.library.base;

import java.io.Serializable;

/**
 * The server's answer envelope: {"result": 1, "msg": "...", "data": ...}. Each bean declares its own data.
 */
public class BaseBean implements Serializable {
    private int result;
    private String msg;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
