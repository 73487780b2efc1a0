/*
 * Provides a RecyclerView adapter base that holds the shown list, a set of selected string keys
 * and four listener slots that its view holders call. Subclasses give each position a string key
 * through getKey, and selection, removal by key and state restore all work through those keys
 * rather than through positions. Selection changes notify with Payload.SELECTION, so a holder can
 * rebind only the selection look in bindView, which every bind reaches through the three-argument
 * onBindViewHolder. The context and layoutInflater are filled when the adapter is attached to a
 * RecyclerView, so they cannot be read before that.
 */
package com.quavafen.template.common.rv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.StringCipher

abstract class BaseAdapter<T, VH : BaseViewHolder<T>>(
    data: List<T> = emptyList()
) : RecyclerView.Adapter<VH>() {

    /**
     * Only the submit, set and remove methods replace this, so outside code sees the list but
     * cannot swap it without notifying.
     */
    var currentList: List<T> = data
        private set

    /**
     * A linked set keeps keys in the order they were selected, and the ordered getters rely on
     * that. Keys stay here across submitList, so a key can stay selected after its item is gone.
     */
    private val selectedKeys = linkedSetOf<String>()

    lateinit var layoutInflater: LayoutInflater
    protected open lateinit var context: Context

    private var itemClickListener: OnItemClickListener? = null
    private var itemLongClickListener: OnItemLongClickListener? = null
    private var childClickListener: OnItemChildClickListener? = null
    private var childLongClickListener: OnItemChildLongClickListener? = null

    /**
     * Throws before the first attach, because context is lateinit, unless a subclass overrides it.
     */
    fun requireContext(): Context {
        return context
    }

    /**
     * Must return a stable key per item. selectAt treats an empty key as not selectable.
     */
    abstract fun getKey(position: Int): String

    open fun getItem(position: Int): T? {
        return if (position in currentList.indices)
            currentList[position] else null
    }

    override fun getItemCount(): Int = currentList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // An inflater assigned from outside before attach is kept, while the context is replaced
        // on every attach.
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(recyclerView.context)
        }
        context = recyclerView.context
    }

    /**
     * Stores the list as given and redraws every row, with no diffing.
     */
    open fun submitList(list: List<T>) {
        currentList = list
        notifyDataSetChanged()
    }

    /**
     * Changes the data without any notify, so the caller must notify the RecyclerView itself
     * before the next layout.
     */
    open fun setListSilently(list: List<T>) {
        currentList = list
    }

    /**
     * Finds the first element equal to item, removes only that one and returns its former
     * position, or null when it is absent.
     */
    open fun removeItem(item: T): Int? {
        val index = currentList.indexOf(item)
        if (index >= 0) {
            currentList = currentList.toMutableList().apply { removeAt(index) }
            notifyItemRemoved(index)
        }
        return if (index >= 0) index else null
    }

    /**
     * Matches by key instead of equality, scanning positions in order, so the first row with that
     * key is removed.
     */
    open fun removeKey(key: String): Int? {
        val index = (0 until itemCount).firstOrNull { key == getKey(it) }
        if (index != null) {
            currentList = currentList.toMutableList().apply { removeAt(index) }
            notifyItemRemoved(index)
        }
        return index
    }

    //region selection

    fun getSelectedCount(): Int = selectedKeys.size

    fun getSelectedKeys(): List<String> = selectedKeys.toList()

    fun isSelected(key: String): Boolean = selectedKeys.contains(key)

    fun isSelected(position: Int): Boolean {
        return isSelected(getKey(position))
    }

    /**
     * Keeps selection to a single key: the new key replaces whatever was selected. When the key is
     * already selected nothing changes, and the item is returned only if returnItem is true.
     * Otherwise the selected item is returned.
     */
    open fun selectAt(position: Int, offset: Int = 0, returnItem: Boolean = false): T? {
        val key = getKey(position)
        if (key.isEmpty()) return null
        if (isSelected(key)) {
            return if (returnItem) getItem(position) else null
        }

        // With two or more keys selected, which toggleSelection or selectAll can cause, every row
        // may change, so a full redraw is used.
        if (selectedKeys.size > 1) {
            clearSelection()
            select(key)
            notifyDataSetChanged()
        } else {
            // With zero or one key selected, only the previously selected row and the new row are
            // redrawn, each with the selection payload. offset shifts the positions that are
            // searched and notified.
            val lastSelectedKey = selectedKeys.firstOrNull()
            selectedKeys.clear()
            if (lastSelectedKey != null) {
                for (i in 0 until currentList.size) {
                    if (getKey(i + offset) == lastSelectedKey) {
                        notifyItemChanged(i + offset, Payload.SELECTION)
                        break
                    }
                }
            }
            select(key)
            notifyItemChanged(position, Payload.SELECTION)
        }

        return getItem(position)
    }

    /**
     * mutableSelection is passed as returnItem, so it only decides what comes back when the item
     * is already selected.
     */
    open fun selectItem(item: T, mutableSelection: Boolean = false): T? {
        val position = currentList.indexOf(item)
        if (position == -1) return null
        return selectAt(position, 0, mutableSelection)
    }

    /**
     * Unlike selectAt, this allows many keys to be selected at once and redraws only this row.
     */
    fun toggleSelection(position: Int) {
        val key = getKey(position)
        if (selectedKeys.contains(key))
            deselect(key)
        else
            select(key)
        notifyItemChanged(position, Payload.SELECTION)
    }

    /**
     * These four mutators change the set without any notify, so the caller refreshes the rows.
     */
    fun select(key: String): Boolean = selectedKeys.add(key)

    fun selectAll(keys: Collection<String>) {
        selectedKeys.addAll(keys.toList())
    }

    fun deselect(key: String): Boolean = selectedKeys.remove(key)

    fun clearSelection() {
        selectedKeys.clear()
    }

    /**
     * Walks rows in list order and keeps those whose key is selected and whose item is not null.
     * With ordered true the result follows selection order instead. For example, if "b" was
     * selected before "a" in the list [a, b, c], unordered gives [a, b] and ordered gives [b, a].
     */
    open fun getSelectedItems(ordered: Boolean = true): List<T> {
        val items = arrayListOf<T>()
        val rawKeys = arrayListOf<String>()
        val selectedKeys = this.selectedKeys
        for (i in 0 until itemCount) {
            val key = getKey(i)
            if (selectedKeys.contains(key)) {
                val item = getItem(i)
                if (item != null) {
                    rawKeys.add(key)
                    items.add(item)
                }
            }
        }
        // Rows that share a key stay grouped under that key's first selection slot.
        if (ordered) {
            val orderedItems = arrayListOf<T>()
            selectedKeys.forEach { key ->
                rawKeys.forEachIndexed { index, rawKey ->
                    if (key == rawKey) {
                        orderedItems.add(items[index])
                    }
                }
            }
            return orderedItems
        } else {
            return items
        }
    }

    /**
     * Uses the same two-pass ordering as getSelectedItems but returns positions, and it does not
     * skip rows whose item is null.
     */
    open fun getSelectedPositions(ordered: Boolean = true): List<Int> {
        val positions = arrayListOf<Int>()
        val rawKeys = arrayListOf<String>()
        val selectedKeys = this.selectedKeys
        for (i in 0 until itemCount) {
            val key = getKey(i)
            if (selectedKeys.contains(key)) {
                positions.add(i)
                rawKeys.add(key)
            }
        }
        if (ordered) {
            val outPositions = arrayListOf<Int>()
            this.selectedKeys.forEach { key ->
                rawKeys.forEachIndexed { index, rawKey ->
                    if (key == rawKey) {
                        outPositions.add(positions[index])
                    }
                }
            }
            return outPositions
        } else {
            return positions
        }
    }

    //endregion

    //region events

    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun getItemClickListener(): OnItemClickListener? = itemClickListener

    fun setItemLongClickListener(itemLongClickListener: OnItemLongClickListener?) {
        this.itemLongClickListener = itemLongClickListener
    }

    fun getItemLongClickListener(): OnItemLongClickListener? =
        itemLongClickListener

    fun setChildClickListener(childClickListener: OnItemChildClickListener?) {
        this.childClickListener = childClickListener
    }

    fun getItemChildClickListener(): OnItemChildClickListener? = childClickListener

    fun setChildLongClickListener(childLongClickListener: OnItemChildLongClickListener?) {
        this.childLongClickListener = childLongClickListener
    }

    fun getItemChildLongClickListener(): OnItemChildLongClickListener? =
        childLongClickListener

    //endregion

    //region save

    fun saveInstanceState(bundle: Bundle) {
        // Saves the keys in selection order under the class simple name.
        bundle.putStringArrayList(TAG, arrayListOf<String>().apply { addAll(selectedKeys) })
    }

    /**
     * Adds the saved keys to any that are already selected, without clearing first.
     */
    fun restoreInstanceState(bundle: Bundle) {
        bundle.getStringArrayList(TAG)?.let {
            selectedKeys.addAll(it)
        }
    }

    //endregion

    //region Helpers

    private fun describePosition(position: Int): String {
        return StringCipher.encode("") + position + StringCipher.encode("") + itemCount
    }

    /**
     * The notify is posted to the view's message queue, so it runs after the current message
     * instead of at once. Inside the lambda, notifyItemRangeChanged resolves to this adapter.
     */
    fun RecyclerView.notifyRangeChangedAsync(
        positionStart: Int, itemCount: Int = 1, payload: Any? = null
    ) {
        post {
            notifyItemRangeChanged(positionStart, itemCount, payload)
        }
    }

    //endregion

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Sends binds without payloads down the payload path with an empty list, so subclasses
        // only need to implement bindView.
        onBindViewHolder(holder, position, emptyList())
    }

    /**
     * Subclasses that override this must call super, or bindView will not run.
     */
    @CallSuper
    override fun onBindViewHolder(holder: VH, position: Int, payloads: List<Any>) {
        holder.bindView(position, payloads)
    }

    companion object {
        private val TAG = BaseAdapter::class.java.simpleName
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(view: View, position: Int): Boolean
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(view: View, position: Int)
    }

    interface OnItemChildLongClickListener {
        fun onItemChildLongClick(view: View, position: Int): Boolean
    }
}
