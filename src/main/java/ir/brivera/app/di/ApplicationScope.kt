package ir.brivera.app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifies a [kotlinx.coroutines.CoroutineScope] tied to the process rather than to any ViewModel.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
