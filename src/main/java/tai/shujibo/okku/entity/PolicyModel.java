/*
 * A policy response with public code, message and a nested object that carries only the policy
 * content text.
 */
package tai.shujibo.okku.entity;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;
    public int code;
    public String msg;
    /**
     * Nothing sets a default, so obj stays null until it is assigned.
     */
    public Obj obj;

    public static class Obj{
        public String privContent;
    }
}
