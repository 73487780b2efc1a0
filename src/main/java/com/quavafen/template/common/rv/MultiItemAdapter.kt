/*
 * Lays out a RecyclerView as one optional header row, the data rows and one optional footer row.
 * When the list is empty and an empty view is set, it shows the header, an empty row and, only if
 * emptyEnable is set, the footer. Each special row is a single lazily created container wrapped in
 * a SimpleViewHolder, so many header views still take one adapter position. headerCount,
 * footerCount and emptyCount drive getItemCount, getItemViewType and the position helpers, and
 * data positions are shifted by headerCount. Header and footer changes notify only when a
 * container gains its first child or loses its last.
 */
package com.quavafen.template.common.rv

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.StringCipher

/**
 * 多类型 Adapter
 *
 * 提供 Header + EmptyView + Footer + 数据 的多类型布局适配，
 * 通过特殊类型常量将非数据项与数据项分离。
 */
abstract class MultiItemAdapter<T> : BaseAdapter<T, BaseViewHolder<T>>() {

    /**
     * Values returned by getDataItemType must differ from these three, or onCreateViewHolder and
     * the grid span lookup treat those rows as header, empty or footer.
     */
    companion object {
        /** Header 类型标识 */
        const val HEADER_TYPE = Int.MAX_VALUE

        /** 空视图类型标识 */
        const val EMPTY_TYPE = HEADER_TYPE - 2

        /** Footer 类型标识 */
        const val FOOTER_TYPE = HEADER_TYPE - 1
    }

    /** Header 容器布局 */
    var headerLayout: LinearLayout? = null
        private set

    /** Footer 容器布局 */
    var footerLayout: LinearLayout? = null
        private set

    /** 空视图容器 */
    private var emptyLayout: FrameLayout? = null

    /** 是否启用 Header；空数据时是否显示 Footer */
    private var headerEnable: Boolean = true
    /**
     * Read only while the empty view is showing; false hides the footer in that state even if
     * footerLayout has children.
     */
    private var emptyEnable: Boolean = false

    /** Header 位置索引映射 (viewHashCode → insertIndex) */
    private val viewPositions = mutableMapOf<Int, Int>()

    // ==================== Header 位置计算 ====================

    private val headerPosition: Int
        get() = if (headerCount == 0) -1 else 0

    // ==================== Footer 位置计算 ====================

    private val footerPosition: Int
        get() = when {
            // With the empty row showing, the footer follows it: position 2 with a header, 1
            // without, or -1 when emptyEnable is false; otherwise it follows the data, e.g. a
            // header plus 3 items puts it at 4.
            emptyCount == 1 -> {
                val header = if (headerCount != 0) 2 else 1
                if (emptyEnable) header else -1
            }

            else -> headerCount + currentList.size
        }

    // ==================== 数据项(偏移后) ====================

    override fun getItem(position: Int): T? {
        // Data index is the adapter position minus the header row, so with a header position 1
        // reads item 0.
        return super.getItem(position - headerCount)
    }

    // ==================== 数据项数量(含 Header + Footer) ====================

    override fun getItemCount(): Int {
        return when {
            // Empty state counts the empty row plus an optional header and footer, e.g. header and
            // footer with emptyEnable true gives 3; otherwise a header, 5 items and a footer give
            // 7.
            emptyCount == 1 -> 1 + (if (headerCount != 0) 1 else 0) + (if (emptyEnable && footerCount != 0) 1 else 0)

            else -> headerCount + dataCount + footerCount
        }
    }

    // ==================== ViewType 分发 ====================

    override fun getItemViewType(position: Int): Int {
        // 空数据时的特殊处理
        if (emptyCount == 1) {
            val header = headerCount != 0
            return when (position) {
                0 -> {
                    when {
                        header -> HEADER_TYPE
                        else -> EMPTY_TYPE
                    }
                }

                else -> when {
                    // && binds before ||, so the footer is position 1 without a header or 2 with
                    // one; e.g. with a header, 0 is header, 1 empty, 2 footer.
                    !header && position == 1 || position == 2 -> FOOTER_TYPE
                    else -> EMPTY_TYPE
                }
            }
        }

        val header = headerCount
        return when {
            position < header -> HEADER_TYPE
            // With headerCount 1 and 3 items, positions 1 to 3 map to data indexes 0 to 2 and
            // position 4 falls through to the footer.
            position - header < dataCount -> getDataItemType(position - header)
            else -> FOOTER_TYPE
        }
    }

