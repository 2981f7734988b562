/*
 * Adapts a suspend page-fetching function to PagedViewModel, taking items from Page.data and
 * paging info from Page.meta.
 */
package ir.brivera.app.ui.reseller

import ir.brivera.app.core.network.ApiResult
import ir.brivera.app.data.model.Page
import ir.brivera.app.data.model.PageMeta
import ir.brivera.app.ui.company.PagedViewModel

/**
 * [PagedViewModel] whose pages are pulled from [fetch].
 */
open class PageViewModel<T>(
    private val fetch: suspend (Int) -> ApiResult<Page<T>>,
) : PagedViewModel<Page<T>, T>() {

    init {
        // Loading starts as soon as the instance is built. fetch is already assigned at this
        // point.
        load()
    }

    override fun itemsOf(answer: Page<T>): List<T> = answer.data

    override fun metaOf(answer: Page<T>): PageMeta = answer.meta

    override suspend fun fetchPage(page: Int): ApiResult<Page<T>> = fetch(page)
}
