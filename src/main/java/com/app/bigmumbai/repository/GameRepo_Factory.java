/*
 * Dagger factory that builds GameRepo objects, getting their Api dependency through a Provider and
 * passing it to the constructor in newInstance.
 */
package com.app.bigmumbai.repository;

import com.app.bigmumbai.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRepo_Factory implements Factory<GameRepo> {
  private final Provider<Api> apiProvider;

  public GameRepo_Factory(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GameRepo get() {
    // The provider is asked on each call, and this factory caches no GameRepo.
    return newInstance(apiProvider.get());
  }

  public static GameRepo_Factory create(Provider<Api> apiProvider) {
    return new GameRepo_Factory(apiProvider);
  }

  public static GameRepo newInstance(Api api) {
    return new GameRepo(api);
  }
}
