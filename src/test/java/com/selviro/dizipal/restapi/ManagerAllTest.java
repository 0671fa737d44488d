package com.selviro.dizipal.restapi;

import com.selviro.dizipal.TestApi;
import com.selviro.dizipal.models.SearchResult;
import com.selviro.dizipal.models.category.Categories;
import com.selviro.dizipal.models.categorymov.CategoryMovie;
import com.selviro.dizipal.models.userregister.UserLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ManagerAllTest {

    private static final Object API = TestApi.SERVER;

    private final ManagerAll api = ManagerAll.getInstance();

    @Test
    public void categoriesAndSearchComeBackFromTheServer() throws Exception {
        Categories categories = api.getCategories().execute().body();
        assertTrue(categories.getCategory().stream().anyMatch(c -> c.getName().equals("Anime")));

        SearchResult result = api.getSearchResult("gece").execute().body();
        assertTrue(result.isSuccess());
        assertEquals(3, result.getSearchKey().size());
        assertTrue(result.getSearchKey().get(0).getPostTitle().toLowerCase().contains("gece"));
    }

    @Test
    public void categoryPagesHoldTheirItemsAndCounts() throws Exception {
        CategoryMovie first = api.getCategoryMovie(12, 1, 24).execute().body();
        assertEquals(24, first.getMovieList().getMovieList().size());
        assertEquals(2, first.getMovieList().getTotalPages());
        CategoryMovie second = api.getCategoryMovie(12, 2, 24).execute().body();
        assertEquals(2, second.getMovieList().getMovieList().size());
        CategoryMovie series = api.getCategoryType(12, 1, 24, "series").execute().body();
        assertTrue(series.getMovieList().getMovieList().stream().allMatch(m -> m.getPostType().equals("series")));
    }

    @Test
    public void loginAnswersByPassword() throws Exception {
        UserLogin wrong = api.userLogin("demo@example.com", "wrong").execute().body();
        assertFalse(wrong.isSuccess());
        UserLogin right = api.userLogin("demo@example.com", "demo1234").execute().body();
        assertTrue(right.isSuccess());
        assertEquals("demo@example.com", right.getUser().getUserEmail());
    }
}
