/*
 * Stores a user's email, name, password and numeric id as a Realm database object. Each public
 * getter and setter goes through a matching realmGet$ or realmSet$ method instead of touching the
 * field. A RealmObjectProxy subclass that overrides those methods can therefore route reads and
 * writes to the stored object. A plain instance simply uses its own fields.
 */
package com.selviro.dizipal.models;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

public class UserRealm extends RealmObject {

    /**
     * These fields are read and written only through the realmGet$/realmSet$ pairs below, which
     * keeps proxy routing in one place.
     */
    private String userEmail;
    private String userName;
    private String userPass;
    /**
     * A long that stays 0 until it is set.
     */
    private long userID;

    /**
     * Only an instance that also implements RealmObjectProxy calls realm$injectObjectContext(). A
     * plain UserRealm skips it.
     */
    public UserRealm() {
        // Realm proxy subclasses set up their internal state here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUserEmail() {
        return realmGet$userEmail();
    }

    public long getUserID() {
        return realmGet$userID();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public String getUserPass() {
        return realmGet$userPass();
    }

    public void setUserEmail(String userEmail) {
        realmSet$userEmail(userEmail);
    }

    public void setUserID(long userID) {
        realmSet$userID(userID);
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public void setUserPass(String userPass) {
        realmSet$userPass(userPass);
    }

    /**
     * Builds its text from the realmGet$ methods, so a proxy's overrides supply the values it
     * prints.
     */
    @Override
    public String toString() {
        return "UserRealm{" +
                "userID=" + realmGet$userID() +
                ", userEmail='" + realmGet$userEmail() + '\'' +
                ", userName='" + realmGet$userName() + '\'' +
                ", userPass='" + realmGet$userPass() + '\'' +
                '}';
    }

    /**
     * The public getters call these methods rather than the fields. If either side starts reading
     * fields directly, it bypasses any proxy override.
     */
    public String realmGet$userEmail() {
        return userEmail;
    }

    public long realmGet$userID() {
        return userID;
    }

    public String realmGet$userName() {
        return userName;
    }

    public String realmGet$userPass() {
        return userPass;
    }

    /**
     * The setters mirror the getters: each setX calls realmSet$X, and only that method writes the
     * field.
     */
    public void realmSet$userEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void realmSet$userID(long userID) {
        this.userID = userID;
    }

    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    public void realmSet$userPass(String userPass) {
        this.userPass = userPass;
    }
}
