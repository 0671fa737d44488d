/*
 * Gives the app one shared entry point for the API requests. Each method forwards its arguments to
 * the matching RestApi method and returns the unexecuted Call for the caller to run. Each forward
 * goes through getRestApiClient, which builds a fresh RestApiClient, so each request gets its own
 * OkHttp client and cache object over the same cache directory. Login and register first pack
 * their arguments into a RequestBody through its builder.
 */
package com.selviro.dizipal.restapi;

import retrofit2.Call;

import com.selviro.dizipal.models.ImgEpisode;
import com.selviro.dizipal.models.MaxMovies;
import com.selviro.dizipal.models.MaxSeries;
import com.selviro.dizipal.models.Movies;
import com.selviro.dizipal.models.Options;
import com.selviro.dizipal.models.PaginationMovies;
import com.selviro.dizipal.models.PaginationSeries;
import com.selviro.dizipal.models.PostDetails;
import com.selviro.dizipal.models.RandomEpisodes;
import com.selviro.dizipal.models.SearchResult;
import com.selviro.dizipal.models.Series;
import com.selviro.dizipal.models.SeriesList;
import com.selviro.dizipal.models.VersionCheck;
import com.selviro.dizipal.models.category.Categories;
import com.selviro.dizipal.models.categorymov.CategoryMovie;
import com.selviro.dizipal.models.postcategory.PostCategory;
import com.selviro.dizipal.models.userregister.UserLogin;

import timber.log.Timber;

public class ManagerAll extends BaseManager{

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no lazy
     * check.
     */
    private final static ManagerAll instance = new ManagerAll();

    public synchronized static ManagerAll getInstance() {
        return instance;
    }

    /**
     * Nothing is sent here; the request runs only when the caller executes or enqueues the
     * returned Call.
     */
    public Call<Categories> getCategories() {
        return getRestApiClient().getCategories();
    }

    /**
     * page and size are sent as the "page" and "size" queries.
     */
    public Call<CategoryMovie> getCategoryMovie(int id, int page, int size) {
        return getRestApiClient().getCategoryMovie(id, page, size);
    }

    /**
     * Same query order as getCategoryMovie, plus type sent as the "type" query to categories/type.
     */
    public Call<CategoryMovie> getCategoryType(int id, int page, int size, String type) {
        return getRestApiClient().getCategoryType(id, page, size, type);
    }

    /**
     * id is sent as the "object_id" query, unlike the "id" query used by the other lookups.
     */
    public Call<ImgEpisode> getImageEpisode(int id) {
        return getRestApiClient().getEpisodeImg(id);
    }

    public Call<MaxMovies> getMaxMovies() {
        return getRestApiClient().getMaxMovies();
    }

    public Call<MaxSeries> getMaxSeries() {
        return getRestApiClient().getMaxSeries();
    }

    public Call<Movies> getMovies() {
        return getRestApiClient().getMovies();
    }

    public Call<Options> getOptions() {
        return getRestApiClient().getOptions();
    }

    /**
     * page and size go to movies_page unchanged; getPaginationSeries does the same for
     * series_page.
     */
    public Call<PaginationMovies> getPaginationMovies(int page, int size) {
        return getRestApiClient().getPaginationMovies(page, size);
    }

    public Call<PaginationSeries> getPaginationSeries(int page, int size) {
        return getRestApiClient().getPaginationSeries(page, size);
    }

    public Call<PostCategory> getPostCategory(int id) {
        return getRestApiClient().getPostCategory(id);
    }

    public Call<PostDetails> getPostDetails(int id) {
        return getRestApiClient().getPostDetails(id);
    }

    public Call<RandomEpisodes> getRandomEpisodes() {
        return getRestApiClient().getRandomEpisodes();
    }

    /**
     * Unlike getCategoryMovie, size comes before page, in the order of
     * RestApi.getSearchPagination.
     */
    public Call<CategoryMovie> getSearchPagination(String searchKey, int size, int page) {
        return getRestApiClient().getSearchPagination(searchKey, size, page);
    }

    /**
     * searchKey is sent as the "key" query to search, the same key name getSearchPagination uses.
     */
    public Call<SearchResult> getSearchResult(String searchKey) {
        return getRestApiClient().getSearch(searchKey);
    }

    public Call<Series> getSeries() {
        return getRestApiClient().getSeries();
    }

    public Call<SeriesList> getSeriesList(int id) {
        return getRestApiClient().getSeriesList(id);
    }

    /**
     * version is sent as the "version" query. This request carries no max-stale header.
     */
    public Call<VersionCheck> getVersionCheck(String version) {
        return getRestApiClient().getVersionCheck(version);
    }

    /**
     * Uses the two-argument builder, so user_login stays null, and under Gson's default of
     * skipping nulls the login body carries only user_email and user_pass.
     */
    public Call<UserLogin> userLogin(String email, String password) {

        RequestBody requestBody = new RequestBody.UserBuilder(email, password).build();

        Timber.d("RidoKK %s", requestBody.getUser_email());

        return getRestApiClient().loginUser(requestBody);
    }

    /**
     * The arguments map to the builder as email, password, username, filling all three body fields
     * for the register endpoint.
     */
    public Call<UserLogin> userRegister(String email, String password,
                                        String username) {
        RequestBody requestBody = new RequestBody.UserBuilder(email, password,
                username).build();

        return getRestApiClient().registerUser(requestBody);
    }
}
