/*
 * Hilt module that supplies one shared Retrofit client with Gson parsing, and the Api
 * implementation built from it.
 */
package com.app.bigmumbai.di

import com.app.bigmumbai.api.Api
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun providesRetrofit(): Retrofit {
        // The base URL is the api.url system property, or the default when it is unset, and
        // Retrofit rejects a base URL that does not end in a slash.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.url", "https://backend.example/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun providesApi(retrofit: Retrofit): Api {
        return retrofit.create(Api::class.java)
    }
}
