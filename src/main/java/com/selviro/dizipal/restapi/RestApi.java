/*
 * Declares the HTTP endpoints as a Retrofit interface. RestApiClient turns it into a live
 * implementation whose paths resolve against the base URL, and ManagerAll forwards to it. GET
 * methods send their arguments as query parameters and return Calls whose JSON Gson maps to model
 * classes. Most GETs add a Cache-Control request header that lets OkHttp's cache answer with a
 * stored response for up to 6000 seconds after it goes stale; login, register and checkVersion
 * send no such header.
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Dizipal API
 */
public interface RestApi {

    /**
     * Paths carry no leading slash, so they append to the base URL's path rather than replacing
     * it.
     */
    @GET("max_movies")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<MaxMovies> getMaxMovies();

    @GET("random_episodes")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<RandomEpisodes> getRandomEpisodes();

    @GET("episodes_img")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<ImgEpisode> getEpisodeImg(@Query("object_id") int objectId);

    @GET("last_series_posts")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<Series> getSeries();

    @GET("last_movie_posts")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<Movies> getMovies();

    @GET("post_category")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<PostCategory> getPostCategory(@Query("id") int objectId);

    @GET("max_series")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<MaxSeries> getMaxSeries();

    /**
     * The search term goes out URL-encoded as "key"; Retrofit drops a null String query.
     */
    @GET("search")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<SearchResult> getSearch(@Query("key") String search);

    /**
     * Parameter order is key, size, page, so callers must pass size before page; for example
     * getSearchPagination("a", 20, 2) asks for page 2 with size 20.
     */
    @GET("search_pagination")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<CategoryMovie> getSearchPagination(@Query("key") String searchKey,
                                            @Query("size") int size,
                                            @Query("page") int page);

    @GET("categories")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<Categories> getCategories();

    @GET("categories/movie")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<CategoryMovie> getCategoryMovie(@Query("id") int categoryId, @Query("page") int page, @Query("size") int size);

    /**
     * type is sent as an extra query after id, page and size.
     */
    @GET("categories/type")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<CategoryMovie> getCategoryType(@Query("id") int categoryId, @Query("page") int page, @Query("size") int size, @Query("type") String categoryType);

    @GET("series_list")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<SeriesList> getSeriesList(@Query("id") int objectId);

    @GET("series_page")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<PaginationSeries> getPaginationSeries(@Query("page") int page, @Query("size") int size);

    @GET("movies_page")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<PaginationMovies> getPaginationMovies(@Query("page") int page, @Query("size") int size);

    /**
     * The body is serialized as JSON by the Gson converter; as a POST with no cache header, its
     * response is not taken from the cache.
     */
    @POST("login")
    Call<UserLogin> loginUser(@Body RequestBody requestBody);

    @POST("register")
    Call<UserLogin> registerUser(@Body RequestBody requestBody);

    @GET("post_details")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<PostDetails> getPostDetails(@Query("id") int objectId);

    @GET("options")
    @Headers("Cache-Control: public, max-stale=6000")
    Call<Options> getOptions();

    /**
     * Sent without max-stale, so a stale cached reply is not accepted for the version check.
     */
    @GET("checkVersion")
    Call<VersionCheck> getVersionCheck(@Query("version") String version);
}
