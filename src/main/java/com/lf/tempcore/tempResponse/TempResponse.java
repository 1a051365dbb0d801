package com.lf.tempcore.tempResponse;

/**
 * Base of every response: type 1 means success, any other type comes with a msg to show.
 */
public class TempResponse {
    private int type;
    private String msg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
