/*
 * Dagger factory for GameViewModel: get() takes a GameRepo from its provider and passes it to
 * newInstance, which runs the constructor, while create wraps a provider in a new factory.
 */
package com.app.bigmumbai.viewmodels;

import com.app.bigmumbai.repository.GameRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameViewModel_Factory implements Factory<GameViewModel> {
  private final Provider<GameRepo> repositoryProvider;

  public GameViewModel_Factory(Provider<GameRepo> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameViewModel get() {
    // No instance is cached here, so each call yields a new GameViewModel.
    return newInstance(repositoryProvider.get());
  }

  public static GameViewModel_Factory create(Provider<GameRepo> repositoryProvider) {
    return new GameViewModel_Factory(repositoryProvider);
  }

  public static GameViewModel newInstance(GameRepo repository) {
    return new GameViewModel(repository);
  }
}
