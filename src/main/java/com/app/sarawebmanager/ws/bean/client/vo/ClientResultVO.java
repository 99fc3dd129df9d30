package com.app.sarawebmanager.ws.bean.client.vo;

/**
 * Result of a client call: code "1" on success or "0" on failure, a message, and the object read
 * from the reply.
 */
public class ClientResultVO {

    /**
     * Callers compare this with Constants.SUCCESS_CODE. A failed parse gives "0" with the
     * exception text as the message.
     */
    private String code;

    private String message;

    /**
     * The parsed reply: a LogginResultVO or a list, depending on the call; null on failure.
     */
    private Object object;

    public ClientResultVO() {
        super();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
