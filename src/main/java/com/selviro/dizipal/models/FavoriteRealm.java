/*
 * Realm model for one saved favorite: six string fields and a long id. The public getters and
 * setters go through the realmGet$ and realmSet$ accessors instead of the fields. A subclass that
 * overrides those accessors therefore sees every read and write. On a plain instance the accessors
 * just read or write the fields.
 */
package com.selviro.dizipal.models;


import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;

public class FavoriteRealm extends RealmObject {
  private String favoriteDate, favoriteIMDB, favoriteImg, favoriteName, favoriteSlug, favoriteType;
  /**
   * favoriteId defaults to 0 and each string to null until set.
   */
  private long favoriteId;
  
  /**
   * A no-argument constructor serves both plain instances and proxies; only a proxy gets the extra
   * setup.
   */
  public FavoriteRealm() {
    // realm$injectObjectContext() runs only when this instance is also a RealmObjectProxy.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Every getter calls its realmGet$ accessor, so an override of the accessor decides what is
   * returned.
   */
  public String getFavoriteDate() {
    return realmGet$favoriteDate();
  }

  public String getFavoriteIMDB() {
    return realmGet$favoriteIMDB();
  }

  /**
   * Returns 0 if no id was ever set.
   */
  public long getFavoriteId() {
    return realmGet$favoriteId();
  }

  public String getFavoriteImg() {
    return realmGet$favoriteImg();
  }

  public String getFavoriteName() {
    return realmGet$favoriteName();
  }

  public String getFavoriteSlug() {
    return realmGet$favoriteSlug();
  }

  public String getFavoriteType() {
    return realmGet$favoriteType();
  }

  /**
   * Plain field read; the public getters call this accessor rather than the field, so an override
   * changes what they see.
   */
  public String realmGet$favoriteDate() {
    return this.favoriteDate;
  }

  public String realmGet$favoriteIMDB() {
    return this.favoriteIMDB;
  }

  public long realmGet$favoriteId() {
    return this.favoriteId;
  }

  public String realmGet$favoriteImg() {
    return this.favoriteImg;
  }

  public String realmGet$favoriteName() {
    return this.favoriteName;
  }

  public String realmGet$favoriteSlug() {
    return this.favoriteSlug;
  }

  public String realmGet$favoriteType() {
    return this.favoriteType;
  }

  /**
   * Plain field write; the public setters call this accessor, so an override receives every value
   * they store.
   */
  public void realmSet$favoriteDate(String favoriteDate) {
    this.favoriteDate = favoriteDate;
  }

  public void realmSet$favoriteIMDB(String favoriteIMDB) {
    this.favoriteIMDB = favoriteIMDB;
  }

  public void realmSet$favoriteId(long favoriteId) {
    this.favoriteId = favoriteId;
  }

  public void realmSet$favoriteImg(String favoriteImg) {
    this.favoriteImg = favoriteImg;
  }

  public void realmSet$favoriteName(String favoriteName) {
    this.favoriteName = favoriteName;
  }

  public void realmSet$favoriteSlug(String favoriteSlug) {
    this.favoriteSlug = favoriteSlug;
  }

  public void realmSet$favoriteType(String favoriteType) {
    this.favoriteType = favoriteType;
  }

  /**
   * Each setter calls its realmSet$ accessor, so it stores nothing directly.
   */
  public void setFavoriteDate(String favoriteDate) {
    realmSet$favoriteDate(favoriteDate);
  }

  public void setFavoriteIMDB(String favoriteIMDB) {
    realmSet$favoriteIMDB(favoriteIMDB);
  }

  public void setFavoriteId(long favoriteId) {
    realmSet$favoriteId(favoriteId);
  }

  public void setFavoriteImg(String favoriteImg) {
    realmSet$favoriteImg(favoriteImg);
  }

  public void setFavoriteName(String favoriteName) {
    realmSet$favoriteName(favoriteName);
  }

  public void setFavoriteSlug(String favoriteSlug) {
    realmSet$favoriteSlug(favoriteSlug);
  }

  public void setFavoriteType(String favoriteType) {
    realmSet$favoriteType(favoriteType);
  }

  /**
   * Builds the text through the realmGet$ accessors, so a proxy prints its own values. Every value
   * is single-quoted, the numeric id too. A fresh instance prints FavoriteRealm{favoriteId='0',
   * favoriteType='null', ...}.
   */
  public String toString() {
    StringBuilder builder = new StringBuilder("FavoriteRealm{favoriteId='");
    builder.append(realmGet$favoriteId());
    builder.append('\'');
    builder.append(", favoriteType='");
    builder.append(realmGet$favoriteType());
    builder.append('\'');
    builder.append(", favoriteImg='");
    builder.append(realmGet$favoriteImg());
    builder.append('\'');
    builder.append(", favoriteName='");
    builder.append(realmGet$favoriteName());
    builder.append('\'');
    builder.append(", favoriteIMDB='");
    builder.append(realmGet$favoriteIMDB());
    builder.append('\'');
    builder.append(", favoriteSlug='");
    builder.append(realmGet$favoriteSlug());
    builder.append('\'');
    builder.append(", favoriteDate='");
    builder.append(realmGet$favoriteDate());
    builder.append('\'');
    builder.append('}');
    return builder.toString();
  }
}
