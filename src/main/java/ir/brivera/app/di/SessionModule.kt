package ir.brivera.app.di

import dagger.Binds
import dagger.Module
import ir.brivera.app.core.session.TokenSource
import ir.brivera.app.core.session.TokenStore

@Module
interface SessionModule {
    /**
     * Anyone injecting TokenSource receives the TokenStore instance.
     */
    @Binds
    fun tokenSource(store: TokenStore): TokenSource
}
