/*
 * Plain data holder for an ad configuration reply: a status code with a message, integer closeAd
 * and vacation fields, and obj, a map of string settings. Each field stays null or 0 until its
 * setter runs.
 */
package tai.korean.dramas.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * Named values that code can be checked against.
     */
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    private int closeAd;
    private int code;
    private String msg;
    private Map<String, String> obj;
    private int vacation;

    public int getCloseAd() {
        return this.closeAd;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public Map<String, String> getObj() {
        return this.obj;
    }

    public int getVacation() {
        return this.vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
