/*
 * Shows a fixed list of categories in a RecyclerView, one row per entry. onCreateViewHolder
 * inflates a row binding, onBindViewHolder passes the entry at that position to the holder, and
 * the holder fills in the image and label and sends row clicks to the constructor's click lambda.
 * The adapter only reads the list, so any change to it must be followed by a notify call or a new
 * adapter.
 */
package app.themes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ui.binding.CategoryItemBinding

import org.greenrobot.callscreenthemes.model.Category

import app.callscreen.ResourceStrings

class CategoryAdapter(
    private val categories: List<Category>,
    private val onCategoryClick: (Category) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    inner class CategoryViewHolder(private val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: Category) {
            // Load category image
            Glide.with(binding.root)
                .load(category.image)
                .into(binding.categoryImage)

            // imported categories are labelled as the gallery
            binding.apply {
                // Imported categories show the gallery string resource instead of a generated
                // name. Both branches set the text, so a recycled holder never keeps the previous
                // row's label.
                if (category._import) categoryName.setText(ResourceStrings.mn_cst_gallery)
                else categoryName.text = category.generateName()
            }
            // The listener is replaced on every bind, so a recycled row reports the category it
            // was most recently bound to.
            binding.root.setOnClickListener { view -> onItemClick(this@CategoryAdapter, category, view) }
        }

        private fun onItemClick(adapter: CategoryAdapter, category: Category, view: View) {
            adapter.onCategoryClick.invoke(category)
        }

    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemBinding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(itemBinding)
    }

    override fun getItemCount() = categories.size
}
