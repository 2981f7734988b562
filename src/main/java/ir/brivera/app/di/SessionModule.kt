/*
 * Makes Hilt inject the singleton TokenStore wherever a TokenSource is requested.
 */
package ir.brivera.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.brivera.app.core.session.TokenSource
import ir.brivera.app.core.session.TokenStore

@Module
@InstallIn(SingletonComponent::class)
interface SessionModule {
    @Binds
    fun tokenSource(store: TokenStore): TokenSource
}
