/*
 * Holds the category list and a paged stream of backgrounds for the chosen category. Categories
 * load once at creation on the IO dispatcher. Selecting a category stores it and then replaces the
 * pager, whose paging source reads the stored category when it is built, so collectors must pick
 * up the new categoryPages flow.
 */
package app.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import ik.CategoriesPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Category
import org.greenrobot.callscreenthemes.remote.CallScreenRepository

class CategoryViewModel : ViewModel() {
    val categories: LiveData<List<Category>?> = MutableLiveData()
    val selectedCategory: LiveData<Category> = MutableLiveData()
    /**
     * Built before any selection, so its first paging source gets a null category id.
     */
    var categoryPages: Flow<PagingData<Background>> = createCategoryPager()
        private set

    init {
        viewModelScope.launch {
            (categories as MutableLiveData<List<Category>?>).value = loadCategories()
        }
    }

    /**
     * Pages of 100 are cached in viewModelScope, so new collectors of the same flow reuse already
     * loaded pages.
     */
    private fun createCategoryPager() = Pager(
        config = PagingConfig(pageSize = 100, enablePlaceholders = false),
        pagingSourceFactory = { buildPagingSource() },
    ).flow.cachedIn(viewModelScope)

    private fun buildPagingSource(): PagingSource<Int, Background> {
        return CategoriesPagingSource(
            repository = CallScreenRepository,
            categoryId = selectedCategory.value?.id,
        )
    }

    private suspend fun loadCategories() = withContext(Dispatchers.IO) {
        CallScreenRepository.fetchCategories()
    }

    fun selectCategory(category: Category) {
        (selectedCategory as MutableLiveData<Category>).value = category
        // Must follow the assignment above, since the new source reads selectedCategory.value.
        categoryPages = createCategoryPager()
    }

    companion object
}
