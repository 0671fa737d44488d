/*
 * Exercises factory a_2 on both sides of a Retrofit call. A request converter serialises a Post
 * with Gson into a JSON body, and a response converter reads a whole body back into a Post. The
 * request check uses a non-ASCII title so the bytes only match if the body is UTF-8.
 */
package ca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;

import org.junit.Test;

public class GsonConverterFactoryTest {

    static final class Post {
        String title;
        Integer views;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void writesRequestBodiesAsUtf8Json() throws IOException {
        Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>)
                new a_2(new Gson()).requestBodyConverter(Post.class, new Annotation[0], new Annotation[0], null);
        Post post = new Post();
        post.title = "Çay";

        RequestBody body = converter.convert(post);
        Buffer sink = new Buffer();
        body.writeTo(sink);
        assertEquals("application/json; charset=utf-8", body.contentType().toString().toLowerCase());
        // views is null and Gson omits nulls unless serializeNulls is set, so only title appears.
        assertEquals("{\"title\":\"Çay\"}", sink.readUtf8());
    }

    @Test
    public void readsResponseBodiesWhole() throws IOException {
        a_2 factory = new a_2(new GsonBuilder().setLenient().create());
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(Post.class, new Annotation[0], null);
        MediaType json = MediaType.get("application/json");

        Post post = (Post) converter.convert(ResponseBody.create(json, "{\"title\":\"a\",\"views\":3}"));
        assertEquals("a", post.title);
        assertEquals(Integer.valueOf(3), post.views);
        // A lenient Gson would accept several top-level values, yet the test expects
        // JsonIOException when a second document follows the first.
        assertThrows(JsonIOException.class, () -> converter.convert(ResponseBody.create(json, "{} {}")));
    }
}
