/*
 * Renders each category as a padded text label and reflects the bean's isSelect flag through both
 * the selected state and a bold typeface. The adapter never changes isSelect itself, so the click
 * listener must update the beans and notify the adapter.
 */
package com.quavafen.template.module.drama.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.quavafen.template.bean.DramaPagerCategoryBean

/** 首页分类标签：选中的标签加粗高亮 */
class DramaHomeLabelAdapter(
    private val context: Context,
    private val categories: List<DramaPagerCategoryBean>
) : RecyclerView.Adapter<DramaHomeLabelAdapter.LabelHolder>() {

    interface OnLabelClickListener {
        fun onLabelClick(position: Int, bean: DramaPagerCategoryBean)
    }

    class LabelHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    private var labelClickListener: OnLabelClickListener? = null

    fun setOnLabelClickListener(listener: OnLabelClickListener) {
        labelClickListener = listener
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHolder {
        val padding = context.resources.getDimensionPixelSize(R.dimen.base_dp_8)
        return LabelHolder(TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            // The tab_text color state list switches color on the isSelected state set during
            // binding.
            setTextColor(context.resources.getColorStateList(R.color.tab_text, context.theme))
        })
    }

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        val bean = categories[position]
        holder.label.text = bean.name
        holder.label.isSelected = bean.isSelect
        // The typeface changes along with the selection, because a color state list does not
        // control boldness.
        holder.label.typeface = if (bean.isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.label.setOnClickListener {
            // It reads bindingAdapterPosition at click time so later moves are reflected, and the
            // value can be -1 if the row was removed. The bean, however, is the one captured when
            // the row was bound.
            labelClickListener?.onLabelClick(holder.bindingAdapterPosition, bean)
        }
    }
}
