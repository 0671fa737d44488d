package app.ui;

import com.selviro.dizipal.models.FavoriteRealm;
import com.selviro.dizipal.models.UserRealm;
import com.selviro.dizipal.models.userregister.User;

import io.realm.RealmQuery;
import io.realm.a0_2;
import io.realm.g0_2;
import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.n0_2;
import io.realm.q0_2;
import io.realm.t0_2;
import io.realm.z_2;

import java.util.List;

public class RealmFavoriteStore {

    public z_2 realm;

    public void removeFavorite(long favoriteID) {
        realm = openFavoriteRealm();
        realm.a();
        realm.j();
        RealmQuery<FavoriteRealm> movieQuery = new RealmQuery<FavoriteRealm>(realm, FavoriteRealm.class);
        movieQuery.a("favoriteId", favoriteID);
        n0_2 result = movieQuery.c();
        if (result != null) {
            result.deleteFromRealm();
        }

        realm.n();
    }

    public final z_2 openFavoriteRealm() {
        g0_2.a_2 builder = new g0_2.a_2(io.realm.a_2.l);
        builder.b = "favorite.realm";
        builder.i = true;
        builder.j = true;
        return realm = z_2.T(builder.a());
    }

    public List<FavoriteRealm> searchFavorites(String favoriteType) {

        realm = openFavoriteRealm();
        realm.a();
        realm.j();
        RealmQuery<FavoriteRealm> movieQuery = new RealmQuery<FavoriteRealm>(realm, FavoriteRealm.class);
        realm.j();
        a0_2 queryValue = new a0_2(new t0_2(favoriteType));
        realm.j();

        // Adds a "favoriteType CONTAINS <value>" predicate directly to the underlying table query
        TableQuery tableQuery = movieQuery.b;
        OsKeyPathMapping keyPathMapping = realm.n.e;
        tableQuery.g.a(tableQuery, keyPathMapping, TableQuery.a("favoriteType") + " CONTAINS $0", queryValue);
        tableQuery.h = false;

        q0_2 result = movieQuery.b();
        realm.n();

        return result;
    }

    public UserRealm getUserRealm() {
        realm = openProfileRealm();
        realm.a();
        realm.j();
        UserRealm new_user = new RealmQuery<UserRealm>(realm, UserRealm.class).c();
        realm.n();
        return new_user;
    }

    public boolean isFavorite(long favoriteID) {
        realm = openFavoriteRealm();
        realm.a();
        realm.j();
        n0_2 result;
        RealmQuery<FavoriteRealm> movieQuery = new RealmQuery<FavoriteRealm>(realm, FavoriteRealm.class);
        movieQuery.a("favoriteId", favoriteID);
        result = movieQuery.c();
        realm.n();

        return result != null;
    }

    public final z_2 openProfileRealm() {
        g0_2.a_2 builder = new g0_2.a_2(io.realm.a_2.l);
        builder.b = "profile.realm";
        builder.i = true;
        builder.j = true;
        return realm = z_2.T(builder.a());
    }

    public boolean saveUser(User user) {
        realm = openProfileRealm();
        realm.a();


        UserRealm new_user = realm.S(UserRealm.class);

        new_user.setUserEmail(user.getUserEmail());
        new_user.setUserID(user.getID());
        new_user.setUserName(user.getUserLogin());
        new_user.setUserPass(user.getUserPass());
        realm.n();

        if (new_user.getUserEmail() != null)
            return true;
        else
            return false;
    }

    public boolean addFavorite(FavoriteRealm favorite) {
        realm = openFavoriteRealm();
        realm.a();

        FavoriteRealm newFavorite = realm.S(FavoriteRealm.class);
        newFavorite.setFavoriteId(favorite.getFavoriteId());
        newFavorite.setFavoriteDate(favorite.getFavoriteDate());
        newFavorite.setFavoriteIMDB(favorite.getFavoriteIMDB());
        newFavorite.setFavoriteImg(favorite.getFavoriteImg());
        newFavorite.setFavoriteName(favorite.getFavoriteName());
        newFavorite.setFavoriteSlug(favorite.getFavoriteSlug());
        newFavorite.setFavoriteType(favorite.getFavoriteType());
        realm.n();
        return true;
    }

}
