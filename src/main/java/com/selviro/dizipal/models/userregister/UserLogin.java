package com.selviro.dizipal.models.userregister;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the login and register calls: whether they succeeded, and the user.
 */
public class UserLogin implements Serializable {

    @SerializedName("success")
    private boolean success;

    @SerializedName("user")
    private User user;

    public boolean isSuccess() {
        return success;
    }

    public User getUser() {
        return user;
    }
}
