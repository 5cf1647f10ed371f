/*
 * Holds one response: a status code, a message, a string-to-string map and two integer flags, with
 * plain getters and setters and no checks. The three constants are fixed code values that callers
 * can compare against the code field.
 */
package tai.shujibo.okku.entity;

import java.util.Map;

public class AdConfigModel {
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;
    private int code;
    private String msg;
    private Map<String,String> obj;
    /**
     * Unset int fields such as this one and vacation read as 0 until a setter is called.
     */
    private int closeAd;
    private int vacation;

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public Map<String, String> getObj() {
        return obj;
    }

}