    /**
     * 创建 Header/Footer/Empty 的 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        // Every special type reuses its one shared container as the item view; a missing container
        // throws IllegalArgumentException.
        return when (viewType) {
            HEADER_TYPE -> SimpleViewHolder(
                headerLayout
                    ?: throw IllegalArgumentException(StringCipher.encode("")),
                this
            )

            EMPTY_TYPE -> SimpleViewHolder(
                emptyLayout
                    ?: throw IllegalArgumentException(StringCipher.encode("")),
                this
            )

            FOOTER_TYPE -> SimpleViewHolder(
                footerLayout
                    ?: throw IllegalArgumentException(StringCipher.encode("")),
                this
            )

            else -> createDataViewHolder(parent, viewType)
        }
    }

    // ==================== 数据类型回调（子类实现） ====================

    /**
     * 数据项的类型标识
     */
    abstract fun getDataItemType(dataPosition: Int): Int

    /**
     * 创建数据项的 ViewHolder
     */
    abstract fun createDataViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T>

    /**
     * 判断类型是否是特殊类型（Header/Footer/Empty）
     */
    protected fun isSpecialType(viewType: Int): Boolean =
        viewType == HEADER_TYPE || viewType == EMPTY_TYPE || viewType == FOOTER_TYPE

    /**
     * 获取数据项总数（不含 Header/Footer）
     */
    protected open val dataCount: Int
        get() = currentList.size

    // ==================== Header & Footer 管理 ====================

    /**
     * 是否 Header 位置
     */
    fun isHeaderPosition(position: Int): Boolean {
        return headerCount > 0 && position == 0
    }

    /**
     * 是否 Footer 位置
     */
    fun isFooterPosition(position: Int): Boolean {
        // The footer is taken to be the last adapter position whenever footerLayout has children.
        return footerCount > 0 && position == itemCount - 1
    }

    /** 设置 Header 启用状态及空数据时 Footer 的显示状态 */
    fun setHeaderAndEmptyEnable(headerEnable: Boolean, emptyEnable: Boolean) {
        // Only stores the flags and issues no notification.
        this.headerEnable = headerEnable
        this.emptyEnable = emptyEnable
    }

