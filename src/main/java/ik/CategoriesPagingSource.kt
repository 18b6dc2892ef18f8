/*
 * Supplies backgrounds from the repository to the Paging library, using integer page numbers as
 * keys.
 */
package ik

import androidx.paging.PagingSource
import androidx.paging.PagingState
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.remote.CallScreenRepository

/** The backgrounds of [categoryId] (all when null), page by page from page 1; an empty page ends it. */
class CategoriesPagingSource(
    private val repository: CallScreenRepository,
    private val categoryId: String?,
) : PagingSource<Int, Background>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Background> {
        // The first load has no key, so it asks for page 1.
        val page = params.key ?: 1
        return try {
            val backgrounds = repository.fetchBackgrounds(categoryId, page)
            // Example: page 3 gives prevKey 2 and nextKey 4. Page 1 has no previous page, and an
            // empty page stops forward paging.
            LoadResult.Page(
                data = backgrounds,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (backgrounds.isEmpty()) null else page + 1,
            )
        } catch (e: Exception) {
            // Any exception from the repository becomes an error result instead of propagating out
            // of load.
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Background>): Int? = null
}
