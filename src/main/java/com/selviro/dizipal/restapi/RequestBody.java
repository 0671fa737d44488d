/*
 * Immutable JSON body for the login and register POSTs, built only through UserBuilder; Gson
 * writes the field names as the JSON keys.
 */
package com.selviro.dizipal.restapi;

public class RequestBody {

    private final String user_email;
    private final String user_login;
    private final String user_pass;

    /**
     * Private, so instances come only from UserBuilder.build, which copies its three values here.
     */
    private RequestBody(UserBuilder builder) {
        this.user_email = builder.user_email;
        this.user_login = builder.user_login;
        this.user_pass = builder.user_pass;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getUser_login() {
        return user_login;
    }

    public String getUser_pass() {
        return user_pass;
    }

    @Override
    public String toString() {
        return "RequestBody{" +
                "user_login='" + user_login + '\'' +
                ", user_email='" + user_email + '\'' +
                ", user_pass='" + user_pass + '\'' +
                '}';
    }

    /**
     * Collects the values before build; the two constructors are the only ways to set them.
     */
    public static class UserBuilder {

        private final String user_email;
        private final String user_pass;
        private String user_login;

        /**
         * Login form: user_login is left null.
         */
        public UserBuilder(String email, String pass) {
            this.user_email = email;
            this.user_pass = pass;
        }

        /**
         * Register form: name is stored as user_login even though it is passed last.
         */
        public UserBuilder(String email, String pass, String name) {
            this.user_email = email;
            this.user_login = name;
            this.user_pass = pass;
        }

        public RequestBody build() {
            return new RequestBody(this);
        }
    }
}