    // ==================== GridLayout 布局适配 ====================

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Header, empty and footer rows take the full row, e.g. with spanCount 3 a
                    // header spans 3 columns while each data item spans 1.
                    val spanSize = when (isSpecialType(getItemViewType(position))) {
                        true -> manager.spanCount
                        false -> 1
                    }
                    if (Build.BRAND == StringCipher.encode("")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT
                    ) {
                        println(StringCipher.encode(""))
                    }
                    return spanSize
                }
            }
        }
    }

    // ==================== 扩展删除 ====================

    override fun removeItem(item: T): Int? {
        val index = currentList.indexOf(item)
        if (index < 0) return null
        val subList = currentList.toMutableList()
        subList.removeAt(index)
        setListSilently(subList)
        // Converts the data index to an adapter position, e.g. index 2 with a header is notified
        // as 3; an item not in the list returns null.
        val listPos = index + headerCount
        notifyItemRemoved(listPos)
        return listPos
    }

    override fun removeKey(key: String): Int? {
        // Scans every adapter position, header and footer included, and returns -1 when no key
        // matches; the match is turned back into a data index by subtracting headerCount.
        val pos = (0 until itemCount).find { key == getKey(it) } ?: return -1
        val subList = currentList.toMutableList()
        val index = pos - headerCount
        subList.removeAt(index)
        setListSilently(subList)
        notifyItemRemoved(pos)
        return pos
    }

    // ==================== View Count ====================

    val headerCount: Int get() = if (headerLayout != null && headerEnable && headerLayout?.childCount!! > 0) 1 else 0
    val footerCount: Int get() = if (footerLayout == null) 0 else if (footerLayout?.childCount!! > 0) 1 else 0
    val emptyCount: Int get() = if (emptyLayout != null && emptyLayout?.childCount!! != 0 && currentList.isEmpty()) 1 else 0

    // ==================== Empty View ====================

    fun setEmptyView(emptyView: View) {
        var insert = false
        // The wrapper is built once, sized from the view's own layout params or MATCH_PARENT in
        // both directions; later calls only swap its content.
        if (emptyLayout == null) {
            emptyLayout = FrameLayout(emptyView.context)
            val lp = emptyView.layoutParams
            val flp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (lp != null) {
                flp.width = lp.width
                flp.height = lp.height
            }
            emptyLayout?.layoutParams = flp
            insert = true
        }
        val layout = emptyLayout ?: return
        layout.removeAllViews()
        layout.addView(emptyView)
        // Inserts a row only when the wrapper was just created and the empty state is active, at 1
        // after a header or else 0.
        if (insert && emptyCount == 1) {
            val position = if (headerCount != 0) 1 else 0
            notifyItemInserted(position)
        }
    }

    fun setEmptyViewFromLayout(layoutResId: Int, parent: ViewGroup) {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        setEmptyView(view)
    }

    /**
     * Issues no notification; emptyCount becomes 0 once the wrapper is dropped.
     */
    fun removeEmptyView() {
        emptyLayout?.removeAllViews()
        emptyLayout = null
    }

    // ==================== Header View ====================

    open fun addHeaderView(header: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL) {
        // The orientation only applies when the container is first created; later calls ignore it.
        if (headerLayout == null) {
            headerLayout = LinearLayout(header.context).apply {
                if (orientation == LinearLayout.VERTICAL) {
                    this.orientation = LinearLayout.VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    this.orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                clipChildren = false
            }
        }
        viewPositions[header.hashCode()] = index
        val layout = headerLayout ?: return
        val childCount = layout.childCount
        // 按记录的 index 顺序确定插入位置
        var insertPos = 0
        // Places the new header after every child whose recorded index is at or below index and
        // before the first larger one, with unrecorded children counted as -1, e.g. recorded [0,
        // 5] and index 3 gives slot 1, while the default -1 gives slot 0.
        for (i in 0 until childCount) {
            val childView = layout.getChildAt(i)
            val childIndex = viewPositions[childView.hashCode()] ?: -1
            if (childIndex <= index) {
                insertPos = i + 1
                continue
            }
            if (childIndex > index) {
                insertPos = i
                break
            }
        }
        layout.addView(header, insertPos)
        // Only the first child makes the header row appear; headerPosition is -1 when headerEnable
        // is false, so nothing is notified then.
        if (layout.childCount == 1) {
            val position = headerPosition
            if (position != -1) notifyItemInserted(position)
        }
    }

    /**
     * Here index is a child slot: an existing slot is replaced in place without a notification or
     * a viewPositions update, otherwise addHeaderView uses index as its sort key.
     */
    fun setHeaderView(header: View, index: Int = 0, orientation: Int = LinearLayout.VERTICAL) {
        val layout = headerLayout
        if (layout != null && layout.childCount > index) {
            layout.removeViewAt(index)
            layout.addView(header, index)
        } else {
            addHeaderView(header, index, orientation)
        }
    }

    open fun removeHeaderView(header: View) {
        if (headerCount == 0) return
        // Read before removing, because once the last child goes headerCount drops to 0 and
        // headerPosition to -1.
        val position = headerPosition
        headerLayout?.removeView(header)
        val layout = headerLayout
        if (layout != null && layout.childCount == 0 && position != -1) {
            notifyItemRemoved(position)
        }
    }

    open fun removeAllHeaderViews() {
        if (headerCount == 0) return
        // Captured before clearing for the same reason as in removeHeaderView.
        val position = headerPosition
        headerLayout?.removeAllViews()
        if (position != -1) notifyItemRemoved(position)
    }

    // ==================== Footer View ====================

    fun addFooterView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL) {
        if (footerLayout == null) {
            footerLayout = LinearLayout(view.context).apply {
                if (orientation == LinearLayout.VERTICAL) {
                    this.orientation = LinearLayout.VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    this.orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
        }
        val layout = footerLayout ?: return
        val childCount = layout.childCount
        // Out-of-range indexes append, e.g. 2 children and index 7 or -1 both give slot 2.
        val insertPos = if (index < 0 || index > childCount) childCount else index
        layout.addView(view, insertPos)
        if (layout.childCount == 1) {
            // footerPosition does not depend on footerCount, so it is valid right after adding; it
            // is -1 in the empty state with emptyEnable false.
            val position = footerPosition
            if (position != -1) notifyItemInserted(position)
        }
    }

    fun setFooterView(view: View, index: Int = 0, orientation: Int = LinearLayout.VERTICAL) {
        val layout = footerLayout
        if (layout != null && layout.childCount > index) {
            layout.removeViewAt(index)
            layout.addView(view, index)
        } else {
            addFooterView(view, index, orientation)
        }
    }

    fun removeFooterView(footer: View) {
        if (footerCount == 0) return
        footerLayout?.removeView(footer)
        val layout = footerLayout
        if (layout != null && layout.childCount == 0) {
            // Computed after removal, which is valid because footerPosition ignores footerCount.
            val position = footerPosition
            if (position != -1) notifyItemRemoved(position)
        }
    }

    fun removeAllFooterViews() {
        if (footerCount == 0) return
        footerLayout?.removeAllViews()
        val position = footerPosition
        if (position != -1) notifyItemRemoved(position)
    }
}
