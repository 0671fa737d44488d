/*
 * Stores and queries favourites in favorite.realm and a user record in profile.realm through
 * Realm. Every public method opens its file through openRealm, which also assigns the shared realm
 * field. Each then runs its work between beginTransaction and commitTransaction, even for reads.
 * Query results stay tied to that open instance, which is never closed here.
 */
package app.ui;

import com.selviro.dizipal.models.FavoriteRealm;
import com.selviro.dizipal.models.UserRealm;
import com.selviro.dizipal.models.userregister.User;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class RealmFavoriteStore {

    public Realm realm;

    public void removeFavorite(long favoriteID) {
        realm = openFavoriteRealm();
        realm.beginTransaction();
        RealmQuery<FavoriteRealm> movieQuery = realm.where(FavoriteRealm.class);
        // Matches the first row whose favoriteId equals the argument. An unknown ID just commits
        // an empty transaction.
        movieQuery.equalTo("favoriteId", favoriteID);
        RealmObject result = movieQuery.findFirst();
        if (result != null) {
            result.deleteFromRealm();
        }

        realm.commitTransaction();
    }

    public final Realm openFavoriteRealm() {
        return openRealm("favorite.realm");
    }

    public List<FavoriteRealm> searchFavorites(String favoriteType) {

        realm = openFavoriteRealm();
        realm.beginTransaction();
        RealmQuery<FavoriteRealm> movieQuery = realm.where(FavoriteRealm.class);

        // contains matches substrings, so a shorter favoriteType can match several stored types.
        movieQuery.contains("favoriteType", favoriteType);

        RealmResults<FavoriteRealm> result = movieQuery.findAll();
        realm.commitTransaction();

        // The returned RealmResults is live and backed by realm, so it is only usable while that
        // instance stays open.
        return result;
    }

    public UserRealm getUserRealm() {
        realm = openProfileRealm();
        realm.beginTransaction();
        // Returns the first stored user, or null when profile.realm holds none.
        UserRealm new_user = realm.where(UserRealm.class).findFirst();
        realm.commitTransaction();
        return new_user;
    }

    public boolean isFavorite(long favoriteID) {
        realm = openFavoriteRealm();
        realm.beginTransaction();
        RealmObject result;
        RealmQuery<FavoriteRealm> movieQuery = realm.where(FavoriteRealm.class);
        movieQuery.equalTo("favoriteId", favoriteID);
        result = movieQuery.findFirst();
        realm.commitTransaction();

        return result != null;
    }

    public final Realm openProfileRealm() {
        return openRealm("profile.realm");
    }

    public boolean saveUser(User user) {
        realm = openProfileRealm();
        realm.beginTransaction();


        // Each call creates a new row, so repeated saves add more users rather than replacing the
        // existing one.
        UserRealm new_user = realm.createObject(UserRealm.class);

        new_user.setUserEmail(user.getUserEmail());
        new_user.setUserID(user.getID());
        new_user.setUserName(user.getUserLogin());
        new_user.setUserPass(user.getUserPass());
        realm.commitTransaction();

        // Success here means only that the copied email was non-null.
        if (new_user.getUserEmail() != null)
            return true;
        else
            return false;
    }

    public boolean addFavorite(FavoriteRealm favorite) {
        realm = openFavoriteRealm();
        realm.beginTransaction();

        // Copies each field into a new managed object without checking for an existing favoriteId,
        // so the same ID can be stored twice.
        FavoriteRealm newFavorite = realm.createObject(FavoriteRealm.class);
        newFavorite.setFavoriteId(favorite.getFavoriteId());
        newFavorite.setFavoriteDate(favorite.getFavoriteDate());
        newFavorite.setFavoriteIMDB(favorite.getFavoriteIMDB());
        newFavorite.setFavoriteImg(favorite.getFavoriteImg());
        newFavorite.setFavoriteName(favorite.getFavoriteName());
        newFavorite.setFavoriteSlug(favorite.getFavoriteSlug());
        newFavorite.setFavoriteType(favorite.getFavoriteType());
        realm.commitTransaction();
        // Returns true unconditionally; a failure would surface only as an exception thrown above.
        return true;
    }

    // Opens the named realm file and keeps it in realm; the UI thread may write and query.
    private Realm openRealm(String name) {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name(name);
        builder.allowWritesOnUiThread(true);
        builder.allowQueryingOnUiThread(true);
        return realm = Realm.getInstance(builder.build());
    }
}
