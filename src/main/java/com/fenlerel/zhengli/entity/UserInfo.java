package com.fenlerel.zhengli.entity;

/**
 * The logged-in user as the login call returns it; id identifies the user to the server.
 */
public class UserInfo {
    private String id;
    private String userphone;

    public String getId() {
        return id;
    }

    public String getUserphone() {
        return userphone;
    }
}
