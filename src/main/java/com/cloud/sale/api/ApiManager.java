package com.cloud.sale.api;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the one OkHttp client that every *ApiCall and the upload build their Retrofit on.
 */
public class ApiManager {

    /**
     * The one backend setting: when this system property holds a URL such as
     * "http://127.0.0.1:8080/", every request keeps its path but goes to that scheme, host and
     * port. Unset, requests go to the hosts the *ApiCall classes name.
     */
    public static final String BACKEND_URL_PROPERTY = "sale.backend.url";

    private static final int DEFAULT_TIMEOUT = 8;

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new BackendInterceptor())
                    .build();
        }
        return client;
    }

    /**
     * Glide fetches pictures through this client too, so the setting also reaches the image host.
     */
    public static void loadImagesThroughClient(Context context) {
        Glide.get(context).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                return (url, width, height) -> new DataFetcher<InputStream>() {
                    private Response response;

                    @Override
                    public InputStream loadData(Priority priority) throws Exception {
                        response = getClient().newCall(new Request.Builder().url(url.toStringUrl()).build()).execute();
                        return response.body().byteStream();
                    }

                    @Override
                    public void cleanup() {
                        if (response != null) {
                            response.close();
                        }
                    }

                    @Override
                    public String getId() {
                        return url.getCacheKey();
                    }

                    @Override
                    public void cancel() {
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    /**
     * Reads the setting on each request, so a backend started after the client was built is still
     * reached.
     */
    private static class BackendInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String backend = System.getProperty(BACKEND_URL_PROPERTY);
            HttpUrl target = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
            if (target == null) {
                return chain.proceed(request);
            }
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
